/*
 * Concrete binding for a LinearLayout root with four TextViews: it finds them by ID once, hands
 * them to QuadTextBinding, and then runs an empty binding cycle. The constructor maps the view
 * tree into an array, fills the parent's fields from it, tags the root and marks the binding
 * dirty. No data is bound: setVariable accepts every variable without storing it, and
 * executeBindings only clears the dirty flag.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class QuadTextBinding2 extends QuadTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 holds the root,
     * which is why the array size is 5 for four IDs.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.O7, 1);
        viewsWithIds.put(R.id.z1, 2);
        viewsWithIds.put(R.id.q0, 3);
        viewsWithIds.put(R.id.u1, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuadTextBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds
        ));
    }

    private QuadTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the order 3, 4, 2, 1. The parent's first TextView is therefore
        // the view with R.id.q0, the second R.id.u1, the third R.id.z1 and the fourth R.id.O7.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
