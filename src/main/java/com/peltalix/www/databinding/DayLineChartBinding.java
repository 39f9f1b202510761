/*
 * Binds a layout whose FrameLayout root holds ten id-tagged views: a DayLineView, a TimeIndexView
 * and eight TextViews, all passed to the DayChartBinding superclass. mapBindings in the public
 * constructor places them in an eleven-slot array. The private constructor casts each slot to its
 * widget type in the superclass's parameter order, then tags the root and calls invalidateAll. No
 * variables or observed fields exist, so the only state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings under this object's monitor.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class DayLineChartBinding extends DayChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so ids start at 1. The id placed at 1 is cast to DayLineView
        // and the one at 10 to TimeIndexView.
        sViewsWithIds.put(R.id.J0, 1);
        sViewsWithIds.put(R.id.P6, 2);
        sViewsWithIds.put(R.id.g0, 3);
        sViewsWithIds.put(R.id.M5, 4);
        sViewsWithIds.put(R.id.V6, 5);
        sViewsWithIds.put(R.id.m0, 6);
        sViewsWithIds.put(R.id.W7, 7);
        sViewsWithIds.put(R.id.a4, 8);
        sViewsWithIds.put(R.id.P0, 9);
        sViewsWithIds.put(R.id.I7, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootView;

    /**
     * The initial -1 is nonzero, which marks the new binding as needing a first pass.
     */
    private long mDirtyFlags = -1L;

    public DayLineChartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eleven slots: the ten ids above plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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

    private DayLineChartBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.peltalix.www.view.chart.DayLineView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.peltalix.www.view.TimeIndexView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind only after every slot is cast and the tags are
        // set.
        invalidateAll();
    }

}
