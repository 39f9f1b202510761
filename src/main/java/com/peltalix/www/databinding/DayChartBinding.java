/*
 * Gives typed access to a layout holding ten views. Eight are TextViews, plus a DayLineView and a
 * TimeIndexView from the app's own view package. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with one layout id, and both bind overloads reach
 * ViewDataBinding.bind with that id. Each shorter overload fills the component from
 * DataBindingUtil.getDefaultComponent, so the result differs only in parent handling and
 * component.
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
import com.peltalix.www.view.TimeIndexView;
import com.peltalix.www.view.chart.DayLineView;

public abstract class DayChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView closeText;

  /**
   * This field has the type DayLineView, and timeIndex has the type TimeIndexView; the other eight
   * fields are plain TextViews.
   */
  @NonNull
  public final DayLineView dayLine;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TimeIndexView timeIndex;

  @NonNull
  public final TextView volumeText;

  /**
   * The parameters match the field declaration order exactly, so all ten views are passed
   * positionally in that sequence. Swapping two TextView arguments would compile and silently
   * mislabel the views.
   */
  protected DayChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeText, TextView closeText, DayLineView dayLine, TextView footerText,
      TextView highText, TextView lowText, TextView openText, TextView priceText,
      TimeIndexView timeIndex, TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeText = changeText;
    this.closeText = closeText;
    this.dayLine = dayLine;
    this.footerText = footerText;
    this.highText = highText;
    this.lowText = lowText;
    this.openText = openText;
    this.priceText = priceText;
    this.timeIndex = timeIndex;
    this.volumeText = volumeText;
  }

  @NonNull
  public static DayChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the caller receives a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DayChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only sizes the view through layout
    // params and does not adopt it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DayChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.a0, null, false, component);
  }

  public static DayChartBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayChartBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds an existing tree inflated from this same layout id.
    return (DayChartBinding) ViewDataBinding.bind(component, root, R.layout.a0);
  }
}
