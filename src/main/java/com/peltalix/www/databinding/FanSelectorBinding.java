/*
 * Binds a layout whose root is a LinearLayout and hands one FanSelectorView to
 * FanSelectorBindingBase, with no variables and no observed fields. The public constructor maps
 * the view tree once into an array. The private constructor passes the slots to the superclass,
 * tags the root and marks the binding dirty. executeBindings then only clears that mark.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class FanSelectorBinding extends FanSelectorBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // fan_selector goes to slot 1 and the root takes slot 0, so the array size passed to
        // mapBindings below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fan_selector, 1);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public FanSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FanSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable local fields are tracked, and
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.FanSelectorView) bindings[1]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the same lock that executeBindings and hasPendingBindings use,
            // so each of them sees the latest value; requestRebind then schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
