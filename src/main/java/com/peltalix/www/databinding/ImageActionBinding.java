/*
 * Declares the views of the R.layout.y screen and the static entry points that inflate it or bind
 * to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call into
 * ViewDataBinding with the fixed layout id R.layout.y. A concrete subclass passes every view to
 * the protected constructor, which stores each one in a final field.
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
 * Binding of a screen with three choosable rows, each with a check image (R.layout.y).
 */
public abstract class ImageActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout firstActionLayout;

  @NonNull
  public final android.widget.ImageView firstActionImage;

  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.RelativeLayout thirdActionLayout;

  @NonNull
  public final android.widget.ImageView thirdActionImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.RelativeLayout secondActionLayout;

  @NonNull
  public final android.widget.ImageView secondActionImage;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout firstActionLayout,
      android.widget.ImageView firstActionImage,
      com.peltalix.www.view.BackView backView,
      android.widget.RelativeLayout thirdActionLayout,
      android.widget.ImageView thirdActionImage,
      android.widget.TextView titleText,
      android.widget.RelativeLayout secondActionLayout,
      android.widget.ImageView secondActionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstActionLayout = firstActionLayout;
    this.firstActionImage = firstActionImage;
    this.backView = backView;
    this.thirdActionLayout = thirdActionLayout;
    this.thirdActionImage = thirdActionImage;
    this.titleText = titleText;
    this.secondActionLayout = secondActionLayout;
    this.secondActionImage = secondActionImage;
  }

  @NonNull
  public static ImageActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.y under root. With attachToRoot false, root only supplies layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y, root, attachToRoot, component);
  }

  @NonNull
  public static ImageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned binding's root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y, null, false, component);
  }

  public static ImageActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for view under R.layout.y is an
    // ImageActionBinding, so view should be the root of that layout.
    return (ImageActionBinding) ViewDataBinding.bind(component, view, R.layout.y);
  }
}
