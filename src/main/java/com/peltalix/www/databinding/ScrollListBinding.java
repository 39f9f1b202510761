/*
 * Declares the typed view references for layout R.layout.X: a RelativeLayout container, ten
 * LinearLayout rows, a title TextView, a footer LinearLayout and a RecyclerView. Static factories
 * create the binding from an existing view or by inflating the layout. All factories pass through
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id, and the library
 * creates the concrete binding that calls the protected constructor. The component-free overloads
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ScrollListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final LinearLayout row1Layout;
    @NonNull
    public final LinearLayout row2Layout;
    @NonNull
    public final LinearLayout row3Layout;
    @NonNull
    public final LinearLayout row4Layout;
    @NonNull
    public final LinearLayout row5Layout;
    @NonNull
    public final LinearLayout row6Layout;
    @NonNull
    public final LinearLayout row7Layout;
    @NonNull
    public final LinearLayout row8Layout;
    @NonNull
    public final LinearLayout row9Layout;
    @NonNull
    public final LinearLayout row10Layout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Declared last among the fields and received last by the constructor, after the footer
     * layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Eleven consecutive LinearLayout parameters (row1Layout through row10Layout, then
     * footerLayout after titleText) share one type. A subclass that passes them out of order still
     * compiles but binds each row field to the wrong view. Each field is assigned once here and
     * never changes.
     */
    protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootContainer, LinearLayout row1Layout, LinearLayout row2Layout, LinearLayout row3Layout, LinearLayout row4Layout, LinearLayout row5Layout, LinearLayout row6Layout, LinearLayout row7Layout, LinearLayout row8Layout, LinearLayout row9Layout, LinearLayout row10Layout, TextView titleText, LinearLayout footerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.row6Layout = row6Layout;
        this.row7Layout = row7Layout;
        this.row8Layout = row8Layout;
        this.row9Layout = row9Layout;
        this.row10Layout = row10Layout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }

    public static ScrollListBinding bind(@NonNull View view) {
        // Uses the default component, then takes the same path as the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes R.layout.X maps to a ScrollListBinding; any other binding class for
        // that layout throws ClassCastException here.
        return (ScrollListBinding) ViewDataBinding.bind(component, view, R.layout.X);
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object-component overload, so the layout is inflated with no parent and
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot go through as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the inflated views are added to root;
        // otherwise the caller must place the returned root view.
        return (ScrollListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent layout parameters are applied to the inflated
        // root.
        return (ScrollListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X, null, false, component);
    }
}
