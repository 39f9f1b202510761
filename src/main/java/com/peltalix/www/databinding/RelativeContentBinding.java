/*
 * Binds a layout rooted at a RelativeLayout, made of a title bar and many rows of frames, labels,
 * text fields, radio choices and buttons, to the parent binding. The public constructor has
 * mapBindings fill a 46-slot array from the root and forty-five mapped ids; the private
 * constructor casts those slots into the parent's parameters in its order, clears and resets the
 * root's tag and marks the binding dirty. No field is observed and no value is written, so
 * executeBindings only resets dirtyFlags, which invalidateAll sets and hasPendingBindings reads
 * under synchronized(this).
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RelativeContentBinding extends ConditionPopBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 45 must be unique, and each must stay below the count passed to mapBindings.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.popTitleText, 2);
        viewIdMap.put(R.id.S1, 3);
        viewIdMap.put(R.id.item2, 4);
        viewIdMap.put(R.id.O5, 5);
        viewIdMap.put(R.id.infoText8, 6);
        viewIdMap.put(R.id.P5, 7);
        viewIdMap.put(R.id.item3, 8);
        viewIdMap.put(R.id.item4, 9);
        viewIdMap.put(R.id.M6, 10);
        viewIdMap.put(R.id.r1, 11);
        viewIdMap.put(R.id.z9, 12);
        viewIdMap.put(R.id.fieldInput6, 13);
        viewIdMap.put(R.id.infoText6, 14);
        viewIdMap.put(R.id.item5, 15);
        viewIdMap.put(R.id.item7, 16);
        viewIdMap.put(R.id.fieldFrame4, 17);
        viewIdMap.put(R.id.M1, 18);
        viewIdMap.put(R.id.infoText16, 19);
        viewIdMap.put(R.id.J9, 20);
        viewIdMap.put(R.id.fieldText8, 21);
        viewIdMap.put(R.id.z0, 22);
        viewIdMap.put(R.id.y0, 23);
        viewIdMap.put(R.id.item8, 24);
        viewIdMap.put(R.id.item9, 25);
        // The radio group and its two buttons take consecutive slots 26, 27 and 28, and are cast
        // to RadioGroup and RadioButton below.
        viewIdMap.put(R.id.choiceGroup, 26);
        viewIdMap.put(R.id.choiceButton, 27);
        viewIdMap.put(R.id.singleChoiceButton, 28);
        viewIdMap.put(R.id.item10, 29);
        viewIdMap.put(R.id.item11, 30);
        viewIdMap.put(R.id.X3, 31);
        viewIdMap.put(R.id.fieldText5, 32);
        viewIdMap.put(R.id.item12, 33);
        viewIdMap.put(R.id.item13, 34);
        viewIdMap.put(R.id.q5, 35);
        viewIdMap.put(R.id.B0, 36);
        viewIdMap.put(R.id.fieldText2, 37);
        viewIdMap.put(R.id.item14, 38);
        viewIdMap.put(R.id.item15, 39);
        viewIdMap.put(R.id.d, 40);
        viewIdMap.put(R.id.fieldText10, 41);
        viewIdMap.put(R.id.f7, 42);
        viewIdMap.put(R.id.fieldText12, 43);
        viewIdMap.put(R.id.L6, 44);
        viewIdMap.put(R.id.q0, 45);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RelativeContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 46 slots: slot 0 for the root and 1 to 45 for the mapped ids; an id missing from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includedLayouts, viewIdMap));
    }

    private RelativeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast list follows the parent constructor's parameters, not the slots: bindings[45]
        // and bindings[44], the two highest slots, come first as Buttons, and bindings[23] third
        // as an EditText. Slots 8, 15, 24, 29, 33 and 38 are passed as plain View, so any view
        // type fits them, while every other slot must hold the class cast here or a
        // ClassCastException follows.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[45]
                , (android.widget.Button) bindings[44]
                , (android.widget.EditText) bindings[23]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.view.View) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.view.View) bindings[24]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.view.View) bindings[29]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.view.View) bindings[33]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.view.View) bindings[38]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[35]
                , (android.widget.EditText) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.RadioGroup) bindings[26]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[41]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.FrameLayout) bindings[42]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings needed to find it.
        this.rootLayout.setTag(null);
        // Makes this binding the root's tag so it can be read back from the view later.
        setRootTag(root);
        // dirtyFlags is already -1 from its initializer, which runs right after super(); this call
        // sets it to 1 and requests the first pass.
        invalidateAll();
    }
    /**
     * Written only inside synchronized(this) once the constructor has run.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false for every field id, so no field update marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so after this hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Keeps no variable and reports success for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of calling it now.
        requestRebind();
    }
}
