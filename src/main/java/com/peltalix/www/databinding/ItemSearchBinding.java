/*
 * Binds the row layout named in the class comment to SkinTextPanelBindingBase. The constructor
 * maps a RelativeLayout root and three child views by id, passes them to the base class, tags the
 * root and schedules a pass. No variables or observable fields exist, so a pass only clears
 * dirtyFlags.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import skin.support.widget.SkinCompatTextView;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.O0 (tag layout/item_search_0).
 */
public class ItemSearchBinding extends SkinTextPanelBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Q, 1);
    sViewsWithIds.put(R.id.contractNameText, 2);
    sViewsWithIds.put(R.id.exchangeIdText, 3);
  }
  @NonNull
  private final RelativeLayout rootView;
  private long dirtyFlags = -1L;

  public ItemSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view in slot 1 is passed as a plain View, while slot 2 must be a SkinCompatTextView and
    // slot 3 a TextView. Any other type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (SkinCompatTextView) bindings[2]
        , (TextView) bindings[3]);
    // The root is a RelativeLayout here, not a LinearLayout, so this cast must match the layout's
    // top element.
    this.rootView = (RelativeLayout) bindings[0];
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
