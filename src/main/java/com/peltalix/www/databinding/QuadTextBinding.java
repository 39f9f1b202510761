/*
 * Exposes the four TextViews of layout R.layout.g1 as public final fields, which a subclass fills
 * through the protected constructor. Static helpers inflate the layout or bind an existing view.
 * Each helper ends in inflateInternal or bind with R.layout.g1 and casts the result, and the short
 * overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class QuadTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  /**
   * Parameter order is fourth, second, third, then first: the last argument, textView, becomes
   * firstText, so passing the views in reading order would swap them.
   */
  protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView fourthText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstText = textView;
  }

  @NonNull
  public static QuadTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuadTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view is not attached and its layout parameters have no
    // parent to resolve against.
    return (QuadTextBinding) inflateInternal(inflater, R.layout.g1, null, false, bindingComponent);
  }

  @NonNull
  public static QuadTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuadTextBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (QuadTextBinding) inflateInternal(inflater, R.layout.g1, root, attachToRoot, bindingComponent);
  }

  public static QuadTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuadTextBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Maps an already inflated R.layout.g1 view onto this type.
    return (QuadTextBinding)bind(bindingComponent, view, R.layout.g1);
  }
}
