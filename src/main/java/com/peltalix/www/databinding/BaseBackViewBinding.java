/*
 * Declares an abstract binding that exposes a BackView, a RelativeLayout, a RecyclerView and a
 * TextView as public final fields, which subclasses fill through the constructor. Every static
 * bind and inflate method ends in ViewDataBinding.bind or inflateInternal for layout R.layout.b.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class BaseBackViewBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  protected BaseBackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout listContainer, RecyclerView recyclerView,
      TextView emptyText) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public static BaseBackViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBackViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for layout b is not a
    // BaseBackViewBinding.
    return (BaseBackViewBinding)ViewDataBinding.bind(component, view, R.layout.b);
  }

  @NonNull
  public static BaseBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseBackViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated standalone, without layout parameters from a
    // container.
    return (BaseBackViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.b, null, false, component);
  }
}
