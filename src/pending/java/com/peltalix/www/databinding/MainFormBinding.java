package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binds a form screen with a title bar, detail texts, an input field and two radio groups under a
 * RelativeLayout root.
 */
public class MainFormBinding extends ChangeStopProfitLossBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three ids fill slots 1 to 23; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.first_item_layout, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.leading_detail_text, 6);
        sViewsWithIds.put(R.id.second_detail_text, 7);
        sViewsWithIds.put(R.id.third_detail_text, 8);
        sViewsWithIds.put(R.id.fourth_detail_text, 9);
        sViewsWithIds.put(R.id.fifth_detail_text, 10);
        sViewsWithIds.put(R.id.input_layout, 11);
        sViewsWithIds.put(R.id.input_edit, 12);
        sViewsWithIds.put(R.id.first_radio_group, 13);
        sViewsWithIds.put(R.id.first_radio, 14);
        sViewsWithIds.put(R.id.second_radio, 15);
        sViewsWithIds.put(R.id.second_group_layout, 16);
        sViewsWithIds.put(R.id.second_radio_group, 17);
        sViewsWithIds.put(R.id.third_radio, 18);
        sViewsWithIds.put(R.id.fourth_radio, 19);
        sViewsWithIds.put(R.id.second_group_text, 20);
        sViewsWithIds.put(R.id.option_image, 21);
        sViewsWithIds.put(R.id.separator_view, 22);
        sViewsWithIds.put(R.id.submit_button, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public MainFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 is the highest slot, 23, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MainFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's order, e.g. the submit button from slot 23 first and
        // the back view from slot 2 second; a wrong slot throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (com.peltalix.www.view.BackView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            );
        // The cast requires the root element to be a RelativeLayout, unlike ProfileFormBinding,
        // whose root is a LinearLayout.
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so hasPendingBindings returns true until the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports success for any variable id without storing a value.
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flag under the lock; no view is updated here.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
