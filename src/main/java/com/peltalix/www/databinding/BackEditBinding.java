/*
 * Binds a layout whose LinearLayout root holds seven id-tagged views and hands them, cast to their
 * widget types, to the BackSearchBinding superclass. The public constructor has mapBindings fill
 * an eight-slot array. The private constructor unpacks that array, tags the root and calls
 * invalidateAll. The layout declares no variables, so the only state is mDirtyFlags, guarded by
 * this object's monitor: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class BackEditBinding extends BackSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view. The private
        // constructor reads each slot back by these numbers; for example, the id put at 4 comes
        // out as the EditText.
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.M7, 2);
        sViewsWithIds.put(R.id.u3, 3);
        sViewsWithIds.put(R.id.X7, 4);
        sViewsWithIds.put(R.id.t3, 5);
        sViewsWithIds.put(R.id.I6, 6);
        sViewsWithIds.put(R.id.w6, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * The value begins nonzero, so a pending rebind is reported from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public BackEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 8 is the seven mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    private BackEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind only after every slot has been cast and the
        // tags are set.
        invalidateAll();
    }

}
