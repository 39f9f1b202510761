/*
 * Binds a layout whose LinearLayout root holds six id-tagged views, among them two RelativeLayouts
 * and three TextViews. The views go to the BackRelativeBinding superclass in its parameter order
 * rather than slot order. mapBindings in the public constructor collects the views into a
 * seven-slot array, and the private constructor casts and forwards them, then tags the root and
 * calls invalidateAll. With no variables and no observed fields, binding work reduces to the dirty
 * flag, which each read and write touches under the object's monitor.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class BackRelativeBinding2 extends BackRelativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots begin at 1, leaving 0 for the root. The private constructor indexes by these
        // values, so the ids at 1 and 5 are the ones cast to RelativeLayout.
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.M7, 3);
        sViewsWithIds.put(R.id.B8, 4);
        sViewsWithIds.put(R.id.D6, 5);
        sViewsWithIds.put(R.id.y8, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Starts at -1 so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BackRelativeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: six ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // field changes are ignored
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    // pending while the dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // the layout has no variables; every variable id is reported as set
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // sets the dirty flag, then calls requestRebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BackRelativeBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind, whose executeBindings then resets it to 0.
        invalidateAll();
    }

}
