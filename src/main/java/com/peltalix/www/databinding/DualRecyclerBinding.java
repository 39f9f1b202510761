/*
 * Keeps typed references to the views of layout R.layout.Q, including two RecyclerView fields, and
 * exposes static inflate and bind factories for that layout. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes a component. That
 * overload hands R.layout.Q to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts
 * the returned binding to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class DualRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView titleText;

  /**
   * firstList and secondList share a type, so swapping them where this constructor is called would
   * compile yet attach each field to the other list. The parameter order here is the contract that
   * subclasses must follow.
   */
  protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout container, RecyclerView firstList,
      RecyclerView secondList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
  }

  @NonNull
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DualRecyclerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.Q, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated view unattached. Without a
    // parent, the layout parameters on the layout's root element are not resolved against any
    // container.
    return (DualRecyclerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.Q, null, false, component);
  }

  public static DualRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DualRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DualRecyclerBinding)bind(component, view, R.layout.Q);
  }
}
