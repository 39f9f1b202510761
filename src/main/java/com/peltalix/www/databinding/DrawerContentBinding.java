/*
 * Binds a drawer layout that has no data variables: it locates the layout's views in an inflated
 * tree, passes them to the FuturesDetailBinding constructor, and keeps one dirty flag that only
 * records whether a rebind is pending. The static sViewsWithIds table gives each view id a slot in
 * the array filled by ViewDataBinding.mapBindings. The private constructor then casts the slots to
 * view types in the order the parent constructor expects. invalidateAll, executeBindings and
 * hasPendingBindings share dirtyFlags under the instance lock.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.DrawerRightTextView;
import com.peltalix.www.view.ScrollableViewPager;

import skin.support.widget.SkinCompatTextView;

public class DrawerContentBinding extends FuturesDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.N7, 1);
    sViewsWithIds.put(R.id.o, 2);
    sViewsWithIds.put(R.id.z5, 3);
    sViewsWithIds.put(R.id.P2, 4);
    sViewsWithIds.put(R.id.e3, 5);
    sViewsWithIds.put(R.id.Q, 6);
    sViewsWithIds.put(R.id.G, 7);
    sViewsWithIds.put(R.id.I, 8);
    sViewsWithIds.put(R.id.H, 9);
    sViewsWithIds.put(R.id.F, 10);
    sViewsWithIds.put(R.id.Y, 11);
    sViewsWithIds.put(R.id.U, 12);
    sViewsWithIds.put(R.id.T, 13);
    sViewsWithIds.put(R.id.V, 14);
    sViewsWithIds.put(R.id.R, 15);
    sViewsWithIds.put(R.id.O, 16);
    sViewsWithIds.put(R.id.r8, 17);
    sViewsWithIds.put(R.id.X4, 18);
    sViewsWithIds.put(R.id.y1, 19);
    sViewsWithIds.put(R.id.K8, 20);
    sViewsWithIds.put(R.id.f1, 21);
    sViewsWithIds.put(R.id.z7, 22);
    sViewsWithIds.put(R.id.P, 23);
    sViewsWithIds.put(R.id.b0, 24);
    sViewsWithIds.put(R.id.K, 25);
    sViewsWithIds.put(R.id.c0, 26);
    sViewsWithIds.put(R.id.c4, 27);
    sViewsWithIds.put(R.id.e7, 28);
    sViewsWithIds.put(R.id.P5, 29);
    sViewsWithIds.put(R.id.O5, 30);
    sViewsWithIds.put(R.id.i0, 31);
    sViewsWithIds.put(R.id.l0, 32);
    sViewsWithIds.put(R.id.R6, 33);
    sViewsWithIds.put(R.id.U6, 34);
    sViewsWithIds.put(R.id.F5, 35);
    sViewsWithIds.put(R.id.G5, 36);
    sViewsWithIds.put(R.id.E5, 37);
    sViewsWithIds.put(R.id.L7, 38);
    sViewsWithIds.put(R.id.z6, 39);
    sViewsWithIds.put(R.id.V8, 40);
    sViewsWithIds.put(R.id.p7, 41);
    sViewsWithIds.put(R.id.Y6, 42);
    sViewsWithIds.put(R.id.s5, 43);
    sViewsWithIds.put(R.id.i, 44);
    sViewsWithIds.put(R.id.e5, 45);
    sViewsWithIds.put(R.id.U5, 46);
    sViewsWithIds.put(R.id.r1, 47);
    sViewsWithIds.put(R.id.p, 48);
    sViewsWithIds.put(R.id.Y1, 49);
    sViewsWithIds.put(R.id.Z2, 50);
    sViewsWithIds.put(R.id.W1, 51);
    sViewsWithIds.put(R.id.Z1, 52);
    sViewsWithIds.put(R.id.a2, 53);
    sViewsWithIds.put(R.id.c2, 54);
    sViewsWithIds.put(R.id.W6, 55);
    sViewsWithIds.put(R.id.d2, 56);
    sViewsWithIds.put(R.id.L8, 57);
    sViewsWithIds.put(R.id.d1, 58);
    sViewsWithIds.put(R.id.D2, 59);
    sViewsWithIds.put(R.id.a, 60);
    sViewsWithIds.put(R.id.W4, 61);
    sViewsWithIds.put(R.id.b1, 62);
  }

  public DrawerContentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 63 entries, one more than the highest slot in the table, so that slot
    // 62 fits in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
  }
  private DrawerContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter list, not the slot numbers: slot 60 comes first, and
    // slot 0, the root DrawerLayout, sits in the middle. Slots cast to plain View accept any view
    // type.
    super(bindingComponent, root, 0
        , (DrawerRightTextView) bindings[60], (DrawerRightTextView) bindings[44]
        , (BackView) bindings[2], (DrawerRightTextView) bindings[48], (View) bindings[10]
        , (View) bindings[7], (View) bindings[9], (View) bindings[8], (android.widget.FrameLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[16], (android.widget.FrameLayout) bindings[23]
        , (View) bindings[6], (View) bindings[15], (View) bindings[13], (View) bindings[12]
        , (View) bindings[14], (View) bindings[11], (android.widget.FrameLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[26], (android.widget.FrameLayout) bindings[31]
        , (TextView) bindings[32], (DrawerRightTextView) bindings[62], (DrawerRightTextView) bindings[58]
        , (android.widget.FrameLayout) bindings[21], (DrawerRightTextView) bindings[47]
        , (android.widget.FrameLayout) bindings[19], (DrawerRightTextView) bindings[51]
        , (DrawerRightTextView) bindings[49], (DrawerRightTextView) bindings[52]
        , (DrawerRightTextView) bindings[53], (DrawerRightTextView) bindings[54]
        , (DrawerRightTextView) bindings[56], (DrawerLayout) bindings[0], (DrawerRightTextView) bindings[59]
        , (SkinCompatTextView) bindings[4], (DrawerRightTextView) bindings[50]
        , (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[27]
        , (DrawerRightTextView) bindings[61], (TextView) bindings[18], (DrawerRightTextView) bindings[45]
        , (DrawerRightTextView) bindings[43], (TextView) bindings[3], (TextView) bindings[37]
        , (android.widget.FrameLayout) bindings[35], (TextView) bindings[36], (EditText) bindings[30]
        , (android.widget.FrameLayout) bindings[29], (DrawerRightTextView) bindings[46]
        , (android.widget.LinearLayout) bindings[39], (android.widget.FrameLayout) bindings[33]
        , (TextView) bindings[34], (DrawerRightTextView) bindings[55], (DrawerRightTextView) bindings[42]
        , (TextView) bindings[28], (TextView) bindings[41], (ImageView) bindings[22]
        , (TextView) bindings[38], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (View) bindings[17], (ScrollableViewPager) bindings[20], (DrawerRightTextView) bindings[57]
        , (android.widget.LinearLayout) bindings[40]
        );
    // Clears the plain tag that mapBindings has already read, then setRootTag stores this binding
    // on root so it can be looked up from the view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings returns true
    // until executeBindings runs.
    invalidateAll();
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll sets it to 1 first; only zero
   * versus non-zero is ever tested.
   */
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only clears the flag and leaves every view
      // unchanged.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id, stores nothing and reports it as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
      return dirtyFlags != 0;
    }
  }
}
