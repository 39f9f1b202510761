/*
 * Binding exposing one TextView, titleText, from its layout. Inflating goes through
 * ViewDataBinding.inflateInternal, and binding an existing tree goes through ViewDataBinding.bind,
 * both with the same layout id. The overloads without a component use DataBindingUtil's default
 * one, so each route ends at one of those two library calls.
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

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The text view is kept in a final field, so it is fixed for the life of the binding.
   */
  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go unchanged to the inflater; this is the only path that can attach
    // the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.p0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.p0, null, false, component);
  }

  public static SingleTextBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextBinding bind(@NonNull View root, @Nullable Object component) {
    // Wraps a tree already inflated from this layout.
    return (SingleTextBinding) ViewDataBinding.bind(component, root, R.layout.p0);
  }
}
