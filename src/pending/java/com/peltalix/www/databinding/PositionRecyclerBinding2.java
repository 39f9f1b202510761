package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.PositionRv;

/**
 * Binding for position_recycler_2, holding its single PositionRv view.
 */
public abstract class PositionRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final PositionRv positionRecyclerView;

  protected PositionRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PositionRv positionRecyclerView) {
    // Base class setup must precede the field assignment; the count sizes its observer tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.positionRecyclerView = positionRecyclerView;
  }

  @NonNull
  public static PositionRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default component so global binding adapters stay in effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PositionRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means XML layout params are not applied to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay position_recycler_2 for the returned binding to be this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.position_recycler_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PositionRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.position_recycler_2, null, false, component);
  }

  public static PositionRecyclerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionRecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view from any other layout.
    return (PositionRecyclerBinding2)ViewDataBinding.bind(component, view, R.layout.position_recycler_2);
  }
}
