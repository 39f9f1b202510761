/*
 * Binds a form layout with a LinearLayout root to the views held by BindBankBinding: a BackView,
 * five EditText fields, a Button, three TextViews and a RelativeLayout. mapBindings fills a
 * 12-slot array, with the root at slot 0 and the eleven ids of sViewsWithIds at slots 1 to 11. The
 * private constructor casts each slot into the base fields. No variables are bound, so the dirty
 * flag only moves between pending and clear.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public class EditFormBinding extends BindBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slot 0 is taken by the root, so ids are numbered from 1. Any id added above 11 also
        // needs the size passed to mapBindings raised.
        sViewsWithIds.put(R.id.c4, 1);
        sViewsWithIds.put(R.id.o, 2);
        sViewsWithIds.put(R.id.M7, 3);
        sViewsWithIds.put(R.id.Y7, 4);
        sViewsWithIds.put(R.id.b, 5);
        sViewsWithIds.put(R.id.r, 6);
        sViewsWithIds.put(R.id.p, 7);
        sViewsWithIds.put(R.id.Z5, 8);
        sViewsWithIds.put(R.id.Q0, 9);
        sViewsWithIds.put(R.id.z, 10);
        sViewsWithIds.put(R.id.I6, 11);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * -1L makes the binding pending from construction; only executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing to any view, so the EditText contents stay as the
            // user or the layout left them.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Slot 5 (R.id.b) is passed first
        // and slot 2 (R.id.o) is the BackView. A layout view of another class at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[5], (BackView) bindings[2], (EditText) bindings[7], (EditText) bindings[6], (EditText) bindings[10], (EditText) bindings[9], (RelativeLayout) bindings[1], (EditText) bindings[8], (Button) bindings[11], (TextView) bindings[3], (TextView) bindings[4]);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings once the root is tagged.
        invalidateAll();
    }
}
