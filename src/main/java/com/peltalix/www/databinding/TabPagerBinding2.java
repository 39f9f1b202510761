/*
 * Exposes seven views of layout P as public final fields: a BackView, a RelativeLayout header, a
 * SlidingTabLayout2, a FrameLayout, two TextViews and a ViewPager2. The constructor stores them
 * once. The public inflate and bind factories supply DataBindingUtil's default component and
 * delegate to deprecated variants. Those variants inflate or bind layout P through ViewDataBinding
 * and cast the result to this type.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.peltalix.www.view.BackView;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final BackView backView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * titleView and subtitleView are the fifth and sixth view arguments and share a type, so
     * swapping them compiles and quietly exchanges the two fields.
     */
    protected TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        BackView backView, RelativeLayout headerLayout, SlidingTabLayout2 tabLayout,
        FrameLayout contentFrame, TextView titleView, TextView subtitleView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the tab strip and the pager are created
        // but not placed in any container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (TabPagerBinding2)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.P, null, false, component);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and the attach flag go unchanged to the inflation of layout P.
        return (TabPagerBinding2)ViewDataBinding.inflateInternal(inflater, com.peltalix.www.R.layout.P, root, attachToRoot, component);
    }

    public static TabPagerBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding2 bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from layout P; the cast assumes that layout.
        return (TabPagerBinding2)ViewDataBinding.bind(component, view, com.peltalix.www.R.layout.P);
    }
}
