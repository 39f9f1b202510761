/*
 * Builds the binding for R.layout.J1 and hands thirteen of its views to RecyclerListBinding in a
 * fixed order. The public constructor runs mapBindings over the inflated tree, and the private one
 * casts each slot to the type the superclass takes. The private constructor then stores the root
 * and calls invalidateAll. The layout declares no variables and no observed fields, so each
 * binding pass only resets dirtyFlags.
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
 * Binding that DataBinderMapperImpl builds for R.layout.J1 (tag layout/user_trade_detail_rv_header_0).
 */
public class UserTradeDetailRvHeaderBinding extends RecyclerListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's number is the slot that the private constructor reads, from 1 for
    // R.id.relativeLayout to 13 for R.id.recyclerList. Slot 0 is the root, so 14 is passed to
    // mapBindings.
    sViewsWithIds.put(R.id.relativeLayout, 1);
    sViewsWithIds.put(R.id.centerPanel, 2);
    sViewsWithIds.put(R.id.leftPanel, 3);
    sViewsWithIds.put(R.id.rightPanel, 4);
    sViewsWithIds.put(R.id.captionText, 5);
    sViewsWithIds.put(R.id.bottomCenterPanel, 6);
    sViewsWithIds.put(R.id.bottomLeftPanel, 7);
    sViewsWithIds.put(R.id.bottomRightPanel, 8);
    sViewsWithIds.put(R.id.footerPanel, 9);
    sViewsWithIds.put(R.id.subtitleText, 10);
    sViewsWithIds.put(R.id.titleText, 11);
    sViewsWithIds.put(R.id.listFooterPanel, 12);
    sViewsWithIds.put(R.id.recyclerList, 13);
  }
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Starts non-zero, so hasPendingBindings is true before invalidateAll runs. Only executeBindings
   * sets it to 0.
   */
  private long dirtyFlags = -1L;

  public UserTradeDetailRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has to be filled before super runs, and Java forbids statements before super, so
    // it is built in the delegating call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private UserTradeDetailRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to RelativeLayout, slots 5, 10 and 11 to TextView, slot 13 to RecyclerView,
    // and the rest to LinearLayout. A layout view of another class at any of these ids fails its
    // cast.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[12]
        , (RecyclerView) bindings[13]);
    this.rootView = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then records this binding
    // on the root view for later lookups.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks a pending pass, and requestRebind schedules executeBindings, which clears the flag.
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
