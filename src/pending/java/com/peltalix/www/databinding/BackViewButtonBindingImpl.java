/*
 * Implements BackViewButtonBinding for a layout rooted at a LinearLayout with four identified
 * children and no binding variables. Construction maps the view tree into five slots, with slot 0
 * as the root. It hands slots 1 to 4 to the superclass as a BackView, a RecyclerView, a TextView
 * and a Button, then marks itself dirty. The dirty flags only record that a rebind is pending, and
 * executeBindings clears them without touching any view.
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

public class BackViewButtonBindingImpl extends BackViewButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view ids mapped to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.o, 1);
    sViewsWithIds.put(R.id.M7, 2);
    sViewsWithIds.put(R.id.G6, 3);
    sViewsWithIds.put(R.id.w8, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so a rebind is pending from the moment the binding exists.
   */
  private long mDirtyFlags = -1L;

  public BackViewButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BackViewButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is passed before slot 2, so the superclass receives the RecyclerView second and the
    // TextView third, matching its parameter types.
    super(bindingComponent, root, 0
        , (com.peltalix.www.view.BackView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, which only clears the dirty flag.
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
      // Any nonzero flag counts as pending. The flag returns to zero only in executeBindings.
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
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
