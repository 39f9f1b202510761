/*
 * Gathers sixteen views from one layout resource: plain TextViews, LinearLayout rows and
 * SkinCompatTextViews from the skin-support library, whose appearance that library can change.
 * Static factories inflate the layout or bind a view already inflated from it. Each factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and calls that name no component use
 * DataBindingUtil's default. The abstract class is obtained only through these factories, and its
 * view fields are assigned once.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import skin.support.widget.SkinCompatTextView;

public abstract class SkinTextGridBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The Skin-prefixed fields are typed SkinCompatTextView, not TextView, so they carry that
   * library's skinning behaviour alongside the plain TextView fields.
   */
  @NonNull
  public final SkinCompatTextView skinHintText;

  @NonNull
  public final SkinCompatTextView skinLabelOne;

  @NonNull
  public final SkinCompatTextView skinLabelTwo;

  @NonNull
  public final SkinCompatTextView skinTagText;

  @NonNull
  public final SkinCompatTextView skinValueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout rowLayoutOne;

  @NonNull
  public final LinearLayout rowLayoutTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters follow layout order, mixing TextView, LinearLayout and SkinCompatTextView
   * arguments. Neighbouring TextView parameters share a type, so swapping two of them would still
   * compile and store the wrong views. A new view therefore needs a matching parameter and
   * assignment in the right place.
   */
  protected SkinTextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout headerLayout, TextView subtitleText, TextView detailText,
      SkinCompatTextView skinLabelOne, SkinCompatTextView skinLabelTwo, LinearLayout rowLayoutOne,
      TextView valueText, LinearLayout rowLayoutTwo, SkinCompatTextView skinValueText,
      TextView unitText, TextView noteText, TextView tagText, SkinCompatTextView skinTagText,
      TextView hintText, SkinCompatTextView skinHintText) {
    // The base constructor must run before any field assignment, because Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.skinLabelOne = skinLabelOne;
    this.skinLabelTwo = skinLabelTwo;
    this.rowLayoutOne = rowLayoutOne;
    this.valueText = valueText;
    this.rowLayoutTwo = rowLayoutTwo;
    this.skinValueText = skinValueText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.skinTagText = skinTagText;
    this.hintText = hintText;
    this.skinHintText = skinHintText;
  }

  @NonNull
  public static SkinTextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false behaves like the one-argument overload.
   */
  @NonNull
  public static SkinTextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkinTextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SkinTextGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkinTextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives no parent and no attachment, the same as the four-argument form called with null and
    // false.
    return (SkinTextGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K0, null, false, component);
  }

  public static SkinTextGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind supplies the default component in its place.
   */
  @Deprecated
  public static SkinTextGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (SkinTextGridBinding) ViewDataBinding.bind(component, view, R.layout.K0);
  }
}
