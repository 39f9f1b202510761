/*
 * Holds typed references to the price text views, chart view and index view of layout R.layout.b0.
 * It gets them by inflating that layout or by binding to an existing copy of it. Each public entry
 * point resolves a binding component, falling back to DataBindingUtil.getDefaultComponent() when
 * none is given. It then reaches either the inherited bind or ViewDataBinding.inflateInternal with
 * R.layout.b0, and casts the result to this abstract type. Fields are final and filled only
 * through the protected constructor.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.KlineIndexView;
import com.peltalix.www.view.chart.KLineView;

/**
 * Typed references to layout R.layout.b0: text views for date, open, high, low, close, change,
 * rate, volume and amount around the chart and index views.
 */
public abstract class KlineChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final KLineView chartView;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final KlineIndexView indexView;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView rateText;

  /**
   * Twelve view arguments follow the three base ones, in the same order as the fields. Eight of
   * them are TextViews, so swapping two would still compile but would put each view in the wrong
   * field, for example highText showing in lowText.
   */
  protected KlineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView openText, KLineView chartView, TextView highText,
      TextView lowText, KlineIndexView indexView, TextView volumeText, TextView amountText,
      FrameLayout frameContainer, TextView closeText, TextView changeText, TextView rateText) {
    // The base class must receive the component, root and local field count before the view fields
    // are set. Java requires the super call to come first in the constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.openText = openText;
    this.chartView = chartView;
    this.highText = highText;
    this.lowText = lowText;
    this.indexView = indexView;
    this.volumeText = volumeText;
    this.amountText = amountText;
    this.frameContainer = frameContainer;
    this.closeText = closeText;
    this.changeText = changeText;
    this.rateText = rateText;
  }

  public static KlineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static KlineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding fails with a cast error unless the view was inflated from R.layout.b0.
    return (KlineChartBinding)bind(component, view, R.layout.b0);
  }

  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) calls inflate(inflater, default component), which calls
    // inflateInternal(inflater, R.layout.b0, null, false, component). The result has no parent
    // until the caller adds binding.getRoot() to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root lets inflation apply root's layout params to the new tree even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (KlineChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b0, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (KlineChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b0, null, false, component);
  }
}
