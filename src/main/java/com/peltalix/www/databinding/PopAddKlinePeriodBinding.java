/*
 * Binds the pop-up layout named in the class comment to FormBinding. The constructor maps the root
 * and five child views by id, with an EditText in slot 3 and TextViews elsewhere, and passes them
 * to the base class in slot order. It then tags the root and schedules a pass. No variables or
 * observable fields exist, so a pass only clears dirtyFlags.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.b1 (tag layout/pop_add_kline_period_0).
 */
public class PopAddKlinePeriodBinding extends FormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.subtitleView, 2);
    sViewsWithIds.put(R.id.inputText, 3);
    sViewsWithIds.put(R.id.hintView, 4);
    sViewsWithIds.put(R.id.footerView, 5);
  }
  @NonNull
  private final LinearLayout rootView;
  private long dirtyFlags = -1L;

  public PopAddKlinePeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopAddKlinePeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view in slot 3 must be an EditText and the other four children TextViews. If the layout
    // element type differs, construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]);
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
    // Returns true for any id without storing the value.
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
