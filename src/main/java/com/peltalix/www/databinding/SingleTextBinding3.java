/*
 * Wraps layout R.layout.s0, exposing a single TextView field, and offers static factories to
 * inflate that layout or attach to an existing view of it. The factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.s0 and cast the result.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for R.layout.s0 is a
    // SingleTextBinding3; otherwise it throws ClassCastException here.
    return (SingleTextBinding3)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.s0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SingleTextBinding3)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.s0, null, false, component);
  }

  public static SingleTextBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (SingleTextBinding3)bind(component, view, R.layout.s0);
  }
}
