/*
 * Binds a layout's seven views, root included, into CircleProgressBinding's fields and tracks
 * whether a rebind is pending, with no variables to bind. The public constructor maps views by id
 * into a seven-slot array. The private one casts and forwards six of them, keeps the root
 * LinearLayout and marks everything dirty; executeBindings later just resets the flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.CircleProgressView;

public class CircleProgressBinding2 extends CircleProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.M7, 1);
        sViewsWithIds.put(R.id.Y5, 2);
        sViewsWithIds.put(R.id.X5, 3);
        sViewsWithIds.put(R.id.W5, 4);
        sViewsWithIds.put(R.id.K7, 5);
        sViewsWithIds.put(R.id.h1, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CircleProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root and slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CircleProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if the inflated view in a slot is not the listed
        // type; for example, slot 3 must be a CircleProgressView.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (CircleProgressView) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses, since it has no variables or
                // observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
