/*
 * Concrete binding for a LinearLayout root holding ten TextViews and one LinearLayout, which it
 * finds by ID and hands to MultiLabelBinding. The constructor maps the tree once into a 12-slot
 * array, fills the parent's fields and tags the root. It then calls invalidateAll, which sets the
 * dirty flag and requests executeBindings. No data flows in: setVariable reports success for any
 * ID without keeping the value, onFieldChange always returns false, and executeBindings only
 * clears the flag.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class TextGridBinding2 extends MultiLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot numbers 1 to 11 index the array mapBindings returns; slot 0 is the root, so the
        // array size is 12.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.j3, 1);
        viewsWithIds.put(R.id.i5, 2);
        viewsWithIds.put(R.id.u2, 3);
        viewsWithIds.put(R.id.Z0, 4);
        viewsWithIds.put(R.id.a1, 5);
        viewsWithIds.put(R.id.M1, 6);
        viewsWithIds.put(R.id.F1, 7);
        viewsWithIds.put(R.id.I8, 8);
        viewsWithIds.put(R.id.n5, 9);
        viewsWithIds.put(R.id.C2, 10);
        viewsWithIds.put(R.id.h3, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TextGridBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds
        ));
    }
    private TextGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. The eighth argument,
        // slot 1 (R.id.j3), is the only LinearLayout, and the first two are R.id.Z0 and R.id.a1.
        // Ten arguments share the TextView type, so reordering these lines would hand a view to
        // the wrong parent field without a compile error.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
