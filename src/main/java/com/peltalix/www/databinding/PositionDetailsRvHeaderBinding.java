/*
 * Builds the binding for R.layout.D1 and hands twelve of its views to ListPanelBinding in a fixed
 * order. The public constructor runs mapBindings over the inflated tree. The private one casts
 * each array slot to the type the superclass expects, then calls invalidateAll so that a first
 * executeBindings is scheduled. The layout has no variables and no observed fields, so a binding
 * pass only clears the single dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.D1 (tag layout/position_details_rv_header_0).
 */
public class PositionDetailsRvHeaderBinding extends ListPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to the array slot that the private constructor reads, from slot 1 for
    // R.id.header to slot 12 for R.id.itemList. Slot 0 is kept for the root, which is why 13 is
    // passed to mapBindings.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.body, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.leftPanel, 4);
    sViewsWithIds.put(R.id.rightPanel, 5);
    sViewsWithIds.put(R.id.topRow, 6);
    sViewsWithIds.put(R.id.bottomRow, 7);
    sViewsWithIds.put(R.id.sidebar, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.container, 11);
    sViewsWithIds.put(R.id.itemList, 12);
  }
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Starts non-zero, so hasPendingBindings is true even before the constructor's invalidateAll.
   * Only executeBindings sets it back to 0.
   */
  private long dirtyFlags = -1L;

  public PositionDetailsRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings has to run before the superclass constructor, and Java allows no statement
    // before super, so the array is built here and passed to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PositionDetailsRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[12]);
    this.rootView = (RelativeLayout) bindings[0];
    // The root's layout tag has done its job for mapBindings, so it is cleared. setRootTag then
    // stores this binding on the root view, so a later lookup of that view returns this object.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending; requestRebind schedules executeBindings, which
      // resets the flag to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
