/*
 * Binds a RelativeLayout-rooted card with a leading image, a header text and two trailing images,
 * and hands these four views to ImageTextCardBindingBase in slot order. No data is bound.
 * executeBindings only resets the dirty flag that invalidateAll set in the constructor, and
 * onFieldChange never requests a rebind.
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

public class ImageTextCardBinding extends ImageTextCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow the order of the superclass parameters, so the casts below read the
        // array in sequence. The root takes slot 0, which gives a size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_image, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.first_end_image, 3);
        sViewsWithIds.put(R.id.second_end_image, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public ImageTextCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        // Slot 0 is the root view itself. Its plain tag is cleared, and setRootTag then records
        // this binding on it.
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
            // Reading the flag inside the lock pairs with the locked writes in executeBindings and
            // invalidateAll, so a caller on another thread sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
