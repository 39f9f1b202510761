/*
 * Binds a list layout with a RelativeLayout root to LinearRecyclerBinding's fields: nine
 * LinearLayout rows, a TextView, a plain View, another LinearLayout and a RecyclerView.
 * mapBindings walks the tree into a 14-slot array, and the private constructor casts slots 1 to 13
 * into the base fields. No data is bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public class ListHeaderBinding extends LinearRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // ListPageBinding2 uses the same ids, but the indices differ. Here t4 and v4 take 10 and
        // 11, which pushes G4 to 12 and G6 to 13, so a cast copied between the two classes would
        // pick the wrong view.
        sViewsWithIds.put(R.id.B6, 1);
        sViewsWithIds.put(R.id.d4, 2);
        sViewsWithIds.put(R.id.e4, 3);
        sViewsWithIds.put(R.id.g4, 4);
        sViewsWithIds.put(R.id.j4, 5);
        sViewsWithIds.put(R.id.l4, 6);
        sViewsWithIds.put(R.id.n4, 7);
        sViewsWithIds.put(R.id.p4, 8);
        sViewsWithIds.put(R.id.s4, 9);
        sViewsWithIds.put(R.id.t4, 10);
        sViewsWithIds.put(R.id.v4, 11);
        sViewsWithIds.put(R.id.G4, 12);
        sViewsWithIds.put(R.id.G6, 13);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Nonzero means a rebind is pending; -1L makes that true from construction.
     */
    private long mDirtyFlags = -1L;

    public ListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root at slot 0 plus indices 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only; the RecyclerView and rows are left for other code to fill.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings through ViewDataBinding once the lock is released.
        requestRebind();
    }

    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 10 (d4 to v4's neighbours in the map) are passed first. Slot 1 (R.id.B6)
        // follows the TextView and View, and slot 13 (R.id.G6) comes last as the RecyclerView.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (View) bindings[12], (LinearLayout) bindings[1], (RecyclerView) bindings[13]);
        mRootLayout = (RelativeLayout) bindings[0];
        // Drops the tag mapBindings relied on to spot the root view.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
