/*
 * Holds ten non-null views of R.layout.linear_text, two LinearLayouts, seven TextViews and one
 * SkinCompatTextView, together with static factories that inflate the layout or bind an existing
 * view of it. Factories without a component argument look up DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads, which are the only ones that name the layout id.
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

import skin.support.widget.SkinCompatTextView;

public abstract class LinearTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView footerExtraText;

  @NonNull
  public final TextView footerLeftText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerRightText;

  /**
   * Kept as SkinCompatTextView so its subclass members are reachable without a cast.
   */
  @NonNull
  public final SkinCompatTextView footerSkinText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Callers pass topLayout, leftText, centerText, rightText, bottomText, footerLayout,
   * footerLeftText, footerSkinText, footerRightText, footerExtraText in that order; since six of
   * these share the type TextView, a swap compiles but puts the wrong view in a field.
   */
  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, TextView leftText, TextView centerText, TextView rightText,
      TextView bottomText, LinearLayout footerLayout, TextView footerLeftText,
      SkinCompatTextView footerSkinText, TextView footerRightText, TextView footerExtraText) {
    // The local field count is forwarded to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.centerText = centerText;
    this.footerExtraText = footerExtraText;
    this.footerLeftText = footerLeftText;
    this.footerLayout = footerLayout;
    this.footerRightText = footerRightText;
    this.footerSkinText = footerSkinText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies only layout parameters; with true the
    // inflated views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.linear_text, root, attachToRoot, component);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so layout_ attributes of the root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.linear_text, null, false, component);
  }

  public static LinearTextBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.linear_text, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result for R.layout.linear_text to this type.
    return (LinearTextBinding)ViewDataBinding.bind(component, view, R.layout.linear_text);
  }
}
