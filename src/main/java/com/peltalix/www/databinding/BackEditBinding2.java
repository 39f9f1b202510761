/*
 * Holds typed references to the views of layout k (a back view, a title, a toolbar, a status text
 * and three EditTexts) and creates or attaches that binding. Each factory that takes no component
 * fills in DataBindingUtil's default component and forwards to the overload that takes one.
 * Inflation therefore always ends in inflateInternal with R.layout.k, and attaching ends in
 * ViewDataBinding.bind with the same id. The view fields are final and set once, by the
 * constructor that a concrete subclass calls with the views it found.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

public abstract class BackEditBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final TextView statusView;

  /**
   * oldPwd, newPwd and confirmPwd are all EditTexts, so their order is checked only by
   * position and never by type.
   */
  protected BackEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, TextView titleView, EditText oldPwd, RelativeLayout toolbar,
      EditText newPwd, EditText confirmPwd, TextView statusView) {
    // _localFieldCount is passed through unchanged; the base class sizes the slots for the fields
    // it observes from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleView = titleView;
    this.oldPwd = oldPwd;
    this.toolbar = toolbar;
    this.newPwd = newPwd;
    this.confirmPwd = confirmPwd;
    this.statusView = statusView;
  }

  @NonNull
  public static BackEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null; the call lands in the two-argument overload, which
    // inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view to a parent itself.
    return ViewDataBinding.<BackEditBinding2>inflateInternal(inflater, R.layout.k, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackEditBinding2>inflateInternal(inflater, R.layout.k, null, false, component);
  }

  public static BackEditBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackEditBinding2 bind(@NonNull View view, @Nullable Object component) {
    // This cast fails for any view that was not inflated from R.layout.k.
    return (BackEditBinding2)bind(component, view, R.layout.k);
  }
}
