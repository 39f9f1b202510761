package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding for a layout with no variables. A LinearLayout root is held in mRootView, apart from the
 * seven views passed to the parent.
 */
public class BackEditBinding extends BackSearchBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 7 hold the mapped views; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Starts at -1 so work is pending before the first bind.
     */
    private long mDirtyFlags = -1L;

    public BackEditBinding(@Nullable androidx.databinding.l_2 bindingComponent, @NonNull android.view.View root) {
        // 8 slots: root plus 7 mapped ids. This count must stay one more than the highest slot.
        this(bindingComponent, root, ViewDataBinding.D0(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    private BackEditBinding(androidx.databinding.l_2 bindingComponent, android.view.View root, Object[] bindings) {
        // The indexes follow the slot map, not the argument order; the argument order follows the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        x1(root);
        // Runs after every field is set.
        z0();
    }

}
