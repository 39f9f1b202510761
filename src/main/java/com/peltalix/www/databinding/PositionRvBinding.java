/*
 * Exposes one PositionRv, held as positionList, from a single layout resource, and provides static
 * factories that inflate that layout or bind a view built from it. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind using the same resource. When the caller
 * gives no binding component, the default from DataBindingUtil is used.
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
import com.peltalix.www.view.PositionRv;

public abstract class PositionRvBinding extends ViewDataBinding {
  @NonNull
  public final PositionRv positionList;

  /**
   * The list view is the only child stored; other views in the layout are reached only through the
   * root.
   */
  protected PositionRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PositionRv positionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionList = positionList;
  }

  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root and root must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PositionRvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PositionRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PositionRvBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i0, null, false, component);
  }

  public static PositionRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the same resource that inflate uses.
    return (PositionRvBinding) ViewDataBinding.bind(component, view, R.layout.i0);
  }
}
