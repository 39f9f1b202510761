/*
 * Binds a list layout with a RelativeLayout root to ListPageBaseBinding's fields: seven
 * LinearLayout rows, a TextView, a plain View, another LinearLayout and a RecyclerView.
 * mapBindings fills a 12-slot array from sViewsWithIds, and the private constructor casts slots 1
 * to 11 into the base fields. With no variables, the rebind cycle only sets and clears a dirty
 * flag.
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

public class ListPageBinding2 extends ListPageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Only seven row ids, d4 through s4, are mapped, so R.id.G4 sits at 10 and R.id.G6 at 11.
        // ListHeaderBinding maps the same two ids to 12 and 13.
        sViewsWithIds.put(R.id.B6, 1);
        sViewsWithIds.put(R.id.d4, 2);
        sViewsWithIds.put(R.id.e4, 3);
        sViewsWithIds.put(R.id.g4, 4);
        sViewsWithIds.put(R.id.j4, 5);
        sViewsWithIds.put(R.id.l4, 6);
        sViewsWithIds.put(R.id.n4, 7);
        sViewsWithIds.put(R.id.p4, 8);
        sViewsWithIds.put(R.id.s4, 9);
        sViewsWithIds.put(R.id.G4, 10);
        sViewsWithIds.put(R.id.G6, 11);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * -1L marks the binding pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ListPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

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
            // No view is written; clearing the flag is the whole rebind.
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

    private ListPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 8 become the seven rows, slot 9 the TextView and slot 10 the View. Slot 1
        // (R.id.B6) is passed next, and slot 11 (R.id.G6) last as the RecyclerView, so any change
        // to the map indices must be mirrored in these casts.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (View) bindings[10], (LinearLayout) bindings[1], (RecyclerView) bindings[11]);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind after the root tag is set.
        invalidateAll();
    }
}
