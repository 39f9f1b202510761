/*
 * Binds R.layout.v0 and passes nine id'd child views to SkinTextBinding2. The static table assigns
 * each id a slot from 1 to 9, mapBindings fills a ten-slot array, and the private constructor
 * casts each slot to its view type in the superclass's parameter order. It then keeps slot 0 as
 * the root LinearLayout and requests a rebind that only clears the flags.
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

import com.peltalix.www.R;
import skin.support.widget.SkinCompatTextView;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.v0 (tag layout/item_entrust_load_0).
 */
public class ItemEntrustLoadBinding extends SkinTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here set the argument order below. For example, R.id.skinText is slot 6, so
    // bindings[6] becomes the sixth view argument, cast to SkinCompatTextView.
    sViewsWithIds.put(R.id.changeText, 1);
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.labelText, 3);
    sViewsWithIds.put(R.id.priceText, 4);
    sViewsWithIds.put(R.id.detailLayout, 5);
    sViewsWithIds.put(R.id.skinText, 6);
    sViewsWithIds.put(R.id.titleText, 7);
    sViewsWithIds.put(R.id.valueText, 8);
    sViewsWithIds.put(R.id.extraText, 9);
  }
  @NonNull
  private final LinearLayout rootView;
  private long dirtyFlags = -1L;

  public ItemEntrustLoadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots are the root at 0 plus the nine ids at 1 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemEntrustLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (SkinCompatTextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]);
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
