/*
 * Binds a LinearLayout-rooted list screen to BackListBinding, supplying a BackView, a
 * RelativeLayout, a RecyclerView and a TextView found by id. Construction maps the tree in one
 * pass, unpacks the array, tags the root with this binding and marks it dirty. Later passes touch
 * no views, because the binding holds no variables.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class AMessageCenterBinding extends BackListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.M7, 3);
    sViewsWithIds.put(R.id.G6, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public AMessageCenterBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of 5 is needed: slot 0 for the root and slots 1 to 4 for the ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AMessageCenterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order differs from slot order: slot 2 comes first, then slots 1, 4 and 3.
    super(bindingComponent, root, 0
        , (BackView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings read on the root; setRootTag then stores this binding on the
    // root.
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
      // Any nonzero flag means executeBindings has not run since the last invalidateAll.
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
