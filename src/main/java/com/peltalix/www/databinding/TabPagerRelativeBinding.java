/*
 * Concrete binding for a RelativeLayout root: it finds seven views by ID, passes them to
 * BackTabPagerBinding, and keeps a dirty flag with no data behind it. The constructor builds the
 * slot array, fills the parent's fields, clears the root layout's tag, registers the binding on
 * the root view and requests a rebind. executeBindings never touches a view; it only resets the
 * flag that invalidateAll set.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class TabPagerRelativeBinding extends BackTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven IDs map to slots 1 to 7, and slot 0 holds the root, which gives the array size of 8
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.c4, 1);
        viewsWithIds.put(R.id.o, 2);
        viewsWithIds.put(R.id.M7, 3);
        viewsWithIds.put(R.id.f0, 4);
        viewsWithIds.put(R.id.C7, 5);
        viewsWithIds.put(R.id.B7, 6);
        viewsWithIds.put(R.id.K8, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TabPagerRelativeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds
        ));
    }

    private TabPagerRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 2, 4, 1, 6, 5, 3, 7. For example, the BackView is the view
        // with R.id.o, the SlidingTabLayout2 is R.id.B7 and the ViewPager2 is R.id.K8.
        super(bindingComponent, root, 0
                , (com.peltalix.www.view.BackView) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.flyco.tablayout.SlidingTabLayout2) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
