/*
 * Binds a layout whose root LinearLayout holds three TextViews found by id, and passes them to
 * ThreeTextBinding3 in the order 3, 1, 2. The public constructor builds a four-slot array from one
 * scan, and the private constructor casts and passes the slots. Only dirtyFlags changes
 * afterwards, through invalidateAll and executeBindings.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class TripleTextBinding4 extends ThreeTextBinding3 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public TripleTextBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0 and the ids R.id.i5, R.id.G7 and R.id.T1 at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TripleTextBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first TextView argument is slot 3 (R.id.T1), the second slot 1 (R.id.i5) and the
        // third slot 2 (R.id.G7).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, then setRootTag records this
        // binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // R.id.i5 sits at slot 1 here, but at slot 2 in SkinTextListBinding and slot 3 in
        // TextListBinding2, so each class keeps its own slot numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.i5, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.G7, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.T1, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean, because no variables feed the views.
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
                // Sets the one bit used, then requests a rebind outside the lock.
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
        // Accepts any variable id and value, including null, without storing it.
        return true;
    }
}
