/*
 * Binds a LinearLayout-rooted popup to ImageListBinding, providing a TextView, an ImageView, a
 * RelativeLayout and a RecyclerView found by id. The public constructor maps the view tree once,
 * and the private one unpacks it in the superclass order. It stores the root privately and marks
 * the binding dirty for a rebind that only clears the flags.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public class PopOrderOptionContractBinding extends ImageListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.x1, 2);
    sViewsWithIds.put(R.id.S1, 3);
    sViewsWithIds.put(R.id.G6, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PopOrderOptionContractBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are needed: slot 0 for the root and slots 1 to 4 for the ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopOrderOptionContractBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is slots 2, 3, 1 and 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root tag after mapping, and then calling setRootTag, leaves the root tagged
    // with this binding.
    this.rootLayout.setTag(null);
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
      // Pending flags are cleared without touching any view.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
