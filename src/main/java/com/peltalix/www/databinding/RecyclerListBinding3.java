/*
 * Exposes the seven views of layout R.layout.P1 as final fields and provides static helpers that
 * produce an instance. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which alone name the
 * layout id. inflateInternal creates fresh views from the layout, while bind wraps views that
 * already exist.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Binding for R.layout.P1: a root container, four LinearLayout sections and a
 * RecyclerView.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * After rootLayout, the five LinearLayouts come in the order top, left, middle, right, bottom; a
   * caller that swaps two of them still compiles but gets the wrong section in each field.
   */
  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout topLayout, LinearLayout leftLayout,
      LinearLayout middleLayout, LinearLayout rightLayout, LinearLayout bottomLayout,
      RecyclerView recyclerView) {
    // The local field count is passed straight on to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.rightLayout = rightLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Creates an instance that is neither parented nor attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot go to the inflater unchanged; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.P1, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes of the root element are not turned into layout
    // parameters, so the caller supplies them when adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.P1, null, false, component);
  }

  public static RecyclerListBinding3 bind(@NonNull View view) {
    // Binds an existing view from R.layout.P1 with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that the data binding library builds for this view and R.layout.P1, cast
    // to this type.
    return (RecyclerListBinding3)ViewDataBinding.bind(component, view, R.layout.P1);
  }
}
