/*
 * Binds a RelativeLayout-rooted layout to a RecyclerView and a SlidView found by id, and passes
 * them to FragmentServicesBinding. mapBindings returns three slots: the root at 0, followed by the
 * two ids from the static table. No variables are bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.SlidView;

public class SlidingListBinding extends FragmentServicesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.G6, 1);
        sViewsWithIds.put(R.id.j7, 2);
    }

    public SlidingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root slot plus the two mapped ids, and it must grow with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty, and requestRebind then schedules the pass that resets the flag
        // to 0.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SlidingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the RecyclerView and bindings[2] the SlidView, following the numbers
        // in the static table.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SlidView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag associates the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
