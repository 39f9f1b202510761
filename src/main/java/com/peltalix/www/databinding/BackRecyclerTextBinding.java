/*
 * Binds a LinearLayout-rooted layout to the five views BackViewTextBinding takes. It uses the same
 * slot scheme and dirty-flag cycle as BackRecyclerBinding, but has TextViews where that class has
 * RecyclerViews. mapBindings fills six slots, with slot 0 the root, and the private constructor
 * hands them on. invalidateAll marks the flag and executeBindings only clears it.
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

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class BackRecyclerTextBinding extends BackViewTextBinding{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.M7, 3);
    // Slots 1 to 3 use the same ids as BackRecyclerBinding; slots 4 and 5 here must hold
    // TextViews.
    sViewsWithIds.put(R.id.H7, 4);
    sViewsWithIds.put(R.id.x1, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public BackRecyclerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BackRecyclerTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in slot order 2, 5, 1, 4, 3, so the view keyed by R.id.x1 comes second and the one
    // keyed by R.id.H7 fourth.
    super(bindingComponent, root, 0, (BackView) bindings[2], (TextView) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the field initializer's -1 with 1, so hasPendingBindings reports true until the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
  }
}
