/*
 * Binds layout R.layout.W and hands callers nine views as final fields: one RelativeLayout, six
 * LinearLayouts, a TextView and a RecyclerView. Because the class is abstract, callers obtain
 * instances through the static inflate and bind methods. Every overload ends in ViewDataBinding
 * with R.layout.W, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for layout R.layout.W; rootLayout is the RelativeLayout field and recyclerView the
 * list inside it.
 */
public abstract class LinearListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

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
  public final TextView titleText;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Runs the base constructor before any field is assigned, then copies the nine views in
   * declaration order; swapping two arguments of the same type, such as two LinearLayouts, would
   * compile but bind the wrong view to a field.
   */
  protected LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
      TextView titleText, LinearLayout sixthLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.titleText = titleText;
    this.sixthLayout = sixthLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; passing false with a parent lets the view
    // take that parent's LayoutParams without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.W, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the returned binding's
    // getRoot() has no parent until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W, null, false, component);
  }

  public static LinearListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails for views not inflated from R.layout.W, because the layout id must match before the
    // cast.
    return (LinearListBinding)ViewDataBinding.bind(component, view, R.layout.W);
  }
}
