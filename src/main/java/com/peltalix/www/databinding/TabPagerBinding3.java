/*
 * Binds an eight-slot layout to the views TabPagerBinding2 takes, among them a SlidingTabLayout2
 * and a ViewPager2; slot 0 is a RelativeLayout root and slots 1 to 7 are id-keyed views.
 * mapBindings fills the slots, and the private constructor casts and forwards them. The dirty flag
 * is raised on construction and cleared by executeBindings, which binds no values.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class TabPagerBinding3 extends TabPagerBinding2{
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 3 share their ids with BackRecyclerBinding and expect the same types there:
    // RelativeLayout, BackView and TextView.
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.M7, 3);
    sViewsWithIds.put(R.id.L7, 4);
    sViewsWithIds.put(R.id.C7, 5);
    sViewsWithIds.put(R.id.B7, 6);
    sViewsWithIds.put(R.id.K8, 7);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Forwards slots as 2, 1, 6, 5, 4, 3, 7: the tab strip from slot 6 comes before the
    // FrameLayout from slot 5, and the pager from slot 7 comes last.
    super(bindingComponent, root, 0, (BackView) bindings[2], (RelativeLayout) bindings[1], (SlidingTabLayout2) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ViewPager2) bindings[7]);
    this.rootLayout = (RelativeLayout) bindings[0];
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
  }
}
