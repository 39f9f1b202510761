/*
 * Exposes six views of R.layout.L, including a SeekBar and three TextViews, as public final
 * fields, together with static inflate and bind helpers. The helpers without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts
 * call inflateInternal or ViewDataBinding.bind with R.layout.L, so every path ends in the concrete
 * binding class that the mapper pairs with that layout.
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
 * Binding of the risk notice setting (R.layout.L): a seek bar with its label and value.
 */
public abstract class SeekBarBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.SeekBar progressBar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * Each argument is assigned to the field at the same position. The order of the five views after
   * _localFieldCount must match what the subclass passes.
   */
  protected SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.RelativeLayout titleBar,
      android.widget.SeekBar progressBar,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component, so all four inflate paths share a single implementation per
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.L, root, attachToRoot, component);
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the root's layout parameters stay unresolved until the caller places the
    // returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.L, null, false, component);
  }

  public static SeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by R.layout.L, so view is expected to be the root of a tree inflated from it.
    return (SeekBarBinding) ViewDataBinding.bind(component, view, R.layout.L);
  }
}
