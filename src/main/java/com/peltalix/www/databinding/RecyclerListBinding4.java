/*
 * Binds a RelativeLayout-rooted layout with a title bar, a header text, a container of eight item
 * layouts and a RecyclerView, and passes those twelve mapped views to PositionRvBinding2. No data
 * is bound. Construction maps the tree once, passes the views, tags the root and requests one
 * rebind. executeBindings then only clears the dirty flag, and hasPendingBindings and
 * invalidateAll read and set that flag under the same lock.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RecyclerListBinding4 extends PositionRvBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12, plus the root at slot 0, give the array size 13 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.header_title_text, 2);
        sViewsWithIds.put(R.id.item_container_layout, 3);
        sViewsWithIds.put(R.id.first_item_layout, 4);
        sViewsWithIds.put(R.id.second_item_layout, 5);
        sViewsWithIds.put(R.id.third_item_layout, 6);
        sViewsWithIds.put(R.id.fourth_item_layout, 7);
        sViewsWithIds.put(R.id.fifth_item_layout, 8);
        sViewsWithIds.put(R.id.sixth_item_layout, 9);
        sViewsWithIds.put(R.id.seventh_item_layout, 10);
        sViewsWithIds.put(R.id.eighth_item_layout, 11);
        sViewsWithIds.put(R.id.position_list, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    // runtime
    private long mDirtyFlags = -1;
    public RecyclerListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. The title bar comes from slot 1, then the eight
        // item layouts from slots 4 to 11, then the header from slot 2, the container from slot 3
        // and the list from slot 12. The superclass parameter order decides this, so a new view
        // must go in at its parameter position with its own slot index.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so the first scheduled executeBindings runs and resets the
        // flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set without storing it.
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
        // No local fields are observed, so field changes never schedule a rebind.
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
