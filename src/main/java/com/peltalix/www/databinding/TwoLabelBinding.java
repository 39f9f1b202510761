/*
 * Holds two TextViews of layout F0, titleView and subtitleView, as public final fields that the
 * constructor sets once. The public inflate and bind methods add DataBindingUtil's default
 * component. They then forward to deprecated variants that inflate or bind layout F0 through
 * ViewDataBinding and cast the result to this type.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Both views are TextViews, so the order of the two arguments alone decides which one becomes
     * the title.
     */
    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places the returned root.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (TwoLabelBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.F0, null, false, component);
    }

    @NonNull
    public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoLabelBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag pass through unchanged.
        return (TwoLabelBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.F0, root, attachToRoot, component);
    }

    public static TwoLabelBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoLabelBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from layout F0; the cast assumes that layout.
        return (TwoLabelBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.F0);
    }
}
