/*
 * Binds a LinearLayout root and one child, the NonScrollRecyclerView with R.id.list, which is
 * passed to the superclass constructor; nothing else is bound. The constructor then tags the root
 * with this binding and schedules a rebind that only clears the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding with no variables for R.layout.k0: the list of the last ticks.
 */
public class FTradeDetailsBinding extends NonScrollListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.list takes slot 1; with the root in slot 0, mapBindings is called with 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    private long mDirtyFlags = -1L;

    public FTradeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FTradeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires the view with R.id.list to be a NonScrollRecyclerView, not just any
        // RecyclerView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.NonScrollRecyclerView) bindings[1]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // The rebind requested here runs executeBindings, which only zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so this returns false without looking at its arguments.
        return false;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
