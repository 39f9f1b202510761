/*
 * Binds a layout whose root is a LinearLayout to thirteen child views found by id, and hands them
 * to the CheckableSettingBase superclass. The public constructor asks mapBindings for a
 * fourteen-slot array: slot 0 is the root, and slots 1 to 13 come from the ids in the static
 * table. The private constructor then casts each slot to its view type. No variables or observable
 * fields are bound, so the dirty flag only records whether a binding pass is still owed after
 * construction or invalidateAll.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class CheckableSettingBinding extends CheckableSettingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which has every bit set, so hasPendingBindings reports true until the first
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each value is a slot in the array that mapBindings returns. The numbers 1 to 13 are each
        // used once, which matches the array size of 14 passed below.
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.M7, 2);
        sViewsWithIds.put(R.id.f, 3);
        sViewsWithIds.put(R.id.L6, 4);
        sViewsWithIds.put(R.id.choose_company, 5);
        sViewsWithIds.put(R.id.s2, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.L0, 8);
        sViewsWithIds.put(R.id.l3, 9);
        sViewsWithIds.put(R.id.iv_captcha, 10);
        sViewsWithIds.put(R.id.register, 11);
        sViewsWithIds.put(R.id.forget_password, 12);
        sViewsWithIds.put(R.id.login, 13);
    }

    public CheckableSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot in sViewsWithIds, because slot 0
        // holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting any bit makes hasPendingBindings true, and requestRebind then schedules
            // executeBindings, which clears the flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckableSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in numeric order, so bindings[5]
        // comes first and bindings[13] is twelfth. Any change to the id table means rechecking
        // every index and cast here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (TextView) bindings[3], (BackView) bindings[1], (CheckBox) bindings[8], (EditText) bindings[6], (EditText) bindings[7], (TextView) bindings[12], (ImageView) bindings[10], (EditText) bindings[9], (Button) bindings[13], (TextView) bindings[11], (ImageView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
