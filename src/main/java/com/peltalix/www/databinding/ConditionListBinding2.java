/*
 * Wraps R.layout.r with three views, a BackView, a ConditionRv and a title TextView, and provides
 * static factories to inflate that layout or bind to an existing view of it. Overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one, which pass the layout id on to ViewDataBinding.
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
 * Binding of the triggered condition orders (R.layout.r).
 */
public abstract class ConditionListBinding2 extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final com.peltalix.www.view.ConditionRv conditionRv;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Arguments map to fields by position: backView first, then conditionRv, then titleText.
   */
  protected ConditionListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      com.peltalix.www.view.ConditionRv conditionRv,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.conditionRv = conditionRv;
    this.titleText = titleText;
  }

  @NonNull
  public static ConditionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.r, root, attachToRoot, component);
  }

  @NonNull
  public static ConditionListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConditionListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view carries no parent layout parameters and the caller
    // must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.r, null, false, component);
  }

  public static ConditionListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConditionListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding returns, for R.layout.r, a binding that is a
    // subclass of this class.
    return (ConditionListBinding2) ViewDataBinding.bind(component, view, R.layout.r);
  }
}
