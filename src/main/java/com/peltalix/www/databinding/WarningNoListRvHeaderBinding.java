/*
 * Binds a list-header layout whose root is a RelativeLayout holding six LinearLayout regions and a
 * RecyclerView. The constructor resolves those views once through mapBindings and hands them to
 * RecyclerListBinding3. The layout has no variables and no observed fields, so the only state is
 * the dirty flag set: invalidateAll raises it and executeBindings clears it without writing to any
 * view.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.P1 (tag layout/warning_no_list_rv_header_0).
 */
public class WarningNoListRvHeaderBinding extends RecyclerListBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number paired with each id is that view's slot in the array mapBindings returns. Slot 0
    // is the root, so the seven ids fill slots 1 to 7 and the array size passed below is 8.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.topLayout, 2);
    sViewsWithIds.put(R.id.leftLayout, 3);
    sViewsWithIds.put(R.id.middleLayout, 4);
    sViewsWithIds.put(R.id.rightLayout, 5);
    sViewsWithIds.put(R.id.bottomLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
   */
  private long dirtyFlags = -1L;

  public WarningNoListRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WarningNoListRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields. bindings[1] to bindings[7] must follow the same
    // order as the id table above, or views end up in the wrong super fields.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[7]);
    this.rootView = (RelativeLayout) bindings[0];
    // The root's tag is cleared first, and setRootTag then stores this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is ever used; the lock pairs with the read in hasPendingBindings and the reset
      // in executeBindings.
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
    // The layout declares no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound here, so a pass only clears the flags; hasPendingBindings then returns
    // false until the next invalidateAll.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
