/*
 * Holds final references to three text views of the R.layout.A1 layout and creates the binding in
 * one of two ways: by inflating that layout through ViewDataBinding.inflateInternal, or by binding
 * an existing tree through ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil's default component. Each route casts the result to this abstract type, whose
 * subclass supplies the three views.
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

                      public abstract class ThreeTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  /**
   * Hands the component, root and observable-field count to ViewDataBinding, then stores the three
   * views.
   */
  protected ThreeTextItemBinding(Object _bindingComponent, View _root, final int _localFieldCount
      ,final TextView nameView,final TextView valueView,final TextView unitView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
    this.unitView = unitView;
  }

  @NonNull
  public static ThreeTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets a null root and attachToRoot false, so the caller
    // places the view.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only if attachToRoot is false; otherwise the new tree is added to it.
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if R.layout.A1 does not produce a ThreeTextItemBinding.
    return ( ThreeTextItemBinding )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.A1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ( ThreeTextItemBinding )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.A1, null, false, component);
  }

  public static ThreeTextItemBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that is already inflated, whose root should come from R.layout.A1.
    return ( ThreeTextItemBinding )bind( component, view, R.layout.A1);
  }
}
