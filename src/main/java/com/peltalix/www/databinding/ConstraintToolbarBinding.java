/*
 * Binds the 25 views of one header layout into DetailHeaderBinding's fields and tracks a pending
 * rebind for a binding with no variables. mapBindings fills a 25-slot array from the id table
 * below. The private constructor casts 24 of those slots into the superclass constructor and keeps
 * slot 0 as the root LinearLayout. invalidateAll then schedules a rebind whose executeBindings
 * only clears the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ConstraintToolbarBinding extends DetailHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run 1 to 24 in table order; the superclass receives them in its own
        // parameter order, so the two orders must be kept apart when the layout changes.
        sViewsWithIds.put(R.id.O1, 1);
        sViewsWithIds.put(R.id.N1, 2);
        sViewsWithIds.put(R.id.P1, 3);
        sViewsWithIds.put(R.id.J8, 4);
        sViewsWithIds.put(R.id.I8, 5);
        sViewsWithIds.put(R.id.X, 6);
        sViewsWithIds.put(R.id.E, 7);
        sViewsWithIds.put(R.id.A, 8);
        sViewsWithIds.put(R.id.N3, 9);
        sViewsWithIds.put(R.id.x1, 10);
        sViewsWithIds.put(R.id.S1, 11);
        sViewsWithIds.put(R.id.A3, 12);
        sViewsWithIds.put(R.id.D3, 13);
        sViewsWithIds.put(R.id.G3, 14);
        sViewsWithIds.put(R.id.B3, 15);
        sViewsWithIds.put(R.id.E3, 16);
        sViewsWithIds.put(R.id.H3, 17);
        sViewsWithIds.put(R.id.C3, 18);
        sViewsWithIds.put(R.id.F3, 19);
        sViewsWithIds.put(R.id.I3, 20);
        sViewsWithIds.put(R.id.z3, 21);
        sViewsWithIds.put(R.id.K1, 22);
        sViewsWithIds.put(R.id.d, 23);
        sViewsWithIds.put(R.id.w7, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ConstraintToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is slot 0 for the root plus the 24 slots in sViewsWithIds; a new id needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ConstraintToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DetailHeaderBinding's parameters: its first view is slot 23, an
        // ImageButton, and its tenth is slot 11, passed as a plain View. Reordering any line
        // assigns views to the wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ImageButton) bindings[22]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[9]
            , (ImageButton) bindings[24]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inside the constructor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
