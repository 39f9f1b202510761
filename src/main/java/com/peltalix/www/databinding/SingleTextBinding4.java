/*
 * Builds the binding for R.layout.Q, which has no variables, and passes five views found by id to
 * DualRecyclerBinding in a fixed order. Construction runs mapBindings, casts the slots, stores the
 * root and ends with invalidateAll, which schedules a first binding pass. That pass and every
 * later one only reset mDirtyFlags to 0.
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
 * Binding with no variables for R.layout.Q.
 */
public class SingleTextBinding4 extends DualRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These entries give slots 1 to 5, which the private constructor reads in order. Slot 0 is
        // the root, hence the array size of 6.
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.c4, 2);
        sViewsWithIds.put(R.id.first_list, 3);
        sViewsWithIds.put(R.id.second_list, 4);
        sViewsWithIds.put(R.id.M7, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Any non-zero value means bindings are pending. -1 keeps that true from field initialization
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SingleTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the superclass constructor runs, so it is built in the
        // argument list of the delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: BackView, RelativeLayout, two RecyclerViews, then
        // TextView. A view of another class at any of these slots fails the cast.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending binding. requestRebind then asks ViewDataBinding to run
            // executeBindings, which sets the flag back to 0.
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
