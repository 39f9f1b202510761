/*
 * Binds layout R.layout.text_columns, exposing nine TextViews and one LinearLayout as final
 * fields. Callers obtain instances of this abstract class through the static inflate and bind
 * methods, each of which passes R.layout.text_columns to ViewDataBinding, using DataBindingUtil's
 * default component when the caller gives none.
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

public abstract class TextColumnsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  /**
   * Assigns the nine TextViews and the LinearLayout after the base constructor, in parameter
   * order; since nine of them are TextViews, argument position alone ties each one to its field.
   */
  protected TextColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      LinearLayout container, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.container = container;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  @NonNull
  public static TextColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view; a non-null root with true adds
    // the view to root, so the caller must not add getRoot() a second time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_columns, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_columns, null, false, component);
  }

  public static TextColumnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextColumnsBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, no view is created: view must already be the root of an
    // R.layout.text_columns tree, and the cast relies on ViewDataBinding returning a subclass of
    // this type for that layout id.
    return (TextColumnsBinding)ViewDataBinding.bind(component, view, R.layout.text_columns);
  }
}
