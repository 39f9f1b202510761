/*
 * Holds a RelativeLayout container, seven numbered LinearLayout rows and a RecyclerView from the
 * layout R.layout.O1, and provides static ways to obtain the binding. bind wraps a view that
 * already exists, and the inflate variants create the layout. The entry points without a component
 * argument fetch DataBindingUtil's default component and delegate to their deprecated
 * counterparts. Those counterparts call ViewDataBinding's bind or inflateInternal and cast the
 * result to this type. A concrete subclass passes every view in through the protected constructor.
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

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout fifthRowLayout;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout seventhRowLayout;

  @NonNull
  public final LinearLayout sixthRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  /**
   * Parameters run from the container through rows one to seven and end with the RecyclerView,
   * while the fields are declared in a different order. Each assignment pairs a parameter with its
   * field by name, so a subclass must order its arguments by this signature.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, LinearLayout firstRowLayout, LinearLayout secondRowLayout,
      LinearLayout thirdRowLayout, LinearLayout fourthRowLayout, LinearLayout fifthRowLayout,
      LinearLayout sixthRowLayout, LinearLayout seventhRowLayout, RecyclerView recyclerView) {
    // The local field count is forwarded unchanged for ViewDataBinding's own bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.firstRowLayout = firstRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.recyclerView = recyclerView;
    this.seventhRowLayout = seventhRowLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.secondRowLayout = secondRowLayout;
  }

  public static RecyclerListBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.O1.
    return (RecyclerListBinding2)bind(component, view, R.layout.O1);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerListBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent) {
    // The view is attached to the given parent only when isParent is true. Otherwise the parent
    // only supplies layout parameters.
    return inflateWithParentAndComponent(inflater, root, isParent,
            DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent, @Nullable Object component) {
    return (RecyclerListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.O1,
            root, isParent, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root stands alone until a caller places it.
    return (RecyclerListBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.O1, null, false, component);
  }
}
