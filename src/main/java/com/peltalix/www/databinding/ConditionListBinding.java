/*
 * Holds typed references to the views of layout R.layout.q and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. The shorter inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.q and cast the result to this type. The class is abstract, so any instance a caller
 * gets comes from those library calls rather than from a constructor here.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.ConditionRv;

public abstract class ConditionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionIcon;

  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConditionRv conditionList;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in a different order than the fields are declared, with icon last, so a
   * subclass must pass them positionally in exactly this order. The last three parameters are all
   * TextViews, so swapping two of them would still compile but would point a field at the wrong
   * view.
   */
  protected ConditionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionIcon, BackView backView, RelativeLayout container, ConditionRv conditionList,
      TextView subtitleText, TextView titleText, TextView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.backView = backView;
    this.container = container;
    this.conditionList = conditionList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.icon = icon;
  }

  @NonNull
  public static ConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConditionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConditionListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.q, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConditionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConditionListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.q, null, false, component);
  }

  public static ConditionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConditionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConditionListBinding)bind(component, view, R.layout.q);
  }
}
