/*
 * Wraps the single TextView of R.layout.text with static inflate and bind factories. Overloads
 * lacking a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms, which pass the layout id to ViewDataBinding.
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

public abstract class TextBinding extends ViewDataBinding {
  /**
   * Non-null after construction; it is the only view this binding holds.
   */
  @NonNull
  public final TextView textView;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null and the inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text, root, attachToRoot, component);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text, null, false, component);
  }

  public static TextBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.text with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding.bind result for R.layout.text is cast to this type.
    return (TextBinding)ViewDataBinding.bind(component, view, R.layout.text);
  }
}
