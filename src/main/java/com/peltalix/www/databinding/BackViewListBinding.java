/*
 * Binds a layout that has no variables: it maps a LinearLayout root and four id-tagged child views
 * into an array, hands the children to BaseBackViewBinding's constructor, and tracks only whether
 * a rebind is pending. The public constructor builds the array and the private one consumes it.
 * The constructor ends with invalidateAll, which sets mDirtyFlags and schedules executeBindings,
 * and the only work executeBindings does is clear those flags.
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
import com.peltalix.www.view.BackView;

public class BackViewListBinding extends BaseBackViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the mapped bindings array
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.M7, 3);
        sViewsWithIds.put(R.id.G6, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public BackViewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: slot 0 is the root, and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackViewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, not in index order: bindings[2], the view with id o, goes
        // first as the BackView, then slots 1, 4 and 3 follow.
        super(bindingComponent, root, 0
            , (BackView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
