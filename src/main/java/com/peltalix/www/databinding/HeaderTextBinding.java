/*
 * Gives typed access to the single text view of layout R.layout.q0, built by inflating that layout
 * or by binding a view already inflated from it. The short overloads only fill in
 * DataBindingUtil.getDefaultComponent() and pass on. Every path therefore ends in one of the
 * deprecated overloads that name R.layout.q0 and cast the library's result.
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

public abstract class HeaderTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public static HeaderTextBinding bind(@NonNull View view) {
    // Trace: bind(view) becomes bind(view, getDefaultComponent()), which calls the inherited bind
    // with R.layout.q0 and casts the result to HeaderTextBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static HeaderTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderTextBinding)bind(component, view, R.layout.q0);
  }

  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HeaderTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q0, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the new tree has no parent, and no parent layout
    // params are applied while inflating. The caller must add binding.getRoot() to a parent
    // itself.
    return (HeaderTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q0, null, false, component);
  }
}
