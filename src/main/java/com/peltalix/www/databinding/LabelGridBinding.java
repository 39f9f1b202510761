/*
 * Keeps eight TextViews and one LinearLayout of layout r0 as public final fields, each assigned
 * once in the constructor. Inflation and binding follow one path. Each public inflate or bind
 * supplies DataBindingUtil's default component and delegates to a deprecated variant, which calls
 * ViewDataBinding with layout r0 and casts the result back to this type.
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

public abstract class LabelGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * The LinearLayout is the fourth view argument, between labelThree and labelFour. The eight
     * TextViews share a type, so only their position decides which field each one lands in.
     */
    protected LabelGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelOne, TextView labelTwo, TextView labelThree, LinearLayout infoLayout,
        TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
        TextView labelEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.infoLayout = infoLayout;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    @NonNull
    public static LabelGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the returned root to
        // a container itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LabelGridBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (LabelGridBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.r0, null, false, component);
    }

    @NonNull
    public static LabelGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LabelGridBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through unchanged to the inflation of layout r0.
        return (LabelGridBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.r0, root, attachToRoot, component);
    }

    public static LabelGridBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LabelGridBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from layout r0; the cast assumes that layout.
        return (LabelGridBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.r0);
    }
}
