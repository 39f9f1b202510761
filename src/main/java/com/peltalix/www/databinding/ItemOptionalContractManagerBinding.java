/*
 * Ties the row layout named in the class comment to RecyclerImageBindingBase. The constructor
 * finds the root and five child views by id, passes the children up to the base class, tags the
 * root with this binding and schedules a first pass. No variables or observable fields are
 * handled, so each rebind only clears dirtyFlags and leaves the views as they were inflated.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.G0 (tag layout/item_optional_contract_manager_0).
 */
public class ItemOptionalContractManagerBinding extends RecyclerImageBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_exchange_name, 1);
    sViewsWithIds.put(R.id.iv_arrow, 2);
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(R.id.rv_product_name, 4);
    sViewsWithIds.put(R.id.rv_contract, 5);
  }
  @NonNull
  private final LinearLayout rootView;
  /**
   * The value -1L sets every bit, so hasPendingBindings reports true from construction until the
   * first executeBindings.
   */
  private long dirtyFlags = -1L;

  public ItemOptionalContractManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOptionalContractManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout. If a view's type differs, building the row
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2],
        (LinearLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5]);
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
