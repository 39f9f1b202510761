/*
 * Binds a LinearLayout-rooted bar with a back control, a title and three action slots, each a
 * RelativeLayout wrapping an ImageView, and passes these eight mapped views to ImageActionBinding
 * with no data binding. The public constructor maps the tree. The private one wires the views,
 * tags the root and marks the binding dirty, so the first executeBindings pass runs; that pass
 * only resets the flag.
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

public class SettingsBackBinding extends ImageActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each action layout takes the slot just before its image: 3 and 4, 5 and 6, 7 and 8. With
        // the root at slot 0 there are nine entries in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.first_action_layout, 3);
        sViewsWithIds.put(R.id.first_action_image, 4);
        sViewsWithIds.put(R.id.second_action_layout, 5);
        sViewsWithIds.put(R.id.second_action_image, 6);
        sViewsWithIds.put(R.id.third_action_layout, 7);
        sViewsWithIds.put(R.id.third_action_image, 8);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public SettingsBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is: first action pair (slots 3, 4), back view (1), third action
        // pair (7, 8), title (2), then second action pair (5, 6). Swapping two arguments of the
        // same type here would still compile but would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the single rebind that clears it.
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
        // No fields are observed, so this never asks for a rebind.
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
