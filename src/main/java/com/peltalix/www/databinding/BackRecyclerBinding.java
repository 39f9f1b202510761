/*
 * Binds a layout with a LinearLayout root to the five views BackViewRecyclerBinding takes, and
 * keeps one dirty flag for the rebind cycle. The public constructor lets mapBindings fill a
 * six-slot array, with slot 0 the root and slots 1 to 5 the ids in sViewsWithIds. The private
 * constructor casts those slots into the superclass. No variables are bound, so a rebind only
 * clears the flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class BackRecyclerBinding extends BackViewRecyclerBinding{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is a slot in the array mapBindings returns; the top slot, 5, plus the root's slot
    // 0 gives the size 6 passed in the constructor.
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.M7, 3);
    sViewsWithIds.put(R.id.b6, 4);
    sViewsWithIds.put(R.id.t, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public BackRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BackRecyclerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the superclass in the order 2, 5, 1, 4, 3; a view of the wrong type in any slot
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (BackView) bindings[2], (RecyclerView) bindings[5], (RelativeLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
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
