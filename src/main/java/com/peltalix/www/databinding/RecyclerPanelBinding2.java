/*
 * Holds typed references to fifteen views of the R.layout.F1 layout, a RecyclerView among them,
 * and provides static factories to bind an existing tree or inflate the layout. The protected
 * constructor only stores the views it is given. A concrete subclass, created through bind or
 * inflateInternal, supplies them. The non-deprecated factories fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which accept the
 * component as an Object.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class RecyclerPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final LinearLayout llNine;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llFour;

    @NonNull
    public final LinearLayout llFive;

    @NonNull
    public final LinearLayout llSix;

    @NonNull
    public final LinearLayout llSeven;

    @NonNull
    public final LinearLayout llEight;

    /**
     * The parameter order differs from the field declaration order: titleLayout comes first and
     * rvList last. The parameter tv fills tvLabel, and action fills llAction. Eleven of the views
     * are LinearLayouts matched only by position, so two adjacent LinearLayout arguments swapped
     * in the caller would compile and bind the wrong containers.
     */
    protected RecyclerPanelBinding2(Object obj, View view, int i, RelativeLayout titleLayout,
            LinearLayout llOne, LinearLayout llTwo,
            LinearLayout llThree, TextView tvTitle, LinearLayout llFour, LinearLayout llFive, LinearLayout llSix,
            LinearLayout llSeven, LinearLayout llEight, LinearLayout llNine, TextView tv,
            TextView tvEmpty,
            LinearLayout action, RecyclerView rvList) {
        // As in the other bindings, i is passed through as the count of observable fields the
        // binding tracks.
        super(obj, view, i);
        this.titleLayout = titleLayout;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.tvTitle = tvTitle;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.llSeven = llSeven;
        this.llEight = llEight;
        this.llNine = llNine;
        this.tvLabel = tv;
        this.tvEmpty = tvEmpty;
        this.llAction = action;
        this.rvList = rvList;
    }

    /**
     * Uses the default component to bind a tree that was already inflated from R.layout.F1.
     */
    public static RecyclerPanelBinding2 bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast trusts that the binding resolved for R.layout.F1 is of this type.
     */
    @Deprecated
    public static RecyclerPanelBinding2 bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (RecyclerPanelBinding2) bind(obj, view, R.layout.F1);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z decides whether the inflated root is attached to viewGroup at once. With false, viewGroup
     * only provides layout parameters.
     */
    @NonNull
    public static RecyclerPanelBinding2 inflateViewAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        return inflateViewAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerPanelBinding2 inflateViewAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z, @Nullable Object obj) {
        return (RecyclerPanelBinding2) inflateInternal(layoutInflater, R.layout.F1, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static RecyclerPanelBinding2 inflateViewWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the caller adds getRoot() to a container itself.
        return (RecyclerPanelBinding2) inflateInternal(layoutInflater, R.layout.F1, null, false, obj);
    }
}
