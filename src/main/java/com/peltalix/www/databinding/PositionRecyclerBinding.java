/*
 * Binds a layout whose root view is itself a PositionRv and hands that single view to
 * PositionRvBinding. No root field is kept here. The root is tagged through the superclass field
 * positionList, and dirtyFlags is the only state changed by the rebind methods.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PositionRecyclerBinding extends PositionRvBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;

    public PositionRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // sViewsWithIds is null, so the array holds only the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PositionRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the one view the superclass receives, cast to PositionRv.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.PositionRv) bindings[0]
            );
        // The tag is cleared through the superclass field positionList, because this class holds
        // no root field of its own.
        this.positionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, since nothing is bound into the list view.
            dirtyFlags = 0;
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
                // Under the lock, so a concurrent executeBindings cannot overwrite the value
                // halfway through. The rebind request follows outside the lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id and value, including null, without storing it.
        return true;
    }
}
