/*
 * Gives typed access to the seven views of layout R.layout.w: a BackView, a RelativeLayout, two
 * RecyclerViews and three TextViews, each held in a final field set once by the constructor. The
 * class is abstract, so callers obtain instances through the static inflate and bind methods. All
 * of these end in ViewDataBinding with the same layout id, and the overloads without a component
 * argument fill in DataBindingUtil's default binding component.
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

public abstract class BackViewListBinding3 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Runs the ViewDataBinding constructor first, then stores the seven views in parameter order, so
   * each argument must match its field one to one.
   */
  protected BackViewListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout contentLayout, RecyclerView recyclerView,
      TextView titleText, RecyclerView secondRecyclerView, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.secondRecyclerView = secondRecyclerView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public static BackViewListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackViewListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackViewListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view; with true, the view is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackViewListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.w, null, false, component);
  }

  public static BackViewListBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackViewListBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from R.layout.w, since the cast and the layout id
    // check both depend on it.
    return (BackViewListBinding3)ViewDataBinding.bind(component, view, R.layout.w);
  }
}
