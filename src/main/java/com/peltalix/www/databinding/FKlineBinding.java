/*
 * Binds a FrameLayout-rooted chart layout to KlineChartBinding, collecting a KLineView, a
 * KlineIndexView and nine TextViews by id. The root itself is passed as the superclass field
 * frameContainer, so no separate root field is kept. Construction maps the tree once, passes the
 * slots in the superclass's order, tags the root and marks the binding dirty. Rebinds change no
 * view.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.KlineIndexView;
import com.peltalix.www.view.chart.KLineView;

public class FKlineBinding extends KlineChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.J0, 1);
    sViewsWithIds.put(R.id.J1, 2);
    sViewsWithIds.put(R.id.P6, 3);
    sViewsWithIds.put(R.id.g0, 4);
    sViewsWithIds.put(R.id.M5, 5);
    sViewsWithIds.put(R.id.V6, 6);
    sViewsWithIds.put(R.id.m0, 7);
    sViewsWithIds.put(R.id.W7, 8);
    sViewsWithIds.put(R.id.a4, 9);
    sViewsWithIds.put(R.id.P0, 10);
    sViewsWithIds.put(R.id.O3, 11);
  }

  public FKlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots are needed: the root in slot 0 and the eleven ids in slots 1 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FKlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters. For example, the KLineView sits in
    // slot 1 but is the third argument, and the root in slot 0 is the ninth.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (KLineView) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (KlineIndexView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        );
    // frameContainer is the root view, so this clears the tag that mapBindings read before
    // setRootTag attaches this binding.
    this.frameContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
