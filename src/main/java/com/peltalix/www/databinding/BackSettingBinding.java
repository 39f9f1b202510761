/*
 * Binds a layout rooted at a LinearLayout to its nine id-bearing child views and passes them to
 * the parent binding; it observes no fields and writes no values. The public constructor maps the
 * inflated tree into an array, and the private one casts each slot into the parent's parameters,
 * tags the root and marks everything dirty. dirtyFlags records whether a pass is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class BackSettingBinding extends SettingsPanelBinding2  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each value is the array slot that mapBindings fills for that id; slot 0 holds the root,
        // so ids start at 1.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.backButton, 2);
        viewIdMap.put(R.id.titleText, 3);
        viewIdMap.put(R.id.settingItem1, 4);
        viewIdMap.put(R.id.settingItem2, 5);
        viewIdMap.put(R.id.settingItem3, 6);
        viewIdMap.put(R.id.settingItem4, 7);
        viewIdMap.put(R.id.settingItem5, 8);
        viewIdMap.put(R.id.settingItem6, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public BackSettingBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the root slot plus nine mapped ids, one more than the largest slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private BackSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: bindings[2], the backButton
        // slot, goes first and bindings[1], the titleBar slot, sixth. A view of another type fails
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (com.peltalix.www.view.BackView) bindings[2]
                , (com.peltalix.www.view.SettingTextView) bindings[6]
                , (com.peltalix.www.view.SettingTextView) bindings[9]
                , (com.peltalix.www.view.SettingTextView) bindings[7]
                , (com.peltalix.www.view.SettingTextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.peltalix.www.view.SettingTextView) bindings[4]
                , (com.peltalix.www.view.SettingTextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run once super() returns, so dirtyFlags is already -1 here;
        // invalidateAll replaces it with 1.
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
