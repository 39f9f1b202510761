/*
 * Holds ten TextViews and one LinearLayout of layout S0 as public final fields that the
 * constructor sets once. Each public inflate or bind supplies DataBindingUtil's default component
 * and forwards to a deprecated variant. That variant asks ViewDataBinding to inflate or bind
 * layout S0 and casts the result to this type, so both inflation paths and the bind path end in
 * the same layout.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MultiLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    /**
     * Eleven views arrive by position, with infoLayout eighth, after labelSeven. The compiler
     * treats the ten TextViews as interchangeable, so a swapped pair compiles and binds the wrong
     * label.
     */
    protected MultiLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
        TextView labelFive, TextView labelSix, TextView labelSeven, LinearLayout infoLayout,
        TextView labelEight, TextView labelNine, TextView labelTen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.infoLayout = infoLayout;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    @NonNull
    public static MultiLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root carries no layout params from a parent until it is
        // added to one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (MultiLabelBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.S0, null, false, component);
    }

    @NonNull
    public static MultiLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiLabelBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the same layout S0 as inflateWithComponent; only root and attachToRoot are
        // added.
        return (MultiLabelBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.S0, root, attachToRoot, component);
    }

    public static MultiLabelBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiLabelBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view of layout S0 using the given component, which may be null.
        return (MultiLabelBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.S0);
    }
}
