/*
 * Gives typed access to a RecyclerView and a SlidView from one layout, set once through the
 * protected constructor by the concrete binding. The static inflate overloads inflate R.layout.Z
 * and the bind overloads wrap a view already inflated from it. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which do
 * the actual work.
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
 * Binding of the service list page (R.layout.Z) with its A-Z strip.
 */
public abstract class FragmentServicesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.peltalix.www.view.SlidView slidView;

  /**
   * The two views arrive in a fixed order, the RecyclerView first and then the SlidView, and are
   * stored without checks.
   */
  protected FragmentServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.peltalix.www.view.SlidView slidView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.slidView = slidView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null, its layout parameters apply to the inflated view, which is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Z, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and the caller adds it to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Z, null, false, component);
  }

  public static FragmentServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for R.layout.Z to this type; the view must come from that
    // layout.
    return (FragmentServicesBinding) ViewDataBinding.bind(component, view, R.layout.Z);
  }
}
