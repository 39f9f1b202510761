/*
 * Binds a layout whose root LinearLayout holds 28 views found by id, and passes them to
 * ActivityHisSettlementStatementBinding. Those views are TextViews, a BackView, a FrameLayout, a
 * RelativeLayout, a NestedScrollView and four ConditionRv views. The public constructor scans the
 * view tree once into a 29-slot array, and the private constructor casts each slot to the type the
 * superclass parameter needs. No data is bound to the views. The only state is dirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class FragmentConditionBinding extends ActivityHisSettlementStatementBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public FragmentConditionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 29 is the root at slot 0 plus the ids at slots 1 through 28 in sViewsWithIds. Adding a
        // view id means raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentConditionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. The first argument is slot 9, the TextView
        // mapped from R.id.b. The four ConditionRv views come from slots 27, 23, 21 and 25, which
        // map to R.id.v5, R.id.I5, R.id.K5 and R.id.U7. Swapping two arguments of the same type
        // compiles without error but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (com.peltalix.www.view.ConditionRv) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (com.peltalix.www.view.ConditionRv) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.peltalix.www.view.ConditionRv) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (com.peltalix.www.view.ConditionRv) bindings[25]
            );
        // The root sits at slot 0 whatever ids are listed, and its tag is cleared before
        // setRootTag records this binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a layout id to the array slot read by the casts above. For example,
        // R.id.K6 goes to slot 8, the NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltalix.www.R.id.c4, 1);
        sViewsWithIds.put(com.peltalix.www.R.id.o, 2);
        sViewsWithIds.put(com.peltalix.www.R.id.M7, 3);
        sViewsWithIds.put(com.peltalix.www.R.id.iv_date_selector, 4);
        sViewsWithIds.put(com.peltalix.www.R.id.btn_search, 5);
        sViewsWithIds.put(com.peltalix.www.R.id.d6, 6);
        sViewsWithIds.put(com.peltalix.www.R.id.o2, 7);
        sViewsWithIds.put(com.peltalix.www.R.id.K6, 8);
        sViewsWithIds.put(com.peltalix.www.R.id.b, 9);
        sViewsWithIds.put(com.peltalix.www.R.id.C1, 10);
        sViewsWithIds.put(com.peltalix.www.R.id.X6, 11);
        sViewsWithIds.put(com.peltalix.www.R.id.J6, 12);
        sViewsWithIds.put(com.peltalix.www.R.id.B1, 13);
        sViewsWithIds.put(com.peltalix.www.R.id.B5, 14);
        sViewsWithIds.put(com.peltalix.www.R.id.u0, 15);
        sViewsWithIds.put(com.peltalix.www.R.id.C2, 16);
        sViewsWithIds.put(com.peltalix.www.R.id.V1, 17);
        sViewsWithIds.put(com.peltalix.www.R.id.p0, 18);
        sViewsWithIds.put(com.peltalix.www.R.id.W3, 19);
        sViewsWithIds.put(com.peltalix.www.R.id.C6, 20);
        sViewsWithIds.put(com.peltalix.www.R.id.K5, 21);
        sViewsWithIds.put(com.peltalix.www.R.id.J5, 22);
        sViewsWithIds.put(com.peltalix.www.R.id.I5, 23);
        sViewsWithIds.put(com.peltalix.www.R.id.H5, 24);
        sViewsWithIds.put(com.peltalix.www.R.id.U7, 25);
        sViewsWithIds.put(com.peltalix.www.R.id.T7, 26);
        sViewsWithIds.put(com.peltalix.www.R.id.v5, 27);
        sViewsWithIds.put(com.peltalix.www.R.id.u5, 28);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the value is all this pass does, because the views receive no bound values.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked. There are no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used, under the lock, so it cannot interleave with the
                // clearing write in executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change for every id.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and value, including null, without storing it, so
        // executeBindings has nothing to apply.
        return true;
    }
}
