/*
 * Binds layout relative_title, exposing two TextViews and a RelativeLayout container. Factories
 * without a component use DataBindingUtil's default and forward to the overloads that reach
 * inflateInternal or ViewDataBinding.bind with R.layout.relative_title. The three final view
 * fields are filled once by the constructor, which a concrete subclass calls.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class RelativeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitleView;

  protected RelativeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout container, TextView subtitleView) {
    // titleView and subtitleView are both TextViews, placed on either side of container in the
    // parameter list. Swapping them still compiles, and each text then lands in the other's view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Lands in the two-argument form, which passes a null parent and false for attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelativeTitleBinding>inflateInternal(inflater, R.layout.relative_title, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelativeTitleBinding>inflateInternal(inflater, R.layout.relative_title, null, false, component);
  }

  public static RelativeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree; the cast assumes that tree came from relative_title.
    return (RelativeTitleBinding)bind(component, view, R.layout.relative_title);
  }
}
