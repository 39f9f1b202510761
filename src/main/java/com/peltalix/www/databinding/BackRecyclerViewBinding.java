/*
 * Concrete binding for layout R.layout.d, which maps seventeen identified views and passes them to
 * the FormWithBackBindingBase constructor. The public constructor collects them with mapBindings.
 * The private one casts each slot, tags the root and calls invalidateAll to mark one pending bind.
 * The layout declares no variables, so executeBindings only resets mDirtyFlags to 0, and
 * hasPendingBindings reports false from then on. Every flag access takes this object's lock, so
 * the writers and hasPendingBindings see one consistent value.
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
 * Binding with no variables for R.layout.d.
 */
public class BackRecyclerViewBinding extends FormWithBackBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 17. Slot 0 belongs to the root and is never listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Y6, 1);
        sViewsWithIds.put(R.id.M6, 2);
        sViewsWithIds.put(R.id.q0, 3);
        sViewsWithIds.put(R.id.u1, 4);
        sViewsWithIds.put(R.id.q9, 5);
        sViewsWithIds.put(R.id.down_gain_view, 6);
        sViewsWithIds.put(R.id.u3, 7);
        sViewsWithIds.put(R.id.down_price_view, 8);
        sViewsWithIds.put(R.id.edit_layout, 9);
        sViewsWithIds.put(R.id.remark_layout, 10);
        sViewsWithIds.put(R.id.remark_view, 11);
        sViewsWithIds.put(R.id.M7, 12);
        sViewsWithIds.put(R.id.title_view2, 13);
        sViewsWithIds.put(R.id.n9, 14);
        sViewsWithIds.put(R.id.up_gain_view, 15);
        sViewsWithIds.put(R.id.r3, 16);
        sViewsWithIds.put(R.id.up_price_view, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;

    /**
     * The value -1 sets every bit, so the binding reports pending work before any invalidation.
     */
    private long mDirtyFlags = -1L;

    public BackRecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is 17 mapped ids plus the root slot. If an id is added without raising this
        // number, mapBindings writes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BackRecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type that FormWithBackBindingBase expects at that parameter
        // position. A mismatch between the layout's view type and the cast throws
        // ClassCastException while the binding is being built. Slots of the same type, such as the
        // many TextView and LinearLayout entries, can be swapped without any compile error, so the
        // order here must match the superclass parameter order exactly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The layout's outermost view must be a LinearLayout, or this cast fails during
        // construction.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 1 and requests a rebind. executeBindings later clears the flag
        // without changing any view.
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
