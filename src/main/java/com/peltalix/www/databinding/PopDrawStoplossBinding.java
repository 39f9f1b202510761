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
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.subtitleView, 3);
    sViewsWithIds.put(R.id.detailView, 4);
    sViewsWithIds.put(R.id.menuButton, 5);
    sViewsWithIds.put(R.id.dividerView, 6);
    sViewsWithIds.put(R.id.labelOne, 7);
    sViewsWithIds.put(R.id.labelTwo, 8);
    sViewsWithIds.put(R.id.labelThree, 9);
    sViewsWithIds.put(R.id.labelFour, 10);
    sViewsWithIds.put(R.id.labelFive, 11);
    sViewsWithIds.put(R.id.labelSix, 12);
    sViewsWithIds.put(R.id.labelSeven, 13);
    sViewsWithIds.put(R.id.labelEight, 14);
    sViewsWithIds.put(R.id.labelNine, 15);
    sViewsWithIds.put(R.id.labelTen, 16);
    sViewsWithIds.put(R.id.rootLayout, 17);
    sViewsWithIds.put(R.id.actionButton, 18);
    sViewsWithIds.put(R.id.footerView, 19);
    sViewsWithIds.put(R.id.footerLayout, 20);
  }
  @NonNull
  private final LinearLayout rootView;
  private long dirtyFlags = -1L;

  public PopDrawStoplossBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private PopDrawStoplossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
