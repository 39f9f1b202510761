/*
 * Binds a RelativeLayout-rooted screen and hands all 24 mapped views to
 * ChangeStopProfitLossBinding: a back control, a confirm button, text views, two radio groups with
 * their buttons and an edit field. Nothing is bound to data. The only runtime state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears under the instance lock.
 * mapBindings must run before the superclass call, because the superclass receives the views as
 * arguments.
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
 * Binding with no variables for R.layout.l.
 */
public class MainFormBinding extends ChangeStopProfitLossBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with its slot in the array that mapBindings fills. Slots run from 1 to
        // 24 and the root is in slot 0, which gives the size 25 in the constructor. Adding a view
        // means adding an id here, raising that size and passing the new slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.confirm_btn, 2);
        sViewsWithIds.put(R.id.contract_name_tv, 3);
        sViewsWithIds.put(R.id.direction_tag, 4);
        sViewsWithIds.put(R.id.direction_tv, 5);
        sViewsWithIds.put(R.id.fdzs_tip, 6);
        sViewsWithIds.put(R.id.fdzs_tv, 7);
        sViewsWithIds.put(R.id.float_loss_group, 8);
        sViewsWithIds.put(R.id.float_loss_layout, 9);
        sViewsWithIds.put(R.id.float_loss_title, 10);
        sViewsWithIds.put(R.id.last_price_tv, 11);
        sViewsWithIds.put(R.id.price, 12);
        sViewsWithIds.put(R.id.rb_float_loss_off, 13);
        sViewsWithIds.put(R.id.rb_float_loss_on, 14);
        sViewsWithIds.put(R.id.rb_time_condition_other, 15);
        sViewsWithIds.put(R.id.rb_time_condition_zero, 16);
        sViewsWithIds.put(R.id.shoushu, 17);
        sViewsWithIds.put(R.id.shoushu_layout, 18);
        sViewsWithIds.put(R.id.time_condition_group, 19);
        sViewsWithIds.put(R.id.time_condition_other_tv, 20);
        sViewsWithIds.put(R.id.time_condition_zero_tv, 21);
        sViewsWithIds.put(R.id.title_bar_layout, 22);
        sViewsWithIds.put(R.id.title_text, 23);
        sViewsWithIds.put(R.id.trigger_type_tv, 24);
    }

    @NonNull
    private final android.widget.RelativeLayout mRootView;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings; invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public MainFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MainFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order from 1 to 24. Each cast must match the view class at that id
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.BackView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root view itself. Its plain tag is cleared here, and setRootTag then
        // stores this binding on root so it can be found from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one executeBindings pass right after construction.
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
            // Any nonzero value counts as pending, including the initial all-ones value.
            return mDirtyFlags != 0;
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change ever triggers a rebind.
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
