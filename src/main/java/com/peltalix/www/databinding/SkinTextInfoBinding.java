/*
 * Binds fifteen mapped views into SkinTextInfoBase's fields and tracks whether a rebind is
 * pending; most are TextViews, plus one SkinCompatTextView from the skin support library.
 * mapBindings sorts views into slots by id. The private constructor casts 14 of them into the
 * superclass in its parameter order and keeps the root LinearLayout. With no variables,
 * setVariable and executeBindings change nothing but the dirty flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import skin.support.widget.SkinCompatTextView;

public class SkinTextInfoBinding extends SkinTextInfoBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id i5 lands in slot 1, which the constructor casts to SkinCompatTextView.
        // The other slots hold TextViews, except slot 2, a LinearLayout, and slot 13, a
        // RelativeLayout.
        sViewsWithIds.put(R.id.i5, 1);
        sViewsWithIds.put(R.id.j3, 2);
        sViewsWithIds.put(R.id.o7, 3);
        sViewsWithIds.put(R.id.M1, 4);
        sViewsWithIds.put(R.id.O5, 5);
        sViewsWithIds.put(R.id.b9, 6);
        sViewsWithIds.put(R.id.Y0, 7);
        sViewsWithIds.put(R.id.V0, 8);
        sViewsWithIds.put(R.id.j9, 9);
        sViewsWithIds.put(R.id.H7, 10);
        sViewsWithIds.put(R.id.e9, 11);
        sViewsWithIds.put(R.id.c7, 12);
        sViewsWithIds.put(R.id.g1, 13);
        sViewsWithIds.put(R.id.N0, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SkinTextInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SkinTextInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first superclass argument is slot 14 and the last is slot 9, so a new view must be
        // placed where the superclass expects it, not appended by slot number.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (SkinCompatTextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, though nothing is stored.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so there is never a
        // change to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
