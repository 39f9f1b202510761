/*
 * Binds a small LinearLayout-rooted layout holding two text views, tv_auth_confirm and
 * tv_auth_cancel, for AuthPopBinding, with no variables. The constructor and invalidateAll set the
 * dirty flag, and executeBindings just clears it. hasPendingBindings is therefore true only
 * between those calls.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class TwoTextBinding extends AuthPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Confirm goes to slot 1 and cancel to slot 2, in the same order as the superclass
        // arguments below. With the root at slot 0 the array size is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_auth_confirm, 1);
        sViewsWithIds.put(R.id.tv_auth_cancel, 2);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public TwoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (LinearLayout) bindings[0];
        // Slot 0 is the root itself. Its plain tag is cleared before setRootTag records this
        // binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Returns true for any id, even though nothing is stored.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
