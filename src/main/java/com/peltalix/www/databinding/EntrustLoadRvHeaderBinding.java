/*
 * Builds a concrete binding whose views hold no bound values. At construction it collects the
 * views listed in sViewsWithIds into an array, hands nine of them to LinearListBinding's
 * constructor and marks itself dirty. The only shared state is mDirtyFlags, guarded by the
 * instance lock. invalidateAll sets that flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it in between; a rebind therefore touches no view.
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
 * Binding with no variables for R.layout.W (header of the working orders list).
 */
public class EntrustLoadRvHeaderBinding extends LinearListBinding {

    /**
     * Null means the layout includes no other layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. Ids
        // fill slots 1 through 9, and with the root that makes the 10 slots passed to mapBindings,
        // so adding a view needs both a new entry here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.second_layout, 3);
        sViewsWithIds.put(R.id.third_layout, 4);
        sViewsWithIds.put(R.id.fourth_layout, 5);
        sViewsWithIds.put(R.id.fifth_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.sixth_layout, 8);
        sViewsWithIds.put(R.id.G6, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mRootView;

    /**
     * Starts with all bits set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EntrustLoadRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into a 10-element array: index 0 receives the
        // root, and index n receives the view whose id maps to n above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EntrustLoadRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type LinearListBinding's constructor takes at that position, so
        // the casts must follow both sViewsWithIds and that parameter order; a mismatched type
        // throws ClassCastException here. The 0 is the local field count, since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping used, then setRootTag stores this binding on the root so a
        // later lookup of the binding from that view finds this instance.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps flag reads and writes consistent when invalidateAll and a rebind
        // run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations before the rebind produce a single pass.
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
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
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
