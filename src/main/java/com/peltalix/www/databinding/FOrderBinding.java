/*
 * Exposes seven child views of a LinearLayout root as public final fields: one CheckBox, three
 * Buttons and three RecyclerViews, all located by id through mapBindings. The constructor reads
 * each from its fixed slot, tags the root with this binding and schedules a rebind. Nothing is
 * bound by expression, so the later executeBindings call only clears the dirty flag, and callers
 * attach listeners and adapters to the fields themselves.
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
 * Binding with no variables for R.layout.e0, the order page: price, lots, close flag, buy / sell / cancel, and the
 * positions, working orders and fills lists.
 */
public class FOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 follow the order of the field assignments in the constructor. For example,
     * R.id.order_close lands in slot 1 and becomes closeCheck, and R.id.deal_list lands in slot 7
     * and becomes dealList.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_close, 1);
        sViewsWithIds.put(R.id.order_buy, 2);
        sViewsWithIds.put(R.id.order_sell, 3);
        sViewsWithIds.put(R.id.order_cancel, 4);
        sViewsWithIds.put(R.id.position_list, 5);
        sViewsWithIds.put(R.id.entrust_list, 6);
        sViewsWithIds.put(R.id.deal_list, 7);
    }

    /**
     * Each field is assigned once in the constructor, from bindings[1] through bindings[7], and
     * never reassigned.
     */
    @NonNull public final android.widget.CheckBox closeCheck;
    @NonNull public final android.widget.Button buyButton;
    @NonNull public final android.widget.Button sellButton;
    @NonNull public final android.widget.Button cancelButton;
    @NonNull public final androidx.recyclerview.widget.RecyclerView positionList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView entrustList;
    @NonNull public final androidx.recyclerview.widget.RecyclerView dealList;

    @NonNull
    private final android.widget.LinearLayout mRootView;

    private long mDirtyFlags = -1L;

    public FOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Each cast must match the view class used for that id in the layout; otherwise
        // construction throws ClassCastException.
        this.closeCheck = (android.widget.CheckBox) bindings[1];
        this.buyButton = (android.widget.Button) bindings[2];
        this.sellButton = (android.widget.Button) bindings[3];
        this.cancelButton = (android.widget.Button) bindings[4];
        this.positionList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.entrustList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.dealList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mRootView.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings has run after the most recent
            // invalidateAll.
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
