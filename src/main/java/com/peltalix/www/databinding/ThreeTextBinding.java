/*
 * Wraps the three TextViews of layout R.layout.z1 and supplies inflate and bind factories. Each
 * short overload adds the default component and forwards until ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind does the work for that layout id.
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

/**
 * Binding for R.layout.z1: a label, a value and a unit, all non-null after binding.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * All three view parameters are TextViews, so the compiler cannot catch a caller passing them
   * out of label, unit, value order.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView unitText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unparented, unattached instance with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root, which then receives the inflated views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.z1, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root element's layout_ attributes are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.z1, null, false, component);
  }

  public static ThreeTextBinding bind(@NonNull View view) {
    // Wraps an existing R.layout.z1 view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for R.layout.z1.
    return (ThreeTextBinding)ViewDataBinding.bind(component, view, R.layout.z1);
  }
}
