/*
 * Holds the back view, the title and the two RecyclerViews of the order lots layout in public
 * final fields, and offers static methods to inflate R.layout.E or bind an existing hierarchy of
 * it. The protected constructor stores the views in parameter order, and AOrderLotsSettingBinding
 * passes its array slots 1 to 4 into it in exactly that order. Neither list gets an adapter here.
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
 * Binding of the default order lots screen (R.layout.E): exchanges on the left, their products on the right.
 */
public abstract class ActivityOrderLotsSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView exchangeList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productList;

  /**
   * exchangeList and productList are both RecyclerViews, so swapping those two arguments compiles
   * but exchanges the fields.
   */
  protected ActivityOrderLotsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.TextView titleText,
      androidx.recyclerview.widget.RecyclerView exchangeList,
      androidx.recyclerview.widget.RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleText = titleText;
    this.exchangeList = exchangeList;
    this.productList = productList;
  }

  @NonNull
  public static ActivityOrderLotsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLotsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides only whether the new hierarchy is added to root; the returned binding
    // belongs to R.layout.E.
    return ViewDataBinding.inflateInternal(inflater, R.layout.E, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderLotsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLotsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.E, null, false, component);
  }

  public static ActivityOrderLotsSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderLotsSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated R.layout.E, as the lookup is keyed on that layout
    // id.
    return (ActivityOrderLotsSettingBinding) ViewDataBinding.bind(component, view, R.layout.E);
  }
}
