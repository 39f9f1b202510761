/*
 * Collects the nine views of layout R.layout.v0, a RelativeLayout, a LinearLayout, a
 * SkinCompatTextView and six plain TextViews, and offers static ways to inflate that layout or
 * bind an existing view of it. Overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward, so component handling sits in the deprecated
 * variants.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Binding for R.layout.v0; each field refers to one view of that layout and is never null
 * after binding.
 */
public abstract class SkinTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView changeText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as SkinCompatTextView rather than TextView, so callers can reach that subclass's members
   * without a cast.
   */
  @NonNull
  public final SkinCompatTextView skinText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order (changeText, headerLayout, labelText, priceText, detailLayout, skinText,
   * titleText, valueText, extraText) is what callers must follow and differs from the field order;
   * swapping two TextView arguments compiles but binds them to the wrong fields.
   */
  protected SkinTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeText, RelativeLayout headerLayout, TextView labelText, TextView priceText,
      LinearLayout detailLayout, SkinCompatTextView skinText, TextView titleText,
      TextView valueText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeText = changeText;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.priceText = priceText;
    this.detailLayout = detailLayout;
    this.skinText = skinText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.extraText = extraText;
  }

  @NonNull
  public static SkinTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkinTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters; with
    // true the new views are added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v0, root, attachToRoot, component);
  }

  @NonNull
  public static SkinTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkinTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and false to the four-argument form.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v0, null, false, component);
  }

  public static SkinTextBinding2 bind(@NonNull View view) {
    // Attaches to an already inflated R.layout.v0 view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkinTextBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for R.layout.v0 is cast to this abstract type.
    return (SkinTextBinding2)ViewDataBinding.bind(component, view, R.layout.v0);
  }
}
