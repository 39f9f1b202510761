/*
 * Gives callers typed, final references to seventeen views of one layout, plus static factories to
 * obtain them. The inflate overloads inflate R.layout.d through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view already inflated from it. The concrete binding calls the
 * protected constructor with the views in a fixed order. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), so every path ends in one of the
 * deprecated component variants.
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

/**
 * Binding of the price warning form (R.layout.d): up/down price and gain fields, a remark, save or edit buttons.
 */
public abstract class FormWithBackBindingBase extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and cannot be replaced
   * afterwards.
   */
  @NonNull
  public final android.widget.TextView activeView;

  @NonNull
  public final android.widget.TextView bindingView2;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.LinearLayout downGainLayout;

  @NonNull
  public final android.widget.TextView downGainView;

  @NonNull
  public final android.widget.LinearLayout downPriceLayout;

  @NonNull
  public final android.widget.TextView downPriceView;

  @NonNull
  public final android.widget.LinearLayout editLayout;

  @NonNull
  public final android.widget.LinearLayout remarkLayout;

  /**
   * remarkView is the only EditText here; the price and gain values are held in TextViews.
   */
  @NonNull
  public final android.widget.EditText remarkView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView titleView2;

  @NonNull
  public final android.widget.LinearLayout upGainLayout;

  @NonNull
  public final android.widget.TextView upGainView;

  @NonNull
  public final android.widget.LinearLayout upPriceLayout;

  @NonNull
  public final android.widget.TextView upPriceView;

  /**
   * Arguments go by position. Many of them share type TextView or LinearLayout, so swapping two in
   * the subclass call still compiles but leaves a field holding the wrong view.
   */
  protected FormWithBackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activeView,
      android.widget.TextView bindingView2,
      android.widget.Button cancelButton,
      android.widget.Button confirmButton,
      android.widget.LinearLayout downGainLayout,
      android.widget.TextView downGainView,
      android.widget.LinearLayout downPriceLayout,
      android.widget.TextView downPriceView,
      android.widget.LinearLayout editLayout,
      android.widget.LinearLayout remarkLayout,
      android.widget.EditText remarkView,
      android.widget.TextView titleView,
      android.widget.TextView titleView2,
      android.widget.LinearLayout upGainLayout,
      android.widget.TextView upGainView,
      android.widget.LinearLayout upPriceLayout,
      android.widget.TextView upPriceView) {
    // The local field count goes to ViewDataBinding unchanged and sizes the set of observables it
    // can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeView = activeView;
    this.bindingView2 = bindingView2;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.downGainLayout = downGainLayout;
    this.downGainView = downGainView;
    this.downPriceLayout = downPriceLayout;
    this.downPriceView = downPriceView;
    this.editLayout = editLayout;
    this.remarkLayout = remarkLayout;
    this.remarkView = remarkView;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.upGainLayout = upGainLayout;
    this.upGainView = upGainView;
    this.upPriceLayout = upPriceLayout;
    this.upPriceView = upPriceView;
  }

  @NonNull
  public static FormWithBackBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever component was set with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormWithBackBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. If root is null, attachToRoot
    // has no effect and the root element's layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.d, root, attachToRoot, component);
  }

  @NonNull
  public static FormWithBackBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormWithBackBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.d, null, false, component);
  }

  public static FormWithBackBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormWithBackBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows whatever binding the library builds for R.layout.d to this base type; it
    // succeeds only if the view was inflated from that layout's binding class.
    return (FormWithBackBindingBase) ViewDataBinding.bind(component, view, R.layout.d);
  }
}
