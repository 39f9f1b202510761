/*
 * Binds a layout with a RelativeLayout root and thirteen id-tagged children and keeps no
 * variables. It maps the children into an array, casts each one and passes them to
 * BaseDetailBinding's constructor. Its only state is mDirtyFlags: the constructor sets it,
 * invalidateAll resets it to one pending bit, and executeBindings clears it. As a result,
 * hasPendingBindings reports true between an invalidation and the next rebind.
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

public class DetailContentBinding extends BaseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the mapped bindings array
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
    private final RelativeLayout rootLayout;

    private long mDirtyFlags;

    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root at 0 plus the 13 ids mapped above to slots 1 through
        // 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 10 go first as nine LinearLayouts, then slot 11 as a TextView, 12 as a plain
        // View, 1 as a LinearLayout and 13 as a RecyclerView. If a slot holds a view that does not
        // match its cast, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[13]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single pending bit; the value stays nonzero until executeBindings runs,
                // so hasPendingBindings stays true until then.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flags under the lock is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
