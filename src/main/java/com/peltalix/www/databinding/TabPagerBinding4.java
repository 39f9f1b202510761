/*
 * Gives typed access to a SlidingTabLayout2 and a ViewPager2 in layout R.layout.d0, with static
 * factories that inflate the layout or bind an existing view to it. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and delegates onward. As a result, the three deprecated
 * overloads are the only calls that reach ViewDataBinding with R.layout.d0.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.peltalix.www.R;

public abstract class TabPagerBinding4 extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
    // Only the two view references are stored here; nothing in this class connects the tab strip
    // to the pager.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, and the returned binding still
    // holds the inflated layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TabPagerBinding4)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.d0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TabPagerBinding4)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.d0, null, false, component);
  }

  public static TabPagerBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (TabPagerBinding4)bind(component, view, R.layout.d0);
  }
}
