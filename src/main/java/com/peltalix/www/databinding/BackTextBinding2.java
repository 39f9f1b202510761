/*
 * Binds a layout whose root LinearLayout holds six views found by id, and passes a BackView and
 * five TextViews to BackViewBinding2. The public constructor scans the tree into a seven-slot
 * array, and the private constructor casts each slot in the order the superclass expects. Nothing
 * is bound to variables, so a rebind only resets the dirtyFlags value that hasPendingBindings
 * reads.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class BackTextBinding2 extends BackViewBinding2  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public BackTextBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root at 0 and the six ids of sViewsWithIds at slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BackTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews are passed out of slot order. Slot 6, from R.id.R0, comes right after the
        // BackView, and slot 2, from R.id.M7, is the fourth TextView. If a view in the layout has
        // a different type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is always the root, which is why it has no entry in sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Filled when the class loads, before any constructor reads it. Each entry maps a view id to
     * its array slot, so changing a slot number means changing the matching cast above.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.o, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.M7, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.g2, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.i7, 4);
        sViewsWithIds.put(com.peltalix.www.R.id.F9, 5);
        sViewsWithIds.put(com.peltalix.www.R.id.R0, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no variable to push to the views, so the method only marks the binding
            // clean.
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
                // Any nonzero value means dirty. The rebind requested next calls executeBindings,
                // which resets the value to zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change elsewhere never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }
}
