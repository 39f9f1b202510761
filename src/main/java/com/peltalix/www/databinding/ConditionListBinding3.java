/*
 * Declares the typed view fields of one layout's binding and the static entry points that inflate
 * or bind that layout. Every inflate overload ends in inflateInternal with R.layout.T, and every
 * bind overload ends in the library's bind with the same layout id. Whatever binding comes back is
 * cast to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;
import com.peltalix.www.view.ConditionRv;

public abstract class ConditionListBinding3 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView imageLeft;

    @NonNull
    public final BackView backView;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ConditionRv conditionList;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView imageRight;

    /**
     * Concrete subclasses pass views in this order after mapping the layout; the fields are final,
     * so they are set once here and stay the same views for the binding's life.
     */
    protected  ConditionListBinding3(Object bindingComponent, View root, int localFieldCount
        , TextView imageLeft
        , BackView backView
        , RelativeLayout layoutRoot
        , ConditionRv conditionList
        , TextView textTitle
        , TextView imageRight
    ) {
        // The base class sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.backView = backView;
        this.layoutRoot = layoutRoot;
        this.conditionList = conditionList;
        this.textTitle = textTitle;
        this.imageRight = imageRight;
    }


    @NonNull
    public static ConditionListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConditionListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConditionListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConditionListBinding3)inflateInternal(inflater, R.layout.T, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ConditionListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the layout is inflated without being attached, so the
        // caller must add the root view itself.
        return (ConditionListBinding3)inflateInternal(inflater, R.layout.T, null, false, component);
    }
    public static ConditionListBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConditionListBinding3 bind(@NonNull View view, @Nullable Object component) {
        // The layout id R.layout.T tells the library which binding to build for this view.
        return (ConditionListBinding3)bind(component, view, R.layout.T);
    }
}
