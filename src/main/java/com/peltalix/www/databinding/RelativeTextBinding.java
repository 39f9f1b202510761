/*
 * Binds a layout whose RelativeLayout root holds five id-tagged views, four SkinCompatTextViews
 * and a TextView, and passes them and the root to the SkinTextBinding superclass. The public
 * constructor has mapBindings fill six slots. The private constructor casts them in the
 * superclass's parameter order, then clears the root's tag through the inherited rootLayout field,
 * records the binding on the root and calls invalidateAll. No variables exist, so only mDirtyFlags
 * changes, and each change happens under this object's monitor.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RelativeTextBinding extends SkinTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so ids begin at 1; slot 2 is the one read as a plain TextView.
        sViewsWithIds.put(R.id.i5, 1);
        sViewsWithIds.put(R.id.c5, 2);
        sViewsWithIds.put(R.id.F8, 3);
        sViewsWithIds.put(R.id.Q2, 4);
        sViewsWithIds.put(R.id.a4, 5);
    }

    /**
     * The initial -1 counts as dirty, marking a first binding pass as due.
     */
    private long mDirtyFlags = -1L;

    public RelativeTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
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

    private RelativeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatTextView) bindings[4]
            , (skin.support.widget.SkinCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (skin.support.widget.SkinCompatTextView) bindings[3]
            );
        // No separate root field exists here. The RelativeLayout in slot 0 is passed as the
        // superclass's third argument, and its tag is cleared through the inherited rootLayout
        // field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
