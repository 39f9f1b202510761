/*
 * Binds a form layout rooted at a RelativeLayout, with a title bar, a close image, rows of frames
 * holding labels or an input field, and two buttons, to the parent binding. mapBindings first
 * collects the root and twenty-six id-bearing views into a 27-slot array, then the private
 * constructor casts each slot into the parent's parameters, clears and resets the root's tag and
 * calls invalidateAll. No fields are observed and no values are set, so a pass only resets
 * dirtyFlags, shared by invalidateAll, executeBindings and hasPendingBindings under the instance
 * lock.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RelativeFormBinding extends ContentLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each id maps to one array slot from 1 to 26; slot 0 is the root.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.popTitleText, 2);
        viewIdMap.put(R.id.closeImage, 3);
        viewIdMap.put(R.id.item2, 4);
        viewIdMap.put(R.id.infoText8, 5);
        viewIdMap.put(R.id.infoText6, 6);
        viewIdMap.put(R.id.item3, 7);
        viewIdMap.put(R.id.item4, 8);
        viewIdMap.put(R.id.fieldFrame4, 9);
        viewIdMap.put(R.id.fieldText4, 10);
        // Frames and the view inside each frame take adjacent slots, such as fieldFrame8 at 11 and
        // fieldText8 at 12.
        viewIdMap.put(R.id.fieldFrame8, 11);
        viewIdMap.put(R.id.fieldText8, 12);
        viewIdMap.put(R.id.fieldFrame6, 13);
        viewIdMap.put(R.id.fieldInput6, 14);
        viewIdMap.put(R.id.item5, 15);
        viewIdMap.put(R.id.item7, 16);
        viewIdMap.put(R.id.fieldFrame9, 17);
        viewIdMap.put(R.id.fieldText9, 18);
        viewIdMap.put(R.id.item9, 19);
        viewIdMap.put(R.id.fieldFrame11, 20);
        viewIdMap.put(R.id.fieldText11, 21);
        viewIdMap.put(R.id.item10, 22);
        viewIdMap.put(R.id.item11, 23);
        viewIdMap.put(R.id.confirmButton, 24);
        viewIdMap.put(R.id.actionButton, 25);
        viewIdMap.put(R.id.infoText11, 26);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RelativeFormBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 27 equals the root slot plus twenty-six ids, one above the highest slot, 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }

    private RelativeFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order: bindings[24], the confirmButton slot,
        // first as a Button and bindings[25], the actionButton slot, seventeenth. bindings[14]
        // must be an EditText and bindings[3] an ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[25]
                , (android.widget.EditText) bindings[14]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.FrameLayout) bindings[20]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the view can return it later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 lasts only until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Reports no change for any field, so no field update ever triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1, means a pass is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no values to write, resetting the flags is all a pass does.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Requests a later executeBindings rather than running it in this call.
        requestRebind();
    }
}
