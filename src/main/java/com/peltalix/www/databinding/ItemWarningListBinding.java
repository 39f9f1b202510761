/*
 * Binds the list row layout named in the class comment to TextListItemBinding. The constructor
 * maps the root and twelve child views by id and passes them to the base class in slot order: two
 * rows as LinearLayouts, with labels, values, a title and a footer as TextViews. It then tags the
 * root and schedules a pass. No variables or observable fields exist, so a pass only clears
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

/**
 * Binding that DataBinderMapperImpl builds for R.layout.X0 (tag layout/item_warning_list_0).
 */
public class ItemWarningListBinding extends TextListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.firstRow, 2);
    sViewsWithIds.put(R.id.firstLabel, 3);
    sViewsWithIds.put(R.id.firstValue, 4);
    sViewsWithIds.put(R.id.secondRow, 5);
    sViewsWithIds.put(R.id.secondLabel, 6);
    sViewsWithIds.put(R.id.secondValue, 7);
    sViewsWithIds.put(R.id.thirdLabel, 8);
    sViewsWithIds.put(R.id.thirdValue, 9);
    sViewsWithIds.put(R.id.fourthLabel, 10);
    sViewsWithIds.put(R.id.fourthValue, 11);
    sViewsWithIds.put(R.id.footerView, 12);
  }
  @NonNull
  private final LinearLayout rootView;
  /**
   * With all bits set at the start, the binding is pending until its first pass.
   */
  private long dirtyFlags = -1L;

  public ItemWarningListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemWarningListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 5 are the two rows and must be LinearLayouts; every other slot must be a
    // TextView. The parameter order of the base constructor has to follow these slot numbers
    // exactly.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]);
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
    // Accepts every variable id while storing nothing.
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
