/*
 * Binds a ten-slot layout with a LinearLayout root to the nine views LabelGridBinding takes: one
 * LinearLayout and eight TextViews. mapBindings fills slot 0 with the root and slots 1 to 9 from
 * sViewsWithIds. The private constructor casts them in a non-sequential order, then registers the
 * binding on the root and schedules a rebind that only clears the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peltalix.www.R;

public class TextListBinding extends LabelGridBinding{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only slot 1, keyed by R.id.j3, must be a LinearLayout; slots 2 to 9 are cast to TextView.
    sViewsWithIds.put(R.id.j3, 1);
    sViewsWithIds.put(R.id.i5, 2);
    sViewsWithIds.put(R.id.u8, 3);
    sViewsWithIds.put(R.id.M1, 4);
    sViewsWithIds.put(R.id.r1, 5);
    sViewsWithIds.put(R.id.Y4, 6);
    sViewsWithIds.put(R.id.T5, 7);
    sViewsWithIds.put(R.id.H7, 8);
    sViewsWithIds.put(R.id.a1, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed as 9, 5, 4, 1, 6, 2, 7, 8, 3, so the LinearLayout is the fourth argument.
    super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
        // Queues the rebind after leaving the synchronized block, so requestRebind is not called
        // while this binding's monitor is held.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
  }
}
