/*
 * Binds a layout rooted at a LinearLayout to eighteen id-bearing views, mostly TextViews, and
 * passes them to the parent binding without observing fields or setting values. The public
 * constructor has mapBindings collect the views into an array indexed by viewIdMap; the private
 * constructor hands those slots to the parent, tags the root and schedules a first pass.
 * dirtyFlags is the only mutable state, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, all inside synchronized(this).
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class ContentLayoutBinding2 extends ContentLayoutBindingBase {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot numbers run 1 to 18 and must stay unique, since two ids on one slot would leave one
        // view unmapped.
        viewIdMap.put(com.peltalix.www.R.id.titleBar, 1);
        viewIdMap.put(com.peltalix.www.R.id.infoText8, 2);
        viewIdMap.put(R.id.infoLayout2, 3);
        viewIdMap.put(R.id.fieldText4, 4);
        viewIdMap.put(R.id.infoText12, 5);
        viewIdMap.put(R.id.infoText1, 6);
        viewIdMap.put(R.id.infoText9, 7);
        viewIdMap.put(R.id.infoText14, 8);
        viewIdMap.put(R.id.dividerLine, 9);
        viewIdMap.put(R.id.infoText13, 10);
        viewIdMap.put(R.id.infoText15, 11);
        viewIdMap.put(R.id.infoText5, 12);
        viewIdMap.put(R.id.infoText2, 13);
        viewIdMap.put(R.id.infoLayout1, 14);
        viewIdMap.put(R.id.infoText17, 15);
        viewIdMap.put(R.id.infoText4, 16);
        viewIdMap.put(R.id.infoText7, 17);
        viewIdMap.put(R.id.infoText3, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ContentLayoutBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 slots: index 0 for the root and 1 to 18 for the ids above; a view whose id is absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private ContentLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here matches the parent constructor, not the slots: bindings[6], the infoText1
        // slot, comes first and bindings[13], infoText2, second. Slot 9, dividerLine, goes over as
        // a plain View.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, but the constructor's invalidateAll runs after this initializer and sets it to
     * 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Reports no change for every observed field, so no field update marks this binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; after this pass hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
