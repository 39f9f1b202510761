/*
 * Binds a layout whose LinearLayout root holds five id-tagged views: a CheckBox, a
 * SkinCompatTextView and three TextViews, all handed to the CheckTextBinding superclass. The
 * public constructor asks mapBindings for six slots. The private constructor casts each slot and
 * forwards it, then clears the root tag, records the binding on the root and calls invalidateAll.
 * There are no variables, so executeBindings does nothing but reset the dirty flag that
 * invalidateAll raised.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class CheckBoxItemBinding extends CheckTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering from 1 keeps slot 0 free for the root. The private constructor reads slot 4 as
        // the CheckBox and slot 1 as the SkinCompatTextView.
        sViewsWithIds.put(R.id.i5, 1);
        sViewsWithIds.put(R.id.T5, 2);
        sViewsWithIds.put(R.id.Y4, 3);
        sViewsWithIds.put(R.id.L0, 4);
        sViewsWithIds.put(R.id.M0, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Starts at -1 so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: five mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private CheckBoxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag stores this
        // binding on the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
