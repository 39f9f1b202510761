/*
 * Declares nine public view fields for one layout and static helpers to inflate or bind it; the
 * fields include a BackView, an ImageView and several RelativeLayout and LinearLayout containers.
 * All inflate overloads lead to inflateInternal with R.layout.t, and both bind overloads lead to
 * the library's bind with R.layout.t. Each casts the returned binding to this type.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class ViewLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final BackView backView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RelativeLayout layoutBody;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final LinearLayout layoutExtra;

    /**
     * Concrete bindings call this with views taken from their mapped slots; parameter order here
     * decides which view each field gets.
     */
    protected  ViewLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textPrimary
        , RelativeLayout layoutHeader
        , TextView textSecondary
        , BackView backView
        , ImageView imageIcon
        , RelativeLayout layoutBody
        , LinearLayout layoutFooter
        , TextView textFooter
        , LinearLayout layoutExtra
    ) {
        // The base class keeps the root and sizes its observed-field tracking from
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.textPrimary = textPrimary;
        this.layoutHeader = layoutHeader;
        this.textSecondary = textSecondary;
        this.backView = backView;
        this.imageIcon = imageIcon;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.textFooter = textFooter;
        this.layoutExtra = layoutExtra;
    }


    @NonNull
    public static ViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default component, so callers without a component of
        // their own use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (ViewLayoutBinding)inflateInternal(inflater, R.layout.t, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewLayoutBinding)inflateInternal(inflater, R.layout.t, null, false, component);
    }
    public static ViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The non-deprecated bind(View) lands here with the default component.
        return (ViewLayoutBinding)bind(component, view, R.layout.t);
    }
}
