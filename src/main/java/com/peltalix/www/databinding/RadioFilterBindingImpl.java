/*
 * Concrete RadioFilterBinding that finds the views of its layout (a root LinearLayout plus ten
 * views with ids) and hands them to the base constructor. mapBindings fills an 11-slot array: slot
 * 0 is the root, and slots 1 to 10 come from sViewsWithIds. The private constructor then casts
 * each slot to the type the base expects. There are no variables or observed fields, so rebinding
 * only clears mDirtyFlags. invalidateAll sets a bit and schedules a rebind, executeBindings resets
 * it to zero, and hasPendingBindings reports whether any bit is set.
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

public class RadioFilterBindingImpl extends RadioFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. For example, R.id.second_group_right_button
    // goes to slot 10, which becomes the eighth view argument of the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.back_view, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.filter_panel, 4);
    sViewsWithIds.put(R.id.first_radio_group, 5);
    sViewsWithIds.put(R.id.first_group_left_button, 6);
    sViewsWithIds.put(R.id.first_group_right_button, 7);
    sViewsWithIds.put(R.id.second_radio_group, 8);
    sViewsWithIds.put(R.id.second_group_left_button, 9);
    sViewsWithIds.put(R.id.second_group_right_button, 10);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public RadioFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RadioFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.peltalix.www.view.BackView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.RelativeLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
      // No variable is stored; the result is true for any id.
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
