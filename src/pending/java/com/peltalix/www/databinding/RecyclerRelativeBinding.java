/*
 * Concrete binding for a RelativeLayout root that resolves thirteen views by ID and passes them to
 * RecyclerListBinding. The views are one RelativeLayout, eight LinearLayouts, three TextViews and
 * a RecyclerView. The constructor maps the tree into a 14-slot array, fills the parent's fields,
 * tags the root with this binding and marks it dirty. setVariable, onFieldChange and
 * executeBindings carry no data, so the binding's only state is its dirty flag.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class RecyclerRelativeBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.c4, 1);
        viewsWithIds.put(R.id.A4, 2);
        viewsWithIds.put(R.id.B6, 3);
        viewsWithIds.put(R.id.d4, 4);
        viewsWithIds.put(R.id.e4, 5);
        viewsWithIds.put(R.id.g4, 6);
        viewsWithIds.put(R.id.i4, 7);
        viewsWithIds.put(R.id.j4, 8);
        viewsWithIds.put(R.id.l4, 9);
        viewsWithIds.put(R.id.n4, 10);
        viewsWithIds.put(R.id.p4, 11);
        viewsWithIds.put(R.id.r4, 12);
        viewsWithIds.put(R.id.G6, 13);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RecyclerRelativeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds
        ));
    }

    private RecyclerRelativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent as 1, 4 to 12, 2, 3, 13. The RelativeLayout R.id.c4 comes first,
        // the RecyclerView R.id.G6 comes last, and R.id.A4 and R.id.B6 sit just before it. Eight
        // arguments are LinearLayouts, so a slot swapped among them would compile but bind the
        // wrong field.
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
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing this tag and then calling setRootTag(root) leaves this binding as the root
        // view's tag. That tag is what lets DataBindingUtil.getBinding find this instance again
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
