/*
 * Implements BackViewItemBinding for a LinearLayout-rooted layout that holds one BackView and
 * seven text views and declares no variables. The constructor lets mapBindings fill a nine-slot
 * array, with slot 0 as the root and slots 1 to 8 from the id table. It casts the slots in the
 * superclass's parameter order, records itself on the root view and requests a first rebind. The
 * dirty flag, guarded by the object's lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class BackViewItemBindingImpl extends BackViewItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view ids mapped to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.o, 1);
    sViewsWithIds.put(R.id.M7, 2);
    sViewsWithIds.put(R.id.f2, 3);
    sViewsWithIds.put(R.id.g0, 4);
    sViewsWithIds.put(R.id.R0, 5);
    sViewsWithIds.put(R.id.E9, 6);
    sViewsWithIds.put(R.id.P6, 7);
    sViewsWithIds.put(R.id.i7, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public BackViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 equals the eight mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BackViewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The BackView from slot 1 comes first, then slots 4, 5, 3, 7, 8, 2 and 6 as text views. This
    // order must match BackViewItemBinding's constructor parameters, not the slot numbers.
    super(bindingComponent, root, 0
        , (com.peltalix.www.view.BackView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind is pending. Only executeBindings resets the flag to zero.
      if (mDirtyFlags != 0) {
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
    // With no expressions, clearing the flag is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
