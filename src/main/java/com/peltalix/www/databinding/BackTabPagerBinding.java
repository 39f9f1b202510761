/*
 * Holds the seven views of layout R.layout.c as public final fields, and gives static entry points
 * that inflate that layout or bind an already inflated view. Every entry point funnels into the
 * library's inflateInternal or bind with R.layout.c and casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses
 * supply the views through the protected constructor, which only stores them.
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
import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class BackTabPagerBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  /**
   * Arguments arrive in a different order from the fields: layout becomes topLayout and layout2
   * becomes bottomLayout, so a subclass must pass the two RelativeLayouts in that order, since
   * swapping them still compiles.
   */
  protected BackTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BackView backView, @NonNull RelativeLayout layout, @NonNull RelativeLayout layout2,
      @NonNull SlidingTabLayout2 slidingTabLayout2, @NonNull FrameLayout frameContainer,
      @NonNull TextView labelText, @NonNull ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.topLayout = layout;
    this.bottomLayout = layout2;
    this.tabLayout = slidingTabLayout2;
    this.frameContainer = frameContainer;
    this.labelText = labelText;
    this.pager = pager;
  }

  @NonNull
  public static BackTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackTabPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout unattached, and the caller must
    // add the root view itself.
    return (BackTabPagerBinding) inflateInternal(inflater, R.layout.c, null, false, bindingComponent);
  }

  @NonNull
  public static BackTabPagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackTabPagerBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (BackTabPagerBinding) inflateInternal(inflater, R.layout.c, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from R.layout.c, using the default component.
   */
  public static BackTabPagerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackTabPagerBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BackTabPagerBinding)bind(bindingComponent, view, R.layout.c);
  }
}
