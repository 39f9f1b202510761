/*
 * Holds typed references to the views of layout R.layout.I and gives the static ways to obtain
 * them: the inflate overloads build a new view tree from the layout, and the bind overloads wrap a
 * tree that already exists. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin. Only the deprecated twins call into
 * ViewDataBinding. A concrete subclass made by the binding mapper fills the four final view fields
 * once, through the protected constructor.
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
 * Binding of the exchange rate list (R.layout.I).
 */
public abstract class ActivityRateBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  protected ActivityRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.RelativeLayout titleBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    // The base class must be initialised first, so that it owns the root view before any field is
    // read.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered process-wide, and may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.I, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied, and the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.I, null, false, component);
  }

  public static ActivityRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from R.layout.I, because the
    // mapper picks the binding class by that layout id.
    return (ActivityRateBinding) ViewDataBinding.bind(component, view, R.layout.I);
  }
}
