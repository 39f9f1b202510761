/*
 * Binds layout R.layout.a1, exposing thirteen views as final fields: ten LinearLayouts, a
 * TextView, a plain View and a RecyclerView. The class is abstract with a protected constructor,
 * so callers use inflate to build the view tree from R.layout.a1 or bind to wrap a tree that
 * already exists. Both paths run through ViewDataBinding, with DataBindingUtil's default component
 * filled in where the caller gives none.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final LinearLayout ninthLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout tenthLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Calls the ViewDataBinding constructor first, as Java requires, then assigns all thirteen
   * views; ten of the parameters share the LinearLayout type, so only their position decides which
   * field each one lands in.
   */
  protected LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout,
      LinearLayout seventhLayout, LinearLayout eighthLayout, LinearLayout ninthLayout,
      TextView titleText, View separator, LinearLayout tenthLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.titleText = titleText;
    this.separator = separator;
    this.tenthLayout = tenthLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and component may be null: a null root inflates a detached view, and a null
    // component is passed on to ViewDataBinding as it is.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.a1, null, false, component);
  }

  public static LinearRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type, so the object ViewDataBinding.bind returns for
    // R.layout.a1 must be one of its subclasses; a view from another layout is rejected rather
    // than bound.
    return (LinearRecyclerBinding)ViewDataBinding.bind(component, view, R.layout.a1);
  }
}
