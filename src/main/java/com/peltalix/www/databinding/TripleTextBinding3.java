/*
 * Holds three text views from one layout resource, with static factories that inflate the layout
 * or bind an existing view from it. The shorter overloads pass DataBindingUtil's default component
 * to the overloads that take one, and those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields match ThreeTextBinding3, but the layout resource is different,
 * so each class binds only its own layout. Callers obtain the abstract type only through these
 * factories.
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

public abstract class TripleTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Sets the three final text view fields after the base constructor has stored the component and
   * root; their order matches the field declarations.
   */
  protected TripleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container.
   */
  @NonNull
  public static TripleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TripleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TripleTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.m1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TripleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same resource as the four-argument overload, with a null parent and no attachment.
    return (TripleTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.m1, null, false, component);
  }

  public static TripleTextBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind fills in the default component.
   */
  @Deprecated
  public static TripleTextBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (TripleTextBinding3) ViewDataBinding.bind(component, view, R.layout.m1);
  }
}
