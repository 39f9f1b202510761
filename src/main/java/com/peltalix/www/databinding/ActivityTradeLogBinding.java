/*
 * Exposes the five identified views of layout R.layout.R: the date label tvDate, the button-like
 * text btnTradeLog, the list rvDetail, and the title and back views. Callers get an instance
 * either by inflating the layout through one of the inflate overloads or by binding an inflated
 * root with bind. The overloads without a component resolve DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call ViewDataBinding. A generated subclass
 * passes the found views to the protected constructor, and they never change afterwards.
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
 * Binding of the trade log screen (R.layout.R): a date, its query button and the log list.
 */
public abstract class ActivityTradeLogBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.TextView btnTradeLog;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetail;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvDate;

  protected ActivityTradeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.TextView btnTradeLog,
      androidx.recyclerview.widget.RecyclerView rvDetail,
      android.widget.TextView titleText,
      android.widget.TextView tvDate) {
    // The superclass call records the root and the local field count, which must happen before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btnTradeLog = btnTradeLog;
    this.rvDetail = rvDetail;
    this.titleText = titleText;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityTradeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes root and attachToRoot through unchanged. Only the component is added, taken from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding path, so the result is the subclass registered for
    // R.layout.R rather than a plain view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.R, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradeLogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the two-argument form that takes no parent, so the tree is built detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root's layout attributes are ignored until the
    // caller adds the view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.R, null, false, component);
  }

  public static ActivityTradeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeLogBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails if view was not inflated from R.layout.R, because the mapper resolves the
    // concrete binding through that layout id.
    return (ActivityTradeLogBinding) ViewDataBinding.bind(component, view, R.layout.R);
  }
}
