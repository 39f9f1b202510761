/*
 * Creates or attaches a single-view binding whose list is a NonScrollRecyclerView. The inflate
 * overloads without a component fill in DataBindingUtil's default one, and all inflation ends in
 * inflateInternal. bind goes through ViewDataBinding.bind the same way. A concrete subclass
 * supplies the list view to the protected constructor.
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
import com.peltalix.www.view.NonScrollRecyclerView;

/**
 * Binding for layout k0 (f_trade_details); list is the one view it exposes, and inflate and bind
 * always use that layout.
 */
public abstract class NonScrollListBinding extends ViewDataBinding {
  @NonNull
  public final NonScrollRecyclerView list;

  protected NonScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NonScrollRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static NonScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which may be null, and ends in inflateInternal with no parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null; when both hold, the inflated layout is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonScrollListBinding>inflateInternal(inflater, R.layout.k0, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonScrollListBinding>inflateInternal(inflater, R.layout.k0, null, false, component);
  }

  public static NonScrollListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonScrollListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from k0; any other layout gives
    // a binding of another type.
    return (NonScrollListBinding)bind(component, view, R.layout.k0);
  }
}
