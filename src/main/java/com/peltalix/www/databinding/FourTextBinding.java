/*
 * Holds eight text views and two linear layouts from a single layout resource, with static
 * factories that inflate the layout or bind a view made from it. The two-argument inflate and
 * single-argument bind call the overloads that take a component, passing DataBindingUtil's
 * default, and those overloads call ViewDataBinding. Instances come only from those factories
 * because the class is abstract. The view fields are final and non-null once construction
 * finishes.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class FourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * The parameters follow the layout's order, with firstLayout after secondText and secondLayout
   * after fourthText. This differs from the alphabetical field order, so an edit must keep each
   * argument matched to the field of its name.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, LinearLayout firstLayout, TextView thirdText,
      TextView fourthText, LinearLayout secondLayout, TextView fifthText, TextView sixthText,
      TextView seventhText, TextView eighthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondLayout = secondLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose a parent and whether to attach to it; passing null with false gives the
   * same result as the one-argument overload.
   */
  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FourTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the three-argument form given
    // null and false.
    return (FourTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Y0, null, false, component);
  }

  public static FourTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind above supplies the default component instead.
   */
  @Deprecated
  public static FourTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (FourTextBinding) ViewDataBinding.bind(component, view, R.layout.Y0);
  }
}
