/*
 * Binds a layout that has no variables to eleven named views plus a LinearLayout root. The
 * constructor fills the view slots, passes them to the superclass in slot order and requests a
 * first pass. Each pass only resets mDirtyFlags, which is read and written under the binding's
 * lock, and hasPendingBindings reports whether that flag is non-zero.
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
 * Binding with no variables for R.layout.g (identity verification).
 */
public class AAuthBinding extends BackViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 11 here must match the index each view is cast from in the super call
        // below; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.back_view, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.summary_text, 6);
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.info_text, 8);
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.title_text, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Starting at -1 (all bits set) makes the binding pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven mapped ids plus the root give the 12 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments is the superclass's parameter order; swapping two slots of
        // different view types throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.peltalix.www.view.BackView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has read it, before setRootTag attaches this
        // binding to the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is needed, since there are no variables whose changes need their own
            // flags.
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
        // Returns true for any id, so setting a variable is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever marks the binding dirty.
        return false;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag under the lock makes hasPendingBindings false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}
