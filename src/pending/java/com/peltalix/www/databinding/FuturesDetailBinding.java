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
 * Binding of the contract detail screen (R.layout.u): chart pages, order keyboard and the right-hand drawer menu.
 */
public abstract class FuturesDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem1;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem2;

  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem3;

  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.view.View line2;

  @NonNull
  public final android.view.View line3;

  @NonNull
  public final android.view.View line4;

  @NonNull
  public final android.widget.FrameLayout frame1;

  @NonNull
  public final android.widget.LinearLayout layout1;

  @NonNull
  public final android.widget.FrameLayout frame2;

  @NonNull
  public final android.view.View line5;

  @NonNull
  public final android.view.View line6;

  @NonNull
  public final android.view.View line7;

  @NonNull
  public final android.view.View keyboardState;

  @NonNull
  public final android.view.View line8;

  @NonNull
  public final android.view.View line9;

  @NonNull
  public final android.widget.FrameLayout frame3;

  @NonNull
  public final android.widget.FrameLayout frame4;

  @NonNull
  public final android.widget.FrameLayout frame5;

  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem4;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem5;

  @NonNull
  public final android.widget.FrameLayout frame6;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem6;

  @NonNull
  public final android.widget.FrameLayout frame7;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem7;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem8;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem9;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem10;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem11;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem12;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem13;

  @NonNull
  public final skin.support.widget.SkinCompatTextView skinText1;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem14;

  @NonNull
  public final android.widget.LinearLayout layout2;

  @NonNull
  public final android.widget.LinearLayout keyboardLayout;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem15;

  @NonNull
  public final android.widget.TextView text1;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem16;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem17;

  @NonNull
  public final android.widget.TextView text2;

  @NonNull
  public final android.widget.TextView text3;

  @NonNull
  public final android.widget.FrameLayout frame8;

  @NonNull
  public final android.widget.TextView amountInfoText;

  @NonNull
  public final android.widget.EditText amountEdit;

  @NonNull
  public final android.widget.FrameLayout frame9;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem18;

  @NonNull
  public final android.widget.LinearLayout layout3;

  @NonNull
  public final android.widget.FrameLayout frame10;

  @NonNull
  public final android.widget.TextView text4;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem19;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem20;

  @NonNull
  public final android.widget.TextView keyboardAmountText;

  @NonNull
  public final android.widget.TextView text5;

  @NonNull
  public final android.widget.ImageView image1;

  @NonNull
  public final android.widget.TextView timeCountText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;

  @NonNull
  public final android.view.View line10;

  @NonNull
  public final com.peltalix.www.view.ScrollableViewPager viewPager;

  @NonNull
  public final com.peltalix.www.view.DrawerRightTextView menuItem21;

  @NonNull
  public final android.widget.LinearLayout layout4;

  protected FuturesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.DrawerRightTextView menuItem1,
      com.peltalix.www.view.DrawerRightTextView menuItem2,
      com.peltalix.www.view.BackView backView,
      com.peltalix.www.view.DrawerRightTextView menuItem3,
      android.view.View line1,
      android.view.View line2,
      android.view.View line3,
      android.view.View line4,
      android.widget.FrameLayout frame1,
      android.widget.LinearLayout layout1,
      android.widget.FrameLayout frame2,
      android.view.View line5,
      android.view.View line6,
      android.view.View line7,
      android.view.View keyboardState,
      android.view.View line8,
      android.view.View line9,
      android.widget.FrameLayout frame3,
      android.widget.FrameLayout frame4,
      android.widget.FrameLayout frame5,
      android.widget.TextView amountText,
      com.peltalix.www.view.DrawerRightTextView menuItem4,
      com.peltalix.www.view.DrawerRightTextView menuItem5,
      android.widget.FrameLayout frame6,
      com.peltalix.www.view.DrawerRightTextView menuItem6,
      android.widget.FrameLayout frame7,
      com.peltalix.www.view.DrawerRightTextView menuItem7,
      com.peltalix.www.view.DrawerRightTextView menuItem8,
      com.peltalix.www.view.DrawerRightTextView menuItem9,
      com.peltalix.www.view.DrawerRightTextView menuItem10,
      com.peltalix.www.view.DrawerRightTextView menuItem11,
      com.peltalix.www.view.DrawerRightTextView menuItem12,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      com.peltalix.www.view.DrawerRightTextView menuItem13,
      skin.support.widget.SkinCompatTextView skinText1,
      com.peltalix.www.view.DrawerRightTextView menuItem14,
      android.widget.LinearLayout layout2,
      android.widget.LinearLayout keyboardLayout,
      com.peltalix.www.view.DrawerRightTextView menuItem15,
      android.widget.TextView text1,
      com.peltalix.www.view.DrawerRightTextView menuItem16,
      com.peltalix.www.view.DrawerRightTextView menuItem17,
      android.widget.TextView text2,
      android.widget.TextView text3,
      android.widget.FrameLayout frame8,
      android.widget.TextView amountInfoText,
      android.widget.EditText amountEdit,
      android.widget.FrameLayout frame9,
      com.peltalix.www.view.DrawerRightTextView menuItem18,
      android.widget.LinearLayout layout3,
      android.widget.FrameLayout frame10,
      android.widget.TextView text4,
      com.peltalix.www.view.DrawerRightTextView menuItem19,
      com.peltalix.www.view.DrawerRightTextView menuItem20,
      android.widget.TextView keyboardAmountText,
      android.widget.TextView text5,
      android.widget.ImageView image1,
      android.widget.TextView timeCountText,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout1,
      android.view.View line10,
      com.peltalix.www.view.ScrollableViewPager viewPager,
      com.peltalix.www.view.DrawerRightTextView menuItem21,
      android.widget.LinearLayout layout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.backView = backView;
    this.menuItem3 = menuItem3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.frame1 = frame1;
    this.layout1 = layout1;
    this.frame2 = frame2;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.keyboardState = keyboardState;
    this.line8 = line8;
    this.line9 = line9;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.amountText = amountText;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.frame6 = frame6;
    this.menuItem6 = menuItem6;
    this.frame7 = frame7;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.menuItem12 = menuItem12;
    this.drawerLayout = drawerLayout;
    this.menuItem13 = menuItem13;
    this.skinText1 = skinText1;
    this.menuItem14 = menuItem14;
    this.layout2 = layout2;
    this.keyboardLayout = keyboardLayout;
    this.menuItem15 = menuItem15;
    this.text1 = text1;
    this.menuItem16 = menuItem16;
    this.menuItem17 = menuItem17;
    this.text2 = text2;
    this.text3 = text3;
    this.frame8 = frame8;
    this.amountInfoText = amountInfoText;
    this.amountEdit = amountEdit;
    this.frame9 = frame9;
    this.menuItem18 = menuItem18;
    this.layout3 = layout3;
    this.frame10 = frame10;
    this.text4 = text4;
    this.menuItem19 = menuItem19;
    this.menuItem20 = menuItem20;
    this.keyboardAmountText = keyboardAmountText;
    this.text5 = text5;
    this.image1 = image1;
    this.timeCountText = timeCountText;
    this.constraintLayout1 = constraintLayout1;
    this.line10 = line10;
    this.viewPager = viewPager;
    this.menuItem21 = menuItem21;
    this.layout4 = layout4;
  }

  @NonNull
  public static FuturesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuturesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.u, root, attachToRoot, component);
  }

  @NonNull
  public static FuturesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuturesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.u, null, false, component);
  }

  public static FuturesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuturesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FuturesDetailBinding) ViewDataBinding.bind(component, view, R.layout.u);
  }
}
