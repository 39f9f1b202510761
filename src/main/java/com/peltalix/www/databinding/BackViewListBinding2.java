/*
 * Holds typed references to a BackView, a RecyclerView and a title TextView from the layout
 * R.layout.f, and offers static ways to get an instance either from a view that already exists or
 * by inflating that layout. The entry points without a component argument fetch DataBindingUtil's
 * default component and pass it to their deprecated component-taking forms. Those forms call
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. A concrete subclass
 * supplies the three views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class BackViewListBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass in the views they located in the layout, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected BackViewListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public static BackViewListBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackViewListBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.f, the layout id passed alongside it.
    return (BackViewListBinding2)bind(component, view, R.layout.f);
  }

  @NonNull
  public static BackViewListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackViewListBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent) {
    return inflateWithParentAndComponent(inflater, root, isParent,
            DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackViewListBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent, @Nullable Object component) {
    return (BackViewListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.f,
            root, isParent, component);
  }

  @Deprecated
  @NonNull
  public static BackViewListBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false as the attach flag, the inflated root is not added to any view
    // group.
    return (BackViewListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.f, null, false, component);
  }
}
