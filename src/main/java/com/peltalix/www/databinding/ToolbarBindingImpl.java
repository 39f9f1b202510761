/*
 * Concrete SearchBarBinding whose layout has a RelativeLayout root and nine views with ids.
 * mapBindings collects them into a 10-slot array: slot 0 is the root, and slots 1 to 9 come from
 * sViewsWithIds. The private constructor casts each slot and passes them to the base in the base's
 * parameter order, which differs from the slot order. Nothing is bound to variables, so
 * mDirtyFlags only tracks whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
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

public class ToolbarBindingImpl extends SearchBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.back_view, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.right_text, 4);
    sViewsWithIds.put(R.id.header_row, 5);
    sViewsWithIds.put(R.id.first_header_text, 6);
    sViewsWithIds.put(R.id.second_header_text, 7);
    sViewsWithIds.put(R.id.list_container, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, right_text sits in slot 4 yet is the first argument, and back_view in slot 2 is
    // the second. Any change to sViewsWithIds or to these casts must keep the two in step.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.peltalix.www.view.BackView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root, so
    // DataBindingUtil.getBinding can find it from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
