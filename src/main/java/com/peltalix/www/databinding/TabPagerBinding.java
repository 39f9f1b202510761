/*
 * Concrete binding that takes its view references from an existing tree rather than inflating one.
 * The public constructor has ViewDataBinding.mapBindings fill a five-slot array. Slot 0 is cast to
 * the root LinearLayout; slots 1 to 4 come from the ids registered in the static block and are
 * handed to the BaseTabBinding constructor. It declares no variables or observed fields, so
 * dirtyFlags only records whether a binding pass is still pending.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class TabPagerBinding extends BaseTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * A non-zero value means a binding pass is pending; 0 means the bindings are current.
   */
  private long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    // Each registered id maps to the array slot that mapBindings fills with the view carrying that
    // id. The slot numbers must match the indexes used in the private constructor.
    viewsWithIds.put(R.id.o, 1);
    viewsWithIds.put(R.id.M7, 2);
    viewsWithIds.put(R.id.B7, 3);
    viewsWithIds.put(R.id.K8, 4);
  }

  @NonNull
  private final LinearLayout boundView0;

  public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BackView) bindings[1], (SlidingTabLayout2) bindings[3], (TextView) bindings[2], (ViewPager2) bindings[4]);
    // Setting -1 marks every bit dirty, and invalidateAll then sets the single bit 0x1.
    this.dirtyFlags = -1;
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    // The root's tag is cleared after mapBindings has used it, and setRootTag then links this
    // binding to the root view.
    this.setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass through requestRebind.
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a pass only clears the flag, and
        // hasPendingBindings returns false until the next invalidateAll.
        this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id returns true without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
