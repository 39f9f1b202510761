package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding for a layout with no variables. A LinearLayout root is held in mRootView.
 */
public class BackRelativeBinding2 extends BackRelativeBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 6 hold the mapped views; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Starts at -1 so q0 reports pending work until the first r.
     */
    private long mDirtyFlags = -1L;

    public BackRelativeBinding2(@Nullable androidx.databinding.l_2 bindingComponent, @NonNull android.view.View root) {
        // 7 slots: root plus 6 mapped ids. A view added to the map requires raising this count.
        this(bindingComponent, root, ViewDataBinding.D0(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // field changes are ignored
    @Override
    protected boolean G0(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    // pending while the dirty flag is set
    @Override
    public boolean q0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // the layout has no variables; every variable id is reported as set
    @Override
    public boolean q2(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void r() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // sets the dirty flag, then calls Y0
    @Override
    public void z0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        Y0();
    }

    private BackRelativeBinding2(androidx.databinding.l_2 bindingComponent, android.view.View root, Object[] bindings) {
        // The indexes follow the slot map; the argument order follows the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        x1(root);
        // Runs last, after all fields are assigned.
        z0();
    }

}
