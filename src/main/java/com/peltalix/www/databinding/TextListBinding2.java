/*
 * Binds a layout whose root LinearLayout holds ten views found by id, and passes eight TextViews
 * and two LinearLayouts to FourTextBinding. The public constructor scans the tree into an
 * eleven-slot array, and the private constructor casts each slot in superclass parameter order.
 * With no variables bound, the rebind methods only set, clear and test dirtyFlags.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class TextListBinding2 extends FourTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public TextListBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TextListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass. Slot 6 (R.id.g1) is the LinearLayout passed third, and
        // slot 1 (R.id.j3) is the LinearLayout passed sixth. The rest are TextViews taken out of
        // slot order, starting with slot 2 and then slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag attaches this
        // binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.j3 maps to slot 1 here but to slot 3 in SkinTextListBinding, so each class's slots
        // must be checked against its own casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.j3, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.E0, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.i5, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.G0, 4);
        sViewsWithIds.put(com.peltalix.www.R.id.s6, 5);
        sViewsWithIds.put(com.peltalix.www.R.id.g1, 6);
        sViewsWithIds.put(com.peltalix.www.R.id.K9, 7);
        sViewsWithIds.put(com.peltalix.www.R.id.w2, 8);
        sViewsWithIds.put(com.peltalix.www.R.id.g5, 9);
        sViewsWithIds.put(com.peltalix.www.R.id.K1, 10);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because there is nothing to push into the views.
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
                // The lock covers only this write. requestRebind runs after it is released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts every variable id and value without keeping it.
        return true;
    }
}
