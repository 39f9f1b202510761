/*
 * Binds a layout whose LinearLayout root holds thirty-three id-tagged views: a BackView, a
 * TextView, a plain View and thirty SettingTextViews, all passed to AbstractSettingsBinding. The
 * public constructor has mapBindings fill a thirty-four-slot array. The private constructor casts
 * each slot in the superclass's parameter order, clears the root's tag, records the binding on the
 * root and calls invalidateAll. The layout has no variables and no observed fields, so
 * executeBindings writes nothing into the views. Its only effect is resetting mDirtyFlags, which
 * invalidateAll sets; both happen under the object's monitor.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class SettingsBinding extends AbstractSettingsBinding {

    /**
     * Null because no other layouts are included, so mapBindings fills slots only from the root
     * and the id map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left to the root, so ids start here at 1. The private constructor reads slot 1
        // as the BackView and slot 2 as the TextView.
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.M7, 2);
        sViewsWithIds.put(R.id.Q3, 3);
        sViewsWithIds.put(R.id.R3, 4);
        sViewsWithIds.put(R.id.P3, 5);
        sViewsWithIds.put(R.id.n3, 6);
        sViewsWithIds.put(R.id.q1, 7);
        sViewsWithIds.put(R.id.e6, 8);
        sViewsWithIds.put(R.id.K0, 9);
        sViewsWithIds.put(R.id.J7, 10);
        sViewsWithIds.put(R.id.c1, 11);
        sViewsWithIds.put(R.id.e1, 12);
        sViewsWithIds.put(R.id.w5, 13);
        sViewsWithIds.put(R.id.G2, 14);
        // The id given slot 15 is the one cast to a plain View rather than a SettingTextView.
        sViewsWithIds.put(R.id.F2, 15);
        sViewsWithIds.put(R.id.x6, 16);
        sViewsWithIds.put(R.id.x5, 17);
        sViewsWithIds.put(R.id.t1, 18);
        sViewsWithIds.put(R.id.V7, 19);
        sViewsWithIds.put(R.id.y5, 20);
        sViewsWithIds.put(R.id.V5, 21);
        sViewsWithIds.put(R.id.H1, 22);
        sViewsWithIds.put(R.id.h7, 23);
        sViewsWithIds.put(R.id.E6, 24);
        sViewsWithIds.put(R.id.u6, 25);
        sViewsWithIds.put(R.id.L5, 26);
        sViewsWithIds.put(R.id.g7, 27);
        sViewsWithIds.put(R.id.L2, 28);
        sViewsWithIds.put(R.id.Z3, 29);
        sViewsWithIds.put(R.id.E7, 30);
        sViewsWithIds.put(R.id.E2, 31);
        sViewsWithIds.put(R.id.x8, 32);
        sViewsWithIds.put(R.id.b1, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Starts at -1 so hasPendingBindings reports pending work until the first executeBindings. Any nonzero value counts as
     * dirty.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 34 must cover every slot index used here, 0 through 33, or the casts in the private
        // constructor would read past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    // field changes are ignored
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the base class that no observed value changed, so field events
        // never request a rebind.
        return false;
    }

    // pending while the dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll write under.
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
        // True is returned whatever the id, and the value passed in is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }

    // sets the dirty flag, then calls requestRebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 is enough, since hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the synchronized block ends, so the monitor is not held
        // while the rebind is scheduled.
        requestRebind();
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // View arguments follow the superclass's parameter order rather than slot order: first the
        // BackView, then slot 9, then slot 33.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (com.peltalix.www.view.SettingTextView) bindings[9]
            , (com.peltalix.www.view.SettingTextView) bindings[33]
            , (com.peltalix.www.view.SettingTextView) bindings[11]
            , (com.peltalix.www.view.SettingTextView) bindings[12]
            , (com.peltalix.www.view.SettingTextView) bindings[7]
            , (com.peltalix.www.view.SettingTextView) bindings[18]
            , (com.peltalix.www.view.SettingTextView) bindings[22]
            , (com.peltalix.www.view.SettingTextView) bindings[31]
            , (android.view.View) bindings[15]
            , (com.peltalix.www.view.SettingTextView) bindings[14]
            , (com.peltalix.www.view.SettingTextView) bindings[28]
            , (com.peltalix.www.view.SettingTextView) bindings[6]
            , (com.peltalix.www.view.SettingTextView) bindings[5]
            , (com.peltalix.www.view.SettingTextView) bindings[3]
            , (com.peltalix.www.view.SettingTextView) bindings[4]
            , (com.peltalix.www.view.SettingTextView) bindings[29]
            , (com.peltalix.www.view.SettingTextView) bindings[13]
            , (com.peltalix.www.view.SettingTextView) bindings[17]
            , (com.peltalix.www.view.SettingTextView) bindings[20]
            , (com.peltalix.www.view.SettingTextView) bindings[26]
            , (com.peltalix.www.view.SettingTextView) bindings[21]
            , (com.peltalix.www.view.SettingTextView) bindings[8]
            , (com.peltalix.www.view.SettingTextView) bindings[25]
            , (com.peltalix.www.view.SettingTextView) bindings[16]
            , (com.peltalix.www.view.SettingTextView) bindings[24]
            , (com.peltalix.www.view.SettingTextView) bindings[27]
            , (com.peltalix.www.view.SettingTextView) bindings[23]
            , (com.peltalix.www.view.SettingTextView) bindings[30]
            , (com.peltalix.www.view.SettingTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.peltalix.www.view.SettingTextView) bindings[19]
            , (com.peltalix.www.view.SettingTextView) bindings[32]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag once mapBindings has consumed it.
        this.mRootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after all fields are set, so requestRebind sees a complete binding.
        invalidateAll();
    }

}
