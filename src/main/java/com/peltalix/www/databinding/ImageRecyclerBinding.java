/*
 * Exposes ten views of layout c0 as public final fields: two RelativeLayouts, four TextViews, two
 * RecyclerViews and two FrameLayouts. The constructor stores them once. The public factories
 * (inflate with or without a parent, and bind) fill in DataBindingUtil's default component. They
 * then hand off to a deprecated variant, which asks ViewDataBinding to inflate or bind layout c0
 * and casts the result to this type.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView iconLeft;

    @NonNull
    public final TextView iconRight;

    @NonNull
    public final RecyclerView topRecyclerView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView footerText;

    /**
     * Ten views go in by position; several share a type (four TextViews, two RecyclerViews,
     * two FrameLayouts, two RelativeLayouts), so a wrong order compiles and binds the wrong view.
     */
    protected ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout headerLayout, TextView iconLeft, TextView iconRight,
        RecyclerView topRecyclerView, FrameLayout overlayFrame, TextView titleView,
        RecyclerView bottomRecyclerView, RelativeLayout footerLayout, FrameLayout bottomFrame,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.topRecyclerView = topRecyclerView;
        this.overlayFrame = overlayFrame;
        this.titleView = titleView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.footerLayout = footerLayout;
        this.bottomFrame = bottomFrame;
        this.footerText = footerText;
    }

    @NonNull
    public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-taking overload, called with a null parent and attachToRoot false.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageRecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Reached from inflate; it passes a null parent, so the new root is not attached to
        // anything.
        return (ImageRecyclerBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.c0, null, false, component);
    }

    @NonNull
    public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Both inflate overloads resolve to layout c0 and differ only in the parent and the attach
        // flag.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageRecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ImageRecyclerBinding)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.c0, root, attachToRoot, component);
    }

    public static ImageRecyclerBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating a new one; the cast expects the view to
        // come from layout c0.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageRecyclerBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Any component passed here, including null, goes to ViewDataBinding.bind unchanged.
        return (ImageRecyclerBinding)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.c0);
    }
}
