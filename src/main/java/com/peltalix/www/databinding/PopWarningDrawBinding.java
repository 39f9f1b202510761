/*
 * Binds the A1 layout and passes three TextViews to ThreeTextItemBinding. mapBindings fills four
 * slots: the root LinearLayout in 0, then name_view, value_view and unit_view in 1 to 3. The
 * constructor casts and forwards them in slot order. dirtyFlags is set once at construction and
 * cleared by the empty executeBindings pass.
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

import com.peltalix.www.R;

/**
 * Binding that DataBinderMapperImpl builds for R.layout.A1 (tag layout/pop_warning_draw_0).
 */
public class PopWarningDrawBinding extends ThreeTextItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Here value_view is slot 2 and unit_view slot 3, the reverse of PopWarningBinding's
    // unit-before-value order. The second TextView the parent receives is therefore the value
    // view.
    sViewsWithIds.put(R.id.name_view, 1);
    sViewsWithIds.put(R.id.value_view, 2);
    sViewsWithIds.put(R.id.unit_view, 3);
  }
  @NonNull
  private final LinearLayout rootView;
  private long dirtyFlags = -1L;

  public PopWarningDrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 4 covers the root and the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PopWarningDrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow slots 1, 2 and 3: name_view, value_view, unit_view.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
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
   * Clears dirtyFlags to 0 and writes nothing to the three TextViews.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
