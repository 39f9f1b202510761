/*
 * Binds the l1 layout and passes 20 views found by id up to ImageTextItemBinding. mapBindings
 * fills a 21-slot array: slot 0 holds the root LinearLayout and slots 1 to 20 follow
 * sViewsWithIds. The private constructor casts each slot to the type the parent constructor
 * expects, in slot order. With no variables or observables, dirtyFlags only tracks whether the
 * empty binding pass has run.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.l1 (tag layout/pop_draw_stoploss_0).
 */
public class PopDrawStoplossBinding extends ImageTextItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers follow the order of the puts, not the id values. For example, R.id.z3 is slot 7
   * and is cast to TextView. The ImageButtons come from slots 1, 5 and 18.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.d, 1);
    sViewsWithIds.put(R.id.X, 2);
    sViewsWithIds.put(R.id.E, 3);
    sViewsWithIds.put(R.id.A, 4);
    sViewsWithIds.put(R.id.K1, 5);
    sViewsWithIds.put(R.id.S1, 6);
    sViewsWithIds.put(R.id.z3, 7);
    sViewsWithIds.put(R.id.A3, 8);
    sViewsWithIds.put(R.id.B3, 9);
    sViewsWithIds.put(R.id.C3, 10);
    sViewsWithIds.put(R.id.D3, 11);
    sViewsWithIds.put(R.id.E3, 12);
    sViewsWithIds.put(R.id.F3, 13);
    sViewsWithIds.put(R.id.G3, 14);
    sViewsWithIds.put(R.id.H3, 15);
    sViewsWithIds.put(R.id.I3, 16);
    sViewsWithIds.put(R.id.N3, 17);
    sViewsWithIds.put(R.id.w7, 18);
    sViewsWithIds.put(R.id.I8, 19);
    sViewsWithIds.put(R.id.J8, 20);
  }
  @NonNull
  private final LinearLayout rootView;
  /**
   * Starts with all bits set; invalidateAll in the constructor replaces the value with 0x1L.
   */
  private long dirtyFlags = -1L;

  public PopDrawStoplossBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 21 is the root plus the 20 ids above; an id added without raising it would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private PopDrawStoplossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Besides the TextViews, slot 6 is a plain View, slot 17 a ConstraintLayout and slot 20 a
    // LinearLayout. A view of another kind under those ids makes the cast throw ClassCastException
    // while the binding is built.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageButton) bindings[5]
        , (View) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (ImageButton) bindings[18]
        , (TextView) bindings[19]
        , (LinearLayout) bindings[20]);
    // Slot 0 is the root. Its layout tag is cleared and this binding is stored on it instead.
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No view writes happen here. Resetting dirtyFlags to 0 is the whole pass.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
