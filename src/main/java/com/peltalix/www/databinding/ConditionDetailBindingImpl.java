/*
 * Implements ConditionDetailBinding for a layout whose root is a RelativeLayout and which declares
 * no binding variables or expressions. The constructor has ViewDataBinding.mapBindings walk the
 * view tree into a 27-slot array, using the static id table to place each identified view. It then
 * passes the slots to the superclass in the order the superclass constructor expects. The
 * dirty-flag field records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the object's
 * lock.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ConditionDetailBindingImpl extends ConditionDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // view ids mapped to their slot in the bindings array
  static {
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.M7, 2);
    sViewsWithIds.put(R.id.v, 3);
    sViewsWithIds.put(R.id.q0, 4);
    sViewsWithIds.put(R.id.u1, 5);
    sViewsWithIds.put(R.id.K6, 6);
    sViewsWithIds.put(R.id.b, 7);
    sViewsWithIds.put(R.id.C1, 8);
    sViewsWithIds.put(R.id.X6, 9);
    sViewsWithIds.put(R.id.J6, 10);
    sViewsWithIds.put(R.id.B1, 11);
    sViewsWithIds.put(R.id.B5, 12);
    sViewsWithIds.put(R.id.u0, 13);
    sViewsWithIds.put(R.id.C2, 14);
    sViewsWithIds.put(R.id.V1, 15);
    sViewsWithIds.put(R.id.p0, 16);
    sViewsWithIds.put(R.id.W3, 17);
    sViewsWithIds.put(R.id.C6, 18);
    sViewsWithIds.put(R.id.K5, 19);
    sViewsWithIds.put(R.id.J5, 20);
    sViewsWithIds.put(R.id.I5, 21);
    sViewsWithIds.put(R.id.H5, 22);
    sViewsWithIds.put(R.id.U7, 23);
    sViewsWithIds.put(R.id.T7, 24);
    sViewsWithIds.put(R.id.v5, 25);
    sViewsWithIds.put(R.id.u5, 26);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to one bit.
   */
  private long mDirtyFlags = -1L;

  public ConditionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 27 must be at least the highest slot in sViewsWithIds plus one, or the array has no
    // place for the last view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ConditionDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass constructor's parameter list, not slot order. For example,
    // slot 7 is the first view argument and slot 1 is the twelfth. A local field count of 0 means
    // no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[26]
        , (com.peltalix.www.view.ConditionRv) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (com.peltalix.www.view.ConditionRv) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (com.peltalix.www.view.ConditionRv) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[24]
        , (com.peltalix.www.view.ConditionRv) bindings[23]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view after the root's plain tag has been
    // cleared.
    setRootTag(root);
    // Marking the binding dirty here makes the first scheduled rebind run executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough with no variables, because any nonzero value means a rebind is
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, since with no expressions there are no view updates to make.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
