/*
 * Binds a layout whose root LinearLayout holds four views found by id, and hands those views to
 * ActivityRateBinding in the order its constructor expects. The public constructor scans the view
 * tree once into a five-slot array, and the private constructor casts each slot to its view type.
 * No data variables or observable fields are bound. The only mutable state is dirtyFlags:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class BackRecyclerBinding4 extends ActivityRateBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts nonzero, so the binding reports pending work even before the constructor reaches
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public BackRecyclerBinding4(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Java requires the super call to come first, so the view array is built inside this
        // delegating call. Its size of 5 is the root at slot 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackRecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 4,
        // mapped from R.id.G6, is the RecyclerView passed fourth.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.c4, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.o, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.M7, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.G6, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
                dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the lock guards only the flag write.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id and value, including null, and stores nothing.
        return true;
    }
}
