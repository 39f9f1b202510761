/*
 * Holds the views of the main screen layout in public final fields and offers the static entry
 * points that create or attach a binding for it. The protected constructor, reached through a
 * subclass since the class is abstract, stores each view it is given, so callers read fields
 * instead of searching the hierarchy. inflate builds a new hierarchy from R.layout.A and bind
 * wraps one that already exists. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding of the main screen (R.layout.A): the quote pages and the right-hand drawer menu.
 */
public abstract class AbstractDrawerHomeBinding extends ViewDataBinding {
  /**
   * The fourteen DrawerRightTextView fields are interleaved with the other views in the parameter
   * order; for example, drawerLayout sits between menuItem5 and menuItem6 in the constructor.
   */
  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem1;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem2;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem3;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem4;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem5;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem6;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem7;

  @NonNull
  public final android.widget.ImageView image1;

  /**
   * This class attaches no adapter to list1 or list2, so the caller sets up whatever fills them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list1;

  @NonNull
  public final android.widget.LinearLayout layout1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list2;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem8;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem9;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem10;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem11;

  @NonNull
  public final android.widget.ImageView image2;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem12;

  @NonNull
  public final android.widget.ImageView image3;

  @NonNull
  public final android.widget.LinearLayout layout2;

  @NonNull
  public final android.widget.LinearLayout layout3;

  @NonNull
  public final android.widget.ImageView image4;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem13;

  @NonNull
  public final android.widget.TextView text1;

  @NonNull
  public final android.widget.TextView text2;

  @NonNull
  public final android.view.View line1;

  /**
   * The pager is stored without an adapter; pages appear only after the caller sets one on it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem14;

  @NonNull
  public final android.widget.LinearLayout layout4;

  /**
   * Views are matched to fields purely by position. Swapping two arguments of the same type, such
   * as two DrawerRightTextView rows, still compiles but stores the wrong view under each name.
   */
  protected AbstractDrawerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.DrawerRightTextView menuItem1,
      com.peltalix.www.view.DrawerRightTextView menuItem2,
      com.peltalix.www.view.DrawerRightTextView menuItem3,
      com.peltalix.www.view.DrawerRightTextView menuItem4,
      com.peltalix.www.view.DrawerRightTextView menuItem5,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      com.peltalix.www.view.DrawerRightTextView menuItem6,
      com.peltalix.www.view.DrawerRightTextView menuItem7,
      android.widget.ImageView image1,
      androidx.recyclerview.widget.RecyclerView list1,
      android.widget.LinearLayout layout1,
      androidx.recyclerview.widget.RecyclerView list2,
      com.peltalix.www.view.DrawerRightTextView menuItem8,
      com.peltalix.www.view.DrawerRightTextView menuItem9,
      com.peltalix.www.view.DrawerRightTextView menuItem10,
      com.peltalix.www.view.DrawerRightTextView menuItem11,
      android.widget.ImageView image2,
      com.peltalix.www.view.DrawerRightTextView menuItem12,
      android.widget.ImageView image3,
      android.widget.LinearLayout layout2,
      android.widget.LinearLayout layout3,
      android.widget.ImageView image4,
      com.peltalix.www.view.DrawerRightTextView menuItem13,
      android.widget.TextView text1,
      android.widget.TextView text2,
      android.view.View line1,
      androidx.viewpager2.widget.ViewPager2 viewPager,
      com.peltalix.www.view.DrawerRightTextView menuItem14,
      android.widget.LinearLayout layout4) {
    // _localFieldCount is passed through unchanged and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.drawerLayout = drawerLayout;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.image1 = image1;
    this.list1 = list1;
    this.layout1 = layout1;
    this.list2 = list2;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.image2 = image2;
    this.menuItem12 = menuItem12;
    this.image3 = image3;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.image4 = image4;
    this.menuItem13 = menuItem13;
    this.text1 = text1;
    this.text2 = text2;
    this.line1 = line1;
    this.viewPager = viewPager;
    this.menuItem14 = menuItem14;
    this.layout4 = layout4;
  }

  @NonNull
  public static AbstractDrawerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was installed with DataBindingUtil.setDefaultComponent,
    // and null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractDrawerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. In both cases the return value
    // is the binding of the layout itself, not of root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.A, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractDrawerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractDrawerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.A, null, false, component);
  }

  public static AbstractDrawerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractDrawerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an already inflated R.layout.A, since the binding is looked up by
    // that layout id.
    return (AbstractDrawerHomeBinding) ViewDataBinding.bind(component, view, R.layout.A);
  }
}
