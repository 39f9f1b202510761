/*
 * Exposes six views of the layout R.layout.y1 as final fields: a CircleProgressView, the
 * FrameLayout around it, and four text views. Static factories either bind a view that is already
 * inflated or inflate the layout. Each factory without a component looks up DataBindingUtil's
 * default component and forwards to a deprecated variant, which calls into ViewDataBinding and
 * casts the returned binding to this type. A concrete subclass must hand every view in through the
 * protected constructor.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.CircleProgressView;

public abstract class CircleProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order because progressView comes before
   * progressContainer. A subclass must therefore pass its arguments by this signature, not by the
   * order the fields are declared in.
   */
  protected CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView percentText, CircleProgressView progressView,
      FrameLayout progressContainer, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.percentText = percentText;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static CircleProgressBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleProgressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (CircleProgressBinding)bind(component, view, R.layout.y1);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleProgressBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent) {
    // The parent supplies layout parameters, and the new view is attached to it only when isParent
    // is true.
    return inflateWithParentAndComponent(inflater, root, isParent,
            DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean isParent,
      @Nullable Object component) {
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y1,
            root, isParent, component);
  }

  @Deprecated
  @NonNull
  public static CircleProgressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root keeps no layout parameters from a container until a
    // caller adds it to one.
    return (CircleProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y1, null, false, component);
  }
}
