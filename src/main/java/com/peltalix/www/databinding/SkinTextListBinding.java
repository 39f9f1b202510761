/*
 * Binds a layout whose root LinearLayout holds 16 views found by id, and passes them to
 * SkinTextGridBinding. Those views are eight TextViews, three LinearLayouts and five
 * SkinCompatTextView widgets from the skin.support library. The public constructor builds a
 * 17-slot array from one scan of the view tree. The private constructor casts every slot and then
 * marks the binding dirty. No variables are bound, so the rebind cycle only moves dirtyFlags
 * between nonzero and zero.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SkinTextListBinding extends SkinTextGridBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public SkinTextListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is the root at slot 0 plus the sixteen ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SkinTextListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order. The first argument is slot 11, the
        // TextView mapped from R.id.o0. The SkinCompatTextView arguments come from slots 13, 16,
        // 2, 14 and 15. A layout view of another class at any of these slots makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[13]
            , (skin.support.widget.SkinCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (skin.support.widget.SkinCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (skin.support.widget.SkinCompatTextView) bindings[15]
            );
        // Slot 0 is the root LinearLayout, which needs no entry in sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests the first rebind.
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties a layout id to one array slot. For example, R.id.j3 goes to slot 3, the
        // LinearLayout passed seventh above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.c4, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.i5, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.j3, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.M1, 4);
        sViewsWithIds.put(com.peltalix.www.R.id.T5, 5);
        sViewsWithIds.put(com.peltalix.www.R.id.m5, 6);
        sViewsWithIds.put(com.peltalix.www.R.id.C1, 7);
        sViewsWithIds.put(com.peltalix.www.R.id.i9, 8);
        sViewsWithIds.put(com.peltalix.www.R.id.O5, 9);
        sViewsWithIds.put(com.peltalix.www.R.id.L3, 10);
        sViewsWithIds.put(com.peltalix.www.R.id.o0, 11);
        sViewsWithIds.put(com.peltalix.www.R.id.g1, 12);
        sViewsWithIds.put(com.peltalix.www.R.id.j2, 13);
        sViewsWithIds.put(com.peltalix.www.R.id.d7, 14);
        sViewsWithIds.put(com.peltalix.www.R.id.K9, 15);
        sViewsWithIds.put(com.peltalix.www.R.id.w2, 16);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag. No view is touched because nothing is bound.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // The answer depends only on the flag. There are no child bindings to check.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it is ordered with the clearing write in
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // True for any id and value, including null. Nothing is stored.
        return true;
    }
}
