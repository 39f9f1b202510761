/*
 * Declares the typed view references for layout R.layout.K: a BackView, two RadioGroups, four
 * RadioButtons, a TextView label and two RelativeLayouts. It also offers static factories that
 * produce the binding. Every bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that same layout id. The library then builds the concrete
 * binding, which hands the views it found to the protected constructor here. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class RadioFilterBinding extends ViewDataBinding {

    @NonNull
    public final BackView backView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RadioButton firstOptionButton;
    @NonNull
    public final RadioButton secondOptionButton;
    @NonNull
    public final RadioGroup primaryOptionGroup;
    @NonNull
    public final TextView optionLabel;
    @NonNull
    public final RadioButton thirdOptionButton;
    @NonNull
    public final RadioButton fourthOptionButton;
    @NonNull
    public final RadioGroup secondaryOptionGroup;
    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Subclasses must pass views in exactly this parameter order. Several parameters share a type
     * (four RadioButton, two RadioGroup, two RelativeLayout), so a swap would still compile but
     * attach the wrong view to a field. The fields are final and keep these views for the
     * binding's lifetime.
     */
    protected RadioFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, BackView backView, RelativeLayout containerLayout, RadioButton firstOptionButton, RadioButton secondOptionButton, RadioGroup primaryOptionGroup, TextView optionLabel, RadioButton thirdOptionButton, RadioButton fourthOptionButton, RadioGroup secondaryOptionGroup, RelativeLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.containerLayout = containerLayout;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.primaryOptionGroup = primaryOptionGroup;
        this.optionLabel = optionLabel;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.secondaryOptionGroup = secondaryOptionGroup;
        this.bottomLayout = bottomLayout;
    }

    public static RadioFilterBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's result is cast to this type, so if R.layout.K maps to any other binding
        // class this fails with ClassCastException.
        return (RadioFilterBinding) ViewDataBinding.bind(component, view, R.layout.K);
    }

    @NonNull
    public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the overload taking an Object component, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and otherwise passes the caller's root and attachToRoot
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout is added to root only when root is non-null and attachToRoot is
        // true. Otherwise the caller must add the binding's root view itself.
        return (RadioFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RadioFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no parent layout parameters are applied and the returned root view
        // is unattached.
        return (RadioFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K, null, false, component);
    }
}
