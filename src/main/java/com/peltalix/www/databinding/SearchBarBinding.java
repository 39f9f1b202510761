/*
 * Declares the typed view references for layout R.layout.x: a header RelativeLayout, a BackView,
 * three TextViews at the top, a content LinearLayout, a RecyclerView and a footer LinearLayout
 * with its TextView. Static bind and inflate factories create the binding through ViewDataBinding,
 * and the library's concrete binding passes the found views to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.peltalix.www.view.BackView;

public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final BackView backView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;

    /**
     * Four TextView parameters (titleText, subtitleText, captionText, footerText) and two
     * LinearLayouts share types, so their order here must match the caller's casts exactly.
     * Otherwise text lands in the wrong view without any compile error.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, BackView backView, TextView subtitleText, TextView captionText, RelativeLayout headerLayout, LinearLayout contentLayout, RecyclerView recyclerView, LinearLayout footerLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backView = backView;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public static SearchBarBinding bind(@NonNull View view) {
        // Adds the default component and continues in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchBarBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.x is a different resource from the R.layout.X used by ScrollListBinding,
        // because resource names are case sensitive. The cast fails with ClassCastException if
        // this layout maps to another binding class.
        return (SearchBarBinding) ViewDataBinding.bind(component, view, R.layout.x);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the Object-component overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Views are added to root only if root is non-null and attachToRoot is true.
        return (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root view has no parent and no parent layout parameters applied.
        return (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x, null, false, component);
    }
}
