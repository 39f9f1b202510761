/*
 * Binding exposing a single LinearLayout from its layout, typically as a place to add child views.
 * All inflate overloads end in ViewDataBinding.inflateInternal with one layout id, and both bind
 * overloads end in ViewDataBinding.bind with the same id. DataBindingUtil's default component
 * fills in whenever the caller passes none.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class LinearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The layout reference is kept in a final field, so it cannot be swapped after construction.
   */
  protected LinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload's path: null parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; a non-null root with false only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.t1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.t1, null, false, component);
  }

  public static LinearBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds views already inflated from this layout id instead of creating them.
    return (LinearBinding) ViewDataBinding.bind(component, root, R.layout.t1);
  }
}
