/*
 * Binds a layout with a root RelativeLayout and eleven views found by id, and passes them to
 * RecyclerPageBinding. Those views are a RelativeLayout, eight TextViews, a LinearLayout and a
 * RecyclerView. The public constructor fills a twelve-slot array from one scan of the tree, and
 * the private constructor casts each slot and calls invalidateAll. No data is bound. The
 * dirtyFlags value alone records whether a rebind is pending.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class RelativeRecyclerBinding extends RecyclerPageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout2;

    public RelativeRecyclerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RelativeRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mostly slot order, with one jump. Slot 1 comes first, then the TextViews from slots 3 to
        // 10, then the LinearLayout from slot 2 (R.id.B6) tenth, and the RecyclerView from slot 11
        // (R.id.G6) last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Slot 0 is the root RelativeLayout. Its cast must match the layout's top-level view type.
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot. Here, R.id.c4 goes to slot 1 and R.id.G6 to slot 11,
        // the same ids BackRecyclerBinding4 maps to slots 1 and 4, so slot numbers are local to
        // each class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.c4, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.B6, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.d4, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.e4, 4);
        sViewsWithIds.put(com.peltalix.www.R.id.g4, 5);
        sViewsWithIds.put(com.peltalix.www.R.id.j4, 6);
        sViewsWithIds.put(com.peltalix.www.R.id.l4, 7);
        sViewsWithIds.put(com.peltalix.www.R.id.n4, 8);
        sViewsWithIds.put(com.peltalix.www.R.id.p4, 9);
        sViewsWithIds.put(com.peltalix.www.R.id.s4, 10);
        sViewsWithIds.put(com.peltalix.www.R.id.G6, 11);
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
            // Any nonzero value counts as pending, including the initial -1.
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
        // Schedules executeBindings, which resets the flag to zero.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever reports a need to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }
}
