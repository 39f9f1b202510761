/*
 * Hands ConditionListBinding3 its six views for a layout that declares no binding variables.
 * mapBindings fills a seven-slot array with the root at 0 and the ids at 1 to 6, and the private
 * constructor casts each slot to the type the superclass expects in that position. A single dirty
 * flag under the instance lock is the only state. onFieldChange never asks for a rebind, since no
 * observable fields are registered.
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
 * Binding with no variables for R.layout.T (price warnings).
 */
public class AWarningListBinding extends ConditionListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.c4, 3);
        // condition_list in slot 4 becomes the ConditionRv argument. The cast throws
        // ClassCastException if the view with that id in the layout is of another type.
        sViewsWithIds.put(R.id.condition_list, 4);
        sViewsWithIds.put(R.id.M7, 5);
        sViewsWithIds.put(R.id.M8, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    private long mDirtyFlags = -1L;

    public AWarningListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AWarningListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.peltalix.www.view.ConditionRv) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // The root view carries a binding tag from the layout. Clearing it and then calling
        // setRootTag stores this binding on the root, so later lookups from the view find this
        // instance.
        this.mRootView.setTag(null);
        setRootTag(root);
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
