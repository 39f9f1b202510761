/*
 * Wraps an inflated RelativeLayout root and fourteen views found by id. The constructor collects
 * them into one array, passes every view except the root to the superclass constructor in a fixed
 * order, tags the root with this binding and schedules one rebind. The layout binds no
 * expressions, so the dirty flag is the only state. invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reports it.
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
 * Binding with no variables for R.layout.X (header of the orders list).
 */
public class EntrustRvHeaderBinding extends ScrollListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 14, and those numbers must agree with the indexes the private constructor
     * reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.row1_layout, 2);
        sViewsWithIds.put(R.id.row2_layout, 3);
        sViewsWithIds.put(R.id.row3_layout, 4);
        sViewsWithIds.put(R.id.row4_layout, 5);
        sViewsWithIds.put(R.id.row5_layout, 6);
        sViewsWithIds.put(R.id.row6_layout, 7);
        sViewsWithIds.put(R.id.row7_layout, 8);
        sViewsWithIds.put(R.id.row8_layout, 9);
        sViewsWithIds.put(R.id.row9_layout, 10);
        sViewsWithIds.put(R.id.row10_layout, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.footer_layout, 13);
        sViewsWithIds.put(R.id.G6, 14);
    }

    @NonNull
    private final android.widget.RelativeLayout mRootView;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll. After that, 0x1 is the only nonzero value it takes.
     */
    private long mDirtyFlags = -1L;

    public EntrustRvHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one slot for the root plus the 14 entries of sViewsWithIds. The count must reach
        // past the highest slot used, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EntrustRvHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by position: bindings[1] is the view with R.id.c4 and bindings[14] the one
        // with R.id.G6. Each view must be an instance of its cast type in the inflated layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // that view so the library can find the binding from it.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind; the later executeBindings call only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this monitor, so a flag set on one thread is
        // seen by hasPendingBindings and executeBindings on another.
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
        // The superclass got 0 local fields, so no observable is ever registered and no field
        // change can trigger a rebind.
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
