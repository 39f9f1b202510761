/*
 * Binds a RelativeLayout-rooted panel with a SkinCompatTextView header, a plain View (line_view)
 * and a secondary TextView, and hands the three to SkinTextPanelBindingBase without any data
 * binding. Construction maps the tree, passes the views, tags the root and marks the binding
 * dirty. executeBindings only clears that mark.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class SkinTextPanelBinding extends SkinTextPanelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3, with the root at slot 0, give the array size 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public SkinTextPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkinTextPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass sets the order: line_view (slot 2) first, then header_text (slot 1) cast
        // to SkinCompatTextView, then secondary_text (slot 3).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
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
        // Nothing is observed, so changes never request a rebind.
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
