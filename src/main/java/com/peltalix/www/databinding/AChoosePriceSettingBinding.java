/*
 * Connects a LinearLayout-rooted layout to BackFourTextBinding by finding five child views by id.
 * The public constructor maps the view tree once, and the private one casts the resulting array
 * into the superclass fields. invalidateAll then queues a first pass, which only resets dirtyFlags
 * because this binding has no variables.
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
import com.peltalix.www.view.BackView;

public class AChoosePriceSettingBinding extends BackFourTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot that mapBindings fills for that id. Slot 0 holds the root, which is
    // why the array has 6 slots.
    sViewsWithIds.put(R.id.o, 1);
    sViewsWithIds.put(R.id.M7, 2);
    sViewsWithIds.put(R.id.D0, 3);
    sViewsWithIds.put(R.id.R0, 4);
    sViewsWithIds.put(R.id.i7, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public AChoosePriceSettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AChoosePriceSettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the superclass in its parameter order: slot 1 as the BackView, then slots 3, 4,
    // 5 and 2 as the four TextViews.
    super(bindingComponent, root, 0
        , (BackView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single set bit keeps hasPendingBindings true until executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
