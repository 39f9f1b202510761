/*
 * Connects the views of one panel layout to RecyclerListBinding2's fields: a RelativeLayout root
 * over several LinearLayouts and a RecyclerView. It also keeps the dirty state a variable-free
 * binding needs. The public constructor maps ten slots by view id. The private one passes nine of
 * them to the superclass and keeps the root, then invalidateAll requests a rebind that only resets
 * the flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public class RecyclerPanelBinding extends RecyclerListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is a RelativeLayout, slot 9 the RecyclerView and slots 2 to 8 LinearLayouts,
        // matching the casts in the private constructor.
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.B6, 2);
        sViewsWithIds.put(R.id.d4, 3);
        sViewsWithIds.put(R.id.e4, 4);
        sViewsWithIds.put(R.id.g4, 5);
        sViewsWithIds.put(R.id.j4, 6);
        sViewsWithIds.put(R.id.l4, 7);
        sViewsWithIds.put(R.id.n4, 8);
        sViewsWithIds.put(R.id.G6, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public RecyclerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes eighth, after slots 3 to 8, because the superclass lists that LinearLayout
        // after the others.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[9]
        );
        // The root is a RelativeLayout here, so a layout whose root is another type fails this
        // cast.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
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
