/*
 * Binds a LinearLayout-rooted row with five TextViews, found by id, to TextGridBinding. The public
 * constructor maps the tree once, and the private one passes the TextViews in the superclass
 * order. It then records this binding on the root and marks it dirty; later passes only reset
 * dirtyFlags.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ItemTradeDetailBinding extends TextGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.H7, 1);
    sViewsWithIds.put(R.id.O5, 2);
    sViewsWithIds.put(R.id.g9, 3);
    sViewsWithIds.put(R.id.S3, 4);
    sViewsWithIds.put(R.id.O0, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemTradeDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are needed: one for the root plus five for the ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTradeDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order takes slots 5, 4, 2, 1 and 3. All five are TextViews, so a wrong slot
    // here would not fail a cast but would put a field on the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that invalidateAll and executeBindings use when
      // writing them.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
