/*
 * Binds an inflated detail layout with a RelativeLayout root to the typed view fields of
 * DetailPageBaseBinding. The public constructor has ViewDataBinding.mapBindings walk the view tree
 * into a 36-slot array, using sViewsWithIds to place each view by its id. The private constructor
 * then casts those slots into the base class fields. No variables or observable fields are bound,
 * so the rebind cycle only tracks a dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class DetailPageBinding extends DetailPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Indices start at 1 because mapBindings keeps slot 0 for the tagged root. The highest
        // index, 35, plus that root slot gives the array size of 36 passed in the constructor.
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.x1, 2);
        sViewsWithIds.put(R.id.S1, 3);
        sViewsWithIds.put(R.id.G4, 4);
        sViewsWithIds.put(R.id.R7, 5);
        sViewsWithIds.put(R.id.D0, 6);
        sViewsWithIds.put(R.id.i7, 7);
        sViewsWithIds.put(R.id.R0, 8);
        sViewsWithIds.put(R.id.y4, 9);
        sViewsWithIds.put(R.id.k2, 10);
        sViewsWithIds.put(R.id.P6, 11);
        sViewsWithIds.put(R.id.g0, 12);
        sViewsWithIds.put(R.id.I0, 13);
        sViewsWithIds.put(R.id.d7, 14);
        sViewsWithIds.put(R.id.p5, 15);
        sViewsWithIds.put(R.id.t8, 16);
        sViewsWithIds.put(R.id.F7, 17);
        sViewsWithIds.put(R.id.N2, 18);
        sViewsWithIds.put(R.id.H2, 19);
        sViewsWithIds.put(R.id.b7, 20);
        sViewsWithIds.put(R.id.a7, 21);
        sViewsWithIds.put(R.id.n2, 22);
        sViewsWithIds.put(R.id.l5, 23);
        sViewsWithIds.put(R.id.T1, 24);
        sViewsWithIds.put(R.id.U1, 25);
        sViewsWithIds.put(R.id.k9, 26);
        sViewsWithIds.put(R.id.K1, 27);
        sViewsWithIds.put(R.id.z6, 28);
        sViewsWithIds.put(R.id.B9, 29);
        sViewsWithIds.put(R.id.C9, 30);
        sViewsWithIds.put(R.id.T3, 31);
        sViewsWithIds.put(R.id.U3, 32);
        sViewsWithIds.put(R.id.d, 33);
        sViewsWithIds.put(R.id.y7, 34);
        sViewsWithIds.put(R.id.u, 35);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
     * until executeBindings first runs. Every method that touches it holds this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public DetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 36 must stay one above the highest index in sViewsWithIds, or mapBindings
        // would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives a local field count of 0, so no observable field is
        // registered and none can request a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means executeBindings has run since the last invalidateAll; any other value,
            // including the initial -1, counts as pending.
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
            // Only clears the flag; no view property is written, so the views keep what the layout
            // file gave them.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 rather than -1 still makes the flag nonzero, which is all
            // hasPendingBindings checks.
            mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released; executeBindings later takes the same
        // monitor to clear the flag.
        requestRebind();
    }

    private DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not index order. Slot 33
        // (R.id.d) comes first and slot 35 (R.id.u) second, so moving an id to another index in
        // the static block means changing its cast here. A view of another class at any slot makes
        // its cast throw ClassCastException during construction.
        super(bindingComponent, root, 0, (FrameLayout) bindings[33], (FrameLayout) bindings[35], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[27], (ImageView) bindings[3], (TextView) bindings[24], (View) bindings[25], (TextView) bindings[10], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[31], (View) bindings[32], (RelativeLayout) bindings[1], (LinearLayout) bindings[9], (FrameLayout) bindings[4], (TextView) bindings[23], (TextView) bindings[15], (LinearLayout) bindings[28], (TextView) bindings[11], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[7], (FrameLayout) bindings[34], (TextView) bindings[17], (LinearLayout) bindings[5], (TextView) bindings[16], (TextView) bindings[26], (TextView) bindings[29], (View) bindings[30]);
        mRootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the RelativeLayout keeps
        // no leftover tag.
        mRootLayout.setTag(null);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Runs last, after the fields and the root tag are set, so the first scheduled
        // executeBindings sees a complete binding.
        invalidateAll();
    }
}
