/*
 * Binds a layout that has no variables to three views plus a LinearLayout root. The constructor
 * maps the views into slots, passes them to the superclass in order and requests a first pass.
 * Each pass only clears mDirtyFlags, which is guarded by the binding's lock and is non-zero while
 * a pass is pending.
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
 * Binding with no variables for R.layout.r.
 */
public class AConditionTriggerdOrderBinding extends ConditionListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids map to slots 1 to 3; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.condition_rv, 2);
        sViewsWithIds.put(R.id.M7, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * All bits set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public AConditionTriggerdOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three ids plus the root give 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AConditionTriggerdOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a BackView, slot 2 a ConditionRv and slot 3 a TextView, matching the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (com.peltalix.www.view.ConditionRv) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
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
            // True between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable fields are bound.
        return false;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock, ending the pending state.
            mDirtyFlags = 0;
        }
    }
}
