/*
 * Binds a layout that has no data variables. It finds six views through
 * ViewDataBinding.mapBindings, passes five to the QuoteLoopUpSettingBinding constructor and keeps
 * the root LinearLayout itself. A dirty flag guarded by the instance lock tracks whether a rebind
 * is pending; executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class RecyclerContentBinding extends QuoteLoopUpSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.M7, 3);
    sViewsWithIds.put(R.id.S2, 4);
    sViewsWithIds.put(R.id.W0, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout headerLayout;

  public RecyclerContentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 must stay above the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RecyclerContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BackView) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[4]
        , (RelativeLayout) bindings[1], (TextView) bindings[3]
        );
    // Slot 0 is the root, which the parent constructor does not receive, so it is kept here; its
    // plain tag is cleared before setRootTag attaches this binding to root.
    this.headerLayout = (android.widget.LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings, which only resets it to 0.
    invalidateAll();
  }

  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
}
