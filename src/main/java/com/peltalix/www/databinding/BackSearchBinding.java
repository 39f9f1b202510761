/*
 * Gives typed access to one layout's views: a BackView, an ImageView, a FrameLayout, two Buttons,
 * a TextView and an EditText. The static inflate overloads create the tree from the same layout id
 * through ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree through
 * ViewDataBinding.bind. The shorter overloads supply DataBindingUtil's default component, so the
 * call path differs only in whether the caller picks the component.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class BackSearchBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order is backView, iconImage, frameLayout, then cancelButton, confirmButton,
   * titleText and inputEdit. This does not match the field order, so a subclass must follow the
   * signature; each view is stored once in a final field.
   */
  protected BackSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, ImageView iconImage, FrameLayout frameLayout, Button cancelButton,
      Button confirmButton, TextView titleText, EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  @NonNull
  public static BackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated view is detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that passes a parent, letting a non-null root provide layout
    // params even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.G1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BackSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag here explain why the one-argument overload yields a
    // detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.G1, null, false, component);
  }

  public static BackSearchBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackSearchBinding bind(@NonNull View root, @Nullable Object component) {
    // Uses the same layout id as inflate, so both routes produce this binding type for that
    // layout.
    return (BackSearchBinding) ViewDataBinding.bind(component, root, R.layout.G1);
  }
}
