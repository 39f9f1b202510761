/*
 * Gives typed access to a back view and five text views from one layout resource, plus static
 * factories that inflate that layout or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind; the shorter overloads fill in DataBindingUtil's default component. The
 * class is abstract, so callers get instances only from these factories, and each view field is
 * set once in the constructor and never reassigned.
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
import com.peltalix.www.view.BackView;

public abstract class BackViewBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The base constructor runs first to record the component and root. The child views are then
   * stored, in an order that differs from the field declarations, so a new view needs a parameter
   * and an assignment.
   */
  protected BackViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  /**
   * No parent is passed, so the inflated root stays unattached and takes no layout parameters from
   * a container.
   */
  @NonNull
  public static BackViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast is valid only because the same layout resource is the one mapped to this binding
    // type.
    return (BackViewBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.i, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BackViewBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.i, null, false, component);
  }

  /**
   * The view should be the root of the same layout resource used by inflate, since bind looks it
   * up against that resource.
   */
  public static BackViewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackViewBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (BackViewBinding2) ViewDataBinding.bind(component, view, R.layout.i);
  }
}
