/*
 * Concrete binding that maps ten views of one layout into the ViewLayoutBinding constructor and
 * keeps a dirty flag for rebinding. The public constructor collects views into an array by slot,
 * the private one hands slots 1 to 9 to the superclass, stores this binding on the root and calls
 * invalidateAll, which sets the flag and requests a rebind. executeBindings only clears the flag,
 * because no values are pushed into views here.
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

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class BackViewImageBinding extends ViewLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set so hasPendingBindings reports true until the first executeBindings;
   * every read and write holds the lock on this.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  // Maps each view id to its slot in the bindings array
  static {
    // Slot 0 is reserved for the root; each slot number here must match the index and cast in the
    // private constructor, for example R.id.back_view goes to slot 2, which is cast to BackView.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.back_view, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.right_text, 4);
    sViewsWithIds.put(R.id.right_layout, 5);
    sViewsWithIds.put(R.id.right_sub_text, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.icon_image, 8);
    sViewsWithIds.put(R.id.bottom_layout, 9);
  }

  public BackViewImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots are the root plus the nine ids above; sIncludes is null because no layouts are
    // included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Returns false because no observable fields are registered; the private constructor passes
    // zero as the local field count.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private BackViewImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter list, not slot number; a wrong index throws
    // ClassCastException when the view types differ, or quietly binds the wrong view when they
    // match.
    super(bindingComponent, root, 0, (TextView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[4], (BackView) bindings[2], (ImageView) bindings[8], (RelativeLayout) bindings[1], (LinearLayout) bindings[9], (TextView) bindings[3], (LinearLayout) bindings[7]);
    mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag stores this binding on it, so a later bind
    // lookup on the root finds this instance.
    mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }
}
