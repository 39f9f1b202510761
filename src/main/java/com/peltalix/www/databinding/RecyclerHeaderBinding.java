/*
 * Binds an eleven-slot layout to the views ImageRecyclerBinding takes: a RelativeLayout root at
 * slot 0 and ten id-keyed views at slots 1 to 10. Construction runs mapBindings over the tree and
 * casts each slot to its view type for the superclass. It then clears the root's tag, registers
 * this binding on the root and marks a rebind pending. No variables or observable fields exist, so
 * executeBindings only resets the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public class RecyclerHeaderBinding extends ImageRecyclerBinding{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must stay below the 11 passed to mapBindings, so adding an id here means
    // raising that count.
    sViewsWithIds.put(R.id.R7, 1);
    sViewsWithIds.put(R.id.G8, 2);
    sViewsWithIds.put(R.id.H8, 3);
    sViewsWithIds.put(R.id.R2, 4);
    sViewsWithIds.put(R.id.T2, 5);
    sViewsWithIds.put(R.id.v, 6);
    sViewsWithIds.put(R.id.w, 7);
    sViewsWithIds.put(R.id.x, 8);
    sViewsWithIds.put(R.id.y, 9);
    sViewsWithIds.put(R.id.G6, 10);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1; invalidateAll in the constructor replaces it with 1, and executeBindings clears
   * it to 0.
   */
  private long mDirtyFlags = -1L;

  public RecyclerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the superclass in the order 6, 7, 8, 9, 4, 5, 10, 1, 2, 3. Slots 9 and 10 must
    // be RecyclerViews and slots 7 and 8 must be TextViews.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[9], (FrameLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[10], (RelativeLayout) bindings[1], (FrameLayout) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read from the root; setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
  }
}
