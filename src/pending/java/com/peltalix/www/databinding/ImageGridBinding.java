/*
 * Binds layout R.layout.image_grid, exposing fifteen views as final fields: a BackView, eight
 * ImageViews, five RelativeLayouts and a TextView. Because the class is abstract, callers obtain
 * instances from its static methods: inflate builds the view tree from R.layout.image_grid, and
 * bind wraps a tree that already exists. Each overload ends in ViewDataBinding with that layout
 * id, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final RelativeLayout fifthLayout;

  /**
   * Forwards the first three arguments to ViewDataBinding, then stores the fifteen views in
   * declaration order; ImageViews and RelativeLayouts alternate in the parameter list, so a
   * misplaced argument of the same type still compiles but wires the wrong view to a field.
   */
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, ImageView firstImage, ImageView secondImage,
      RelativeLayout firstLayout, ImageView thirdImage, ImageView fourthImage,
      RelativeLayout secondLayout, ImageView fifthImage, ImageView sixthImage,
      RelativeLayout thirdLayout, RelativeLayout fourthLayout, TextView titleText,
      ImageView seventhImage, ImageView eighthImage, RelativeLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.secondLayout = secondLayout;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.titleText = titleText;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.fifthLayout = fifthLayout;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false by way of the two-argument overload, so
    // getRoot() is detached and carries no LayoutParams from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot: when attachToRoot is true the inflated view is
    // added to root at once, and when it is false root only shapes the view's LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.image_grid, null, false, component);
  }

  public static ImageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageGridBinding)ViewDataBinding.bind(component, view, R.layout.image_grid);
  }
}
