/*
 * Binds a layout whose root is a DrawerLayout holding twenty-eight id-tagged views, all handed to
 * AbstractDrawerHomeBinding. These are fourteen DrawerRightTextViews plus two RecyclerViews, a
 * ViewPager2, four ImageViews, four LinearLayouts, two TextViews and one plain View. The public
 * constructor lets mapBindings fill a twenty-nine-slot array. The private constructor casts every
 * slot, passes the DrawerLayout itself as one of the superclass's arguments, and then works
 * through the inherited drawerLayout field rather than a root field of its own. No variables
 * exist, so binding reduces to one dirty flag that invalidateAll raises and executeBindings
 * lowers.
 */
package com.peltalix.www.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public class DrawerHomeBinding extends AbstractDrawerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 28, with 0 left to the root. The private constructor reads slot 1 as
        // an ImageView, slot 8 as the ViewPager2 and slot 4 as a plain View.
        sViewsWithIds.put(R.id.w4, 1);
        sViewsWithIds.put(R.id.M7, 2);
        sViewsWithIds.put(R.id.y6, 3);
        sViewsWithIds.put(R.id.r8, 4);
        sViewsWithIds.put(R.id.L6, 5);
        sViewsWithIds.put(R.id.t5, 6);
        sViewsWithIds.put(R.id.q6, 7);
        sViewsWithIds.put(R.id.K8, 8);
        sViewsWithIds.put(R.id.y4, 9);
        sViewsWithIds.put(R.id.B4, 10);
        sViewsWithIds.put(R.id.x4, 11);
        sViewsWithIds.put(R.id.z6, 12);
        sViewsWithIds.put(R.id.V8, 13);
        sViewsWithIds.put(R.id.p7, 14);
        sViewsWithIds.put(R.id.Y6, 15);
        sViewsWithIds.put(R.id.s5, 16);
        sViewsWithIds.put(R.id.i, 17);
        sViewsWithIds.put(R.id.e5, 18);
        sViewsWithIds.put(R.id.U5, 19);
        sViewsWithIds.put(R.id.r1, 20);
        sViewsWithIds.put(R.id.p, 21);
        sViewsWithIds.put(R.id.Z2, 22);
        sViewsWithIds.put(R.id.I4, 23);
        sViewsWithIds.put(R.id.L8, 24);
        sViewsWithIds.put(R.id.D2, 25);
        sViewsWithIds.put(R.id.a, 26);
        sViewsWithIds.put(R.id.W4, 27);
        sViewsWithIds.put(R.id.b1, 28);
    }

    /**
     * Starting at -1 means a freshly built binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DrawerHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 29 is the 28 mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    // field changes are ignored
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the base class that no observed field changed, so field events
        // never trigger a rebind.
        return false;
    }

    // pending while the dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll write under, so a flag set on another thread is
        // seen here.
        synchronized(this) {
            // Any nonzero value counts as pending, whether the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    // the layout has no variables; every variable id is reported as set
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    // nothing to bind; only clears the dirty flag
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this is zero, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // sets the dirty flag, then calls requestRebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block, so the monitor is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    private DrawerHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 26 comes first,
        // and the DrawerLayout in slot 0 is the sixth.
        super(bindingComponent, root, 0
            , (com.peltalix.www.view.DrawerRightTextView) bindings[26]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[17]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[21]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[28]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[25]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[23]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[27]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[18]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.peltalix.www.view.DrawerRightTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The DrawerLayout is the root, so its tag is cleared through the inherited drawerLayout
        // field.
        this.drawerLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so requestRebind runs only on a fully built binding.
        invalidateAll();
    }

}
