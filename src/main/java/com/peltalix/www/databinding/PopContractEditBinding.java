/*
 * Binds a LinearLayout-rooted layout to LinearImageBinding, supplying two LinearLayouts, an
 * ImageView and a TextView found by id. Construction maps the tree, casts the slots into the
 * superclass fields and keeps the root privately. It then tags the root with this binding and
 * queues a first pass that changes no view.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class PopContractEditBinding extends LinearImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.e, 1);
    sViewsWithIds.put(R.id.f3, 2);
    sViewsWithIds.put(R.id.o8, 3);
    sViewsWithIds.put(R.id.t5, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PopContractEditBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots are needed: one for the root and four for the ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopContractEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes slots 1, 2, 4 and 3. Slots 1 and 4 are both LinearLayouts, so swapping
    // them would not fail a cast.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Any variable id is accepted and discarded, because this binding keeps no variables.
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
