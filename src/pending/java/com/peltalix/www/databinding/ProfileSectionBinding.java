/*
 * Binds a layout with a LinearLayout root to TextColumnsBinding's fields: nine TextViews and one
 * inner LinearLayout. mapBindings fills an 11-slot array, with the root at slot 0 and the ten ids
 * of sViewsWithIds at slots 1 to 10. The private constructor casts each slot into the base fields.
 * No data is bound, so the rebind cycle only sets and clears the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ProfileSectionBinding extends TextColumnsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Numbering starts at 1 because slot 0 holds the root. Every index here appears in exactly
        // one cast in the private constructor.
        sViewsWithIds.put(R.id.j3, 1);
        sViewsWithIds.put(R.id.i5, 2);
        sViewsWithIds.put(R.id.u2, 3);
        sViewsWithIds.put(R.id.M3, 4);
        sViewsWithIds.put(R.id.M1, 5);
        sViewsWithIds.put(R.id.I8, 6);
        sViewsWithIds.put(R.id.K3, 7);
        sViewsWithIds.put(R.id.y3, 8);
        sViewsWithIds.put(R.id.u0, 9);
        sViewsWithIds.put(R.id.o0, 10);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * -1L leaves the binding pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public ProfileSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus indices 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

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
            // Clears the flag and writes no text, so each TextView keeps its layout value until
            // other code sets it.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ProfileSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed mostly in descending order, starting with 10 (R.id.o0) and 9 (R.id.u0),
        // with slot 1 (R.id.j3) as the only LinearLayout. A view of another class at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings after the root is tagged.
        invalidateAll();
    }
}
