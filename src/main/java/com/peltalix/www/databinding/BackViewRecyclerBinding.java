/*
 * Holds five named views of layout p as public final fields that the constructor sets once: a
 * BackView, two RecyclerViews, a RelativeLayout and a TextView. The static factories come in
 * pairs. Each public inflate or bind overload supplies DataBindingUtil's default component and
 * delegates to a deprecated variant, which calls ViewDataBinding with layout p and casts the
 * result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.view.BackView;

public abstract class BackViewRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final BackView backView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView secondaryRecyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * recyclerView and secondaryRecyclerView share a type, so swapping their arguments still
     * compiles but exposes each list under the other's name.
     */
    protected BackViewRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BackView backView, RecyclerView recyclerView,
        RelativeLayout contentLayout, RecyclerView secondaryRecyclerView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static BackViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new root gets no layout params
        // from a parent until the caller adds it to one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackViewRecyclerBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BackViewRecyclerBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.p, null, false, component);
    }

    @NonNull
    public static BackViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BackViewRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with a null root the flag
        // has no effect.
        return (BackViewRecyclerBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.p, root, attachToRoot, component);
    }

    public static BackViewRecyclerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackViewRecyclerBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view instead of creating one; the cast assumes the view was
        // inflated from layout p.
        return (BackViewRecyclerBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.p);
    }
}
