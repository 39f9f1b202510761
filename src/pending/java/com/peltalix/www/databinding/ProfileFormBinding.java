/*
 * Binds a LinearLayout-rooted form and passes twenty views to ProfileFormBindingBase. The form has
 * a header, five detail texts, an input field, two radio groups of two buttons each, an option
 * image, a separator, a submit button and a PositionRv list. No data is bound. The only runtime
 * state is the dirty flag, which invalidateAll sets during construction and executeBindings
 * clears, both under the instance lock.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ProfileFormBinding extends ProfileFormBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The second radio group is in slot 13, its buttons follow in slots 14 and 15, and its
        // text is in slot 16. Twenty ids plus the root give the array size 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.first_detail_text, 2);
        sViewsWithIds.put(R.id.second_detail_text, 3);
        sViewsWithIds.put(R.id.third_detail_text, 4);
        sViewsWithIds.put(R.id.fourth_detail_text, 5);
        sViewsWithIds.put(R.id.fifth_detail_text, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.input_edit, 8);
        sViewsWithIds.put(R.id.first_radio_group, 9);
        sViewsWithIds.put(R.id.first_radio, 10);
        sViewsWithIds.put(R.id.second_radio, 11);
        sViewsWithIds.put(R.id.second_group_layout, 12);
        sViewsWithIds.put(R.id.second_radio_group, 13);
        sViewsWithIds.put(R.id.third_radio, 14);
        sViewsWithIds.put(R.id.fourth_radio, 15);
        sViewsWithIds.put(R.id.second_group_text, 16);
        sViewsWithIds.put(R.id.option_image, 17);
        sViewsWithIds.put(R.id.separator_view, 18);
        sViewsWithIds.put(R.id.submit_button, 19);
        sViewsWithIds.put(R.id.position_list, 20);
    }
    // views
    @NonNull
    private final LinearLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public ProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not the slots: submit_button (slot 19)
        // comes first and first_radio (slot 10) comes last. header_text is cast to
        // SkinCompatTextView and position_list to PositionRv, so the layout must use those
        // classes. Several arguments share a type, such as the RadioButtons from slots 15, 11, 14
        // and 10, so a wrong index would still compile and bind the wrong button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (skin.support.widget.SkinCompatTextView) bindings[1]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.peltalix.www.view.PositionRv) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioButton) bindings[10]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag becomes 1, and requestRebind schedules executeBindings, which sets it back
            // to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
