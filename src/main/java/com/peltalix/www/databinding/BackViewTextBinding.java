/*
 * Exposes five views of layout C as public final fields that the constructor sets once: a
 * BackView, a RelativeLayout and three TextViews. Each public inflate or bind method supplies
 * DataBindingUtil's default component and forwards to a deprecated variant. That variant asks
 * ViewDataBinding to inflate or bind layout C and casts the result to this type, so every entry
 * point ends in the same layout.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.view.BackView;

public abstract class BackViewTextBinding extends ViewDataBinding {

    @NonNull
    public final BackView backView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    /**
     * titleView, subtitleView and footerView are all TextViews, placed second, fourth and fifth,
     * so only their position checks which field each one fills.
     */
    protected BackViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BackView backView, TextView titleView, RelativeLayout contentLayout, TextView subtitleView,
        TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @NonNull
    public static BackViewTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackViewTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (BackViewTextBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.C, null, false, component);
    }

    @NonNull
    public static BackViewTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackViewTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout C as the no-parent path; only the parent and the attach flag
        // differ.
        return (BackViewTextBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.C, root, attachToRoot, component);
    }

    public static BackViewTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackViewTextBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Attaches a binding to a view already inflated from layout C, without inflating a new
        // one.
        return (BackViewTextBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.C);
    }
}
