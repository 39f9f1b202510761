/*
 * Wraps the view tree of layout R.layout.E0, which holds one text view, in a typed binding. The
 * binding is made either by inflating that layout or by attaching to a view already inflated from
 * it. Each factory method ends in one of two calls: bind(component, view, R.layout.E0) for an
 * existing view, or ViewDataBinding.inflateInternal for a new one. Both use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class FooterTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected FooterTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here by the concrete subclass, so callers can read footerText for the
    // binding's whole life without a null check.
    this.footerText = footerText;
  }

  public static FooterTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FooterTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view came from. A view from any other layout yields
    // a different binding type, and this cast throws.
    return (FooterTextBinding)bind(component, view, R.layout.E0);
  }

  @NonNull
  public static FooterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FooterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FooterTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.E0, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FooterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FooterTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.E0, null, false, component);
  }
}
