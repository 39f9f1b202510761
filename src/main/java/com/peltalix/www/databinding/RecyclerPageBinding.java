/*
 * Collects eleven views from one page layout and offers static factories to inflate that layout or
 * bind a view already built from it. The views are a RelativeLayout, eight text views, a
 * LinearLayout header and a RecyclerView. Both inflate forms without a component argument pass
 * DataBindingUtil's default component down to the overload that calls
 * ViewDataBinding.inflateInternal. Because the class is abstract, instances come only from those
 * factories, and every view field is fixed once the constructor returns.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class RecyclerPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order follows the layout, starting with rootLayout and ending with listHeader
   * then recyclerView, not the alphabetical field order. A caller matching arguments by position
   * must keep that order, or two TextViews could be swapped without a compile error.
   */
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, TextView subtitleText, TextView nameText,
      TextView timeText, TextView countText, TextView statusText, TextView summaryText,
      TextView footerText, LinearLayout listHeader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates without a parent, so the returned root has no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component pass the same layout resource, so every factory here
    // yields the same view tree.
    return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RecyclerPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V, null, false, component);
  }

  /**
   * Expects the root view of the page layout; it goes through the same resource lookup as inflate.
   */
  public static RecyclerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerPageBinding) ViewDataBinding.bind(component, view, R.layout.V);
  }
}
