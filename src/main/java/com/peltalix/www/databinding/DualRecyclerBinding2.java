/*
 * Declares the five view fields of a layout holding a BackView, a RelativeLayout, two
 * RecyclerViews and a TextView, plus static ways to inflate or bind that layout. Each inflate
 * overload reaches inflateInternal with R.layout.G, and each bind overload reaches the library's
 * bind with the same id. The result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class DualRecyclerBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final BackView backView;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerFirst;

    @NonNull
    public final RecyclerView recyclerSecond;

    @NonNull
    public final TextView textEmpty;

    /**
     * Subclasses supply the mapped views. The fields are final and public, so callers reach the
     * views directly and the set never changes after construction.
     */
    protected  DualRecyclerBinding2(Object bindingComponent, View root, int localFieldCount
        , BackView backView
        , RelativeLayout layoutRoot
        , RecyclerView recyclerFirst
        , RecyclerView recyclerSecond
        , TextView textEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backView = backView;
        this.layoutRoot = layoutRoot;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.textEmpty = textEmpty;
    }


    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DualRecyclerBinding2)inflateInternal(inflater, R.layout.G, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DualRecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is not attached to any parent; the caller adds binding.getRoot() where
        // needed.
        return (DualRecyclerBinding2)inflateInternal(inflater, R.layout.G, null, false, component);
    }
    public static DualRecyclerBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DualRecyclerBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout id R.layout.G tells the library which binding to build for this view.
        return (DualRecyclerBinding2)bind(component, view, R.layout.G);
    }
}
