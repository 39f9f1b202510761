/*
 * Binds layout N0 and exposes three TextViews from it: firstText, secondText and thirdText.
 * Factories without a component fetch DataBindingUtil's default and defer to the overloads that
 * run inflateInternal or ViewDataBinding.bind with R.layout.N0. The three views are final and set
 * once in the constructor.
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

public abstract class ThreeTextBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected ThreeTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    // All three parameters are TextViews, so only their position ties each one to firstText,
    // secondText or thirdText.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ThreeTextBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the parent is known: root lets the inflated root view take its layout
    // parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeTextBinding5>inflateInternal(inflater, R.layout.N0, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeTextBinding5>inflateInternal(inflater, R.layout.N0, null, false, component);
  }

  public static ThreeTextBinding5 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextBinding5 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from N0.
    return (ThreeTextBinding5)bind(component, view, R.layout.N0);
  }
}
