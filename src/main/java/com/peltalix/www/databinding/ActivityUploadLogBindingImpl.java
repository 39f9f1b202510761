/*
 * Concrete binding for R.layout.S that finds its four identified views once, at construction, and
 * passes them to the superclass fields. The public constructor walks the root with mapBindings.
 * The private one casts each array slot to its view type, tags the root and calls invalidateAll,
 * which marks one pending bind and asks the framework to run it. The layout holds no expressions,
 * so executeBindings only clears mDirtyFlags, after which hasPendingBindings reports false.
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
 * Binding with no variables for R.layout.S.
 */
public class ActivityUploadLogBindingImpl extends ActivityUploadLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so these ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.log_recycler_view, 2);
        sViewsWithIds.put(R.id.M7, 3);
        sViewsWithIds.put(R.id.upload_button, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * This starts at -1, with all bits set, so the binding counts as dirty even before
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityUploadLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root slot plus the four ids above. If an id is added to
        // sViewsWithIds without raising this size, mapping overruns the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUploadLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // If the layout's root were not a LinearLayout, this cast would throw during construction.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 1, so hasPendingBindings is true until the scheduled
        // executeBindings clears it.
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
            // The check reads the flags under the same lock that invalidateAll and executeBindings
            // use to write them.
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
