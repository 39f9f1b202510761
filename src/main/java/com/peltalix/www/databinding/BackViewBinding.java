/*
 * Keeps direct references to the eleven views of layout R.layout.g and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to an
 * overload that takes one, so the layout id appears only in the deprecated overloads.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

/**
 * Binding for R.layout.g around a BackView plus several text fields, all non-null after
 * binding.
 */
public abstract class BackViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Views arrive in parameter order (actionText, dateText, statusText, backView, subtitleText,
   * summaryText, rootLayout, infoText, valueText, timeText, titleText), which is not the field
   * order; since most are TextViews, two arguments passed in swapped positions still compile but
   * each field then holds the wrong view.
   */
  protected BackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView dateText, TextView statusText, BackView backView,
      TextView subtitleText, TextView summaryText, RelativeLayout rootLayout, TextView infoText,
      TextView valueText, TextView timeText, TextView titleText) {
    // The local field count is handed through unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.backView = backView;
    this.dateText = dateText;
    this.infoText = infoText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.g, root, attachToRoot, component);
  }

  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters for the inflated
    // root view; with true the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root element of R.layout.g are not turned
    // into layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.g, null, false, component);
  }

  public static BackViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.g instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view came from a layout other than R.layout.g.
    return (BackViewBinding)ViewDataBinding.bind(component, view, R.layout.g);
  }
}
