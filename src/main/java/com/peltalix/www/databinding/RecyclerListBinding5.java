/*
 * Binds a layout rooted at a RelativeLayout, holding a title bar, a header row, a set of item rows
 * and a RecyclerView, to the parent binding. mapBindings first gathers the root and fifteen
 * id-bearing views into a sixteen-slot array; the private constructor casts the slots into the
 * parent's parameters, tags the root and calls invalidateAll. No fields are observed and no values
 * are bound, so a pass only clears dirtyFlags, which all three flag methods guard with the
 * instance lock.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RecyclerListBinding5 extends RecyclerPanelBinding2  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot numbers 1 to 15 index the array from mapBindings; 0 is the root.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.listTitleText, 2);
        viewIdMap.put(R.id.headerLayout, 3);
        viewIdMap.put(R.id.item1, 4);
        viewIdMap.put(R.id.item2, 5);
        viewIdMap.put(R.id.item4, 6);
        viewIdMap.put(R.id.item6, 7);
        viewIdMap.put(R.id.item7, 8);
        viewIdMap.put(R.id.item9, 9);
        viewIdMap.put(R.id.item11, 10);
        viewIdMap.put(R.id.item13, 11);
        viewIdMap.put(R.id.item15, 12);
        viewIdMap.put(R.id.item16, 13);
        viewIdMap.put(R.id.item17, 14);
        viewIdMap.put(R.id.recyclerView, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RecyclerListBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 equals the root slot plus fifteen ids; lowering it below 16 would put recyclerView's
        // slot out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private RecyclerListBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: 1, then 4 through 14, then 2, 3 and 15,
        // so recyclerView comes last. Slots 7 and 14 are cast to TextView and the other item slots
        // to LinearLayout, so each cast must match the view in the layout.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Records this binding on the root so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, even the starting -1, means a pass is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view value is written.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it inline.
        requestRebind();
    }
}
