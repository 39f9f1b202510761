/*
 * Typed binding around layout R.layout.O and its one text view, contentText. The static factories
 * either bind an existing view tree or inflate the layout. The non-deprecated forms add
 * DataBindingUtil.getDefaultComponent() and delegate, so every route ends in a call that names
 * R.layout.O and casts the library's result.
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

/**
 * Binding for R.layout.O with one text view; the trailing 2 keeps it apart from any other
 * single-text binding.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here. Because the field is final, the reference cannot be replaced later; code
    // that needs different text changes the content of contentText instead.
    this.contentText = contentText;
  }

  public static SingleTextBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static SingleTextBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.O.
    return (SingleTextBinding2)bind(component, view, R.layout.O);
  }

  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) uses parent only to supply layout params. The view
    // is not added to parent, and the caller attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SingleTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.O, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, inflation applies no parent layout params, so the caller attaches
    // binding.getRoot() wherever it is needed.
    return (SingleTextBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.O, null, false, component);
  }
}
