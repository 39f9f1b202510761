/*
 * Exposes the views of layout R.layout.D as final fields and provides static factories to inflate
 * that layout or bind an existing view to it. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those three
 * deprecated methods are the only places R.layout.D appears, so switching the layout means
 * changing all three calls together.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class FrameBackBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: frame and imageView come before contentLayout here.
   * Subclasses must pass views in this parameter order.
   */
  protected FrameBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, FrameLayout frame, ImageView imageView, LinearLayout contentLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.frame = frame;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FrameBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FrameBackBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.D, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrameBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FrameBackBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.D, null, false, component);
  }

  public static FrameBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameBackBinding bind(@NonNull View view, @Nullable Object component) {
    // bind inflates nothing; it expects view to be the root of an already inflated R.layout.D and
    // casts whatever binding the library returns for it.
    return (FrameBackBinding)bind(component, view, R.layout.D);
  }
}
