/*
 * Wraps layout b1 in a binding that exposes one EditText together with a title, subtitle, hint and
 * footer TextView, and offers the usual ways to create it. Inflate overloads without a component
 * pass DataBindingUtil's default one and all end in inflateInternal with R.layout.b1. bind does
 * the same through ViewDataBinding.bind. The five view fields are assigned once in the
 * constructor, in parameter order, by the subclass that maps the inflated views.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, EditText inputText, TextView hintView,
      TextView footerView) {
    // Argument order matters here: titleView, subtitleView, hintView and footerView all share the
    // TextView type, so a swapped argument still compiles and only shows up as text in the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.inputText = inputText;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormBinding>inflateInternal(inflater, R.layout.b1, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root gets no layout parameters from
    // a parent until some caller adds it to one.
    return ViewDataBinding.<FormBinding>inflateInternal(inflater, R.layout.b1, null, false, component);
  }

  public static FormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from b1.
    return (FormBinding)bind(component, view, R.layout.b1);
  }
}
