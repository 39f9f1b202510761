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

/**
 * Typed references to layout R.layout.B views; emptyText sits beside recyclerView inside
 * listContainer so one can be shown when the other has nothing.
 */
public abstract class BackListBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  protected BackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout listContainer, RecyclerView recyclerView,
      TextView emptyText) {
    // The superclass is initialised before the view fields are assigned, as Java requires for the
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public static BackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which generated binding is made, so the view passed in must come from
    // R.layout.B or the cast fails.
    return (BackListBinding)bind(component, view, R.layout.B);
  }

  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one; this overload is
    // preferred over the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BackListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.B, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false inflate a detached tree; layout params from a parent are
    // not applied.
    return (BackListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.B, null, false, component);
  }
}
