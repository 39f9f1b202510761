/*
 * Wraps one layout resource that exposes no child views, only the binding root kept by
 * ViewDataBinding. The class has static factories to inflate the layout, attached or not, and to
 * bind an existing view. Each call goes through the overload that takes a component, and that
 * overload calls ViewDataBinding directly.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the only view reachable from the binding is the root held by the
   * base class.
   */
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.B1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.B1, null, false, component);
  }

  /**
   * Resolves the view against the same resource as inflate, so a view from another layout will not
   * bind to this type.
   */
  public static EmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyLayoutBinding) ViewDataBinding.bind(component, view, R.layout.B1);
  }
}
