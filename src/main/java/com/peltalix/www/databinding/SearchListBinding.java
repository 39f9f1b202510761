/*
 * Binds a LinearLayout-rooted layout to five views found by id, and hands them to
 * SearchActivityBinding. mapBindings fills a six-slot array with the root in slot 0. The private
 * constructor casts slots 1 to 5, in order, to a BackView, an EditText, two SkinCompatTextViews
 * and a RecyclerView. With no variables or observed fields, a binding pass only resets the dirty
 * flag.
 */
package com.peltalix.www.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

import skin.support.widget.SkinCompatTextView;

public class SearchListBinding extends SearchActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a pending pass is reported from construction until executeBindings
     * runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.l2, 2);
        sViewsWithIds.put(R.id.b5, 3);
        sViewsWithIds.put(R.id.r5, 4);
        sViewsWithIds.put(R.id.G6, 5);
    }

    public SearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be one more than the highest slot in sViewsWithIds, because slot 0 is
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock that hasPendingBindings and invalidateAll use
        // keeps the three consistent across threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting a bit makes hasPendingBindings true, and requestRebind schedules the pass that
        // clears it.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the superclass parameter order, 1 through 5. Each cast must
        // agree with the view type declared in the layout for that id.
        super(bindingComponent, root, 0, (BackView) bindings[1], (EditText) bindings[2], (SkinCompatTextView) bindings[3], (SkinCompatTextView) bindings[4], (RecyclerView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag and calling setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
