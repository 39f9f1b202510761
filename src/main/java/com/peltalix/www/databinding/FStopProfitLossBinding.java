/*
 * Exposes nine child views of a LinearLayout root as public final fields: three RadioGroups, four
 * TextViews, a LinearLayout and a Button. They are located through mapBindings by id and read in
 * the constructor from fixed slots. After tagging the root with this binding, the constructor
 * schedules one rebind; with no variables or expressions, that rebind only clears the dirty flag.
 * Callers wire listeners and read selections through the fields directly.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding with no variables for R.layout.j0, the take-profit / stop-loss form of a position: take-profit or stop-loss
 * tab, trigger price, volume, floating stop-loss switch and distance, time condition, submit.
 */
public class FStopProfitLossBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9 in the order the constructor reads them. Field names differ from
     * the ids: R.id.spl_float_loss is slot 6 and becomes fdzsTv, and R.id.spl_float_group is slot
     * 5 and becomes actionGroup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spl_tab_group, 1);
        sViewsWithIds.put(R.id.spl_price, 2);
        sViewsWithIds.put(R.id.spl_volume, 3);
        sViewsWithIds.put(R.id.spl_float_layout, 4);
        sViewsWithIds.put(R.id.spl_float_group, 5);
        sViewsWithIds.put(R.id.spl_float_loss, 6);
        sViewsWithIds.put(R.id.spl_float_tip, 7);
        sViewsWithIds.put(R.id.spl_time_group, 8);
        sViewsWithIds.put(R.id.spl_submit, 9);
    }

    /**
     * The three RadioGroup fields, tabGroup, actionGroup and timeGroup, map to R.id.spl_tab_group,
     * R.id.spl_float_group and R.id.spl_time_group.
     */
    @NonNull public final android.widget.RadioGroup tabGroup;
    /**
     * price and numTv are TextViews, so only TextView methods are available on them without a
     * cast.
     */
    @NonNull public final android.widget.TextView price;
    @NonNull public final android.widget.TextView numTv;
    /**
     * floatLayout holds the view with R.id.spl_float_layout. actionGroup, fdzsTv and fdzsTip are
     * bound through their own slots, separately from it.
     */
    @NonNull public final android.widget.LinearLayout floatLayout;
    @NonNull public final android.widget.RadioGroup actionGroup;
    @NonNull public final android.widget.TextView fdzsTv;
    @NonNull public final android.widget.TextView fdzsTip;
    @NonNull public final android.widget.RadioGroup timeGroup;
    @NonNull public final android.widget.Button submitButton;

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * Every bit is set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FStopProfitLossBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FStopProfitLossBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Each cast must match the view class the layout uses for that id, or construction throws
        // ClassCastException; the index is the slot given in sViewsWithIds.
        this.tabGroup = (android.widget.RadioGroup) bindings[1];
        this.price = (android.widget.TextView) bindings[2];
        this.numTv = (android.widget.TextView) bindings[3];
        this.floatLayout = (android.widget.LinearLayout) bindings[4];
        this.actionGroup = (android.widget.RadioGroup) bindings[5];
        this.fdzsTv = (android.widget.TextView) bindings[6];
        this.fdzsTip = (android.widget.TextView) bindings[7];
        this.timeGroup = (android.widget.RadioGroup) bindings[8];
        this.submitButton = (android.widget.Button) bindings[9];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Requests the single rebind, whose executeBindings only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super got 0 local fields, so no observable is registered and this always returns false.
        return false;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
