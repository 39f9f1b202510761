/*
 * Exposes eleven views of R.layout.settings_2, two Buttons, a TextView, an ImageView, six
 * SettingTextView items and a RelativeLayout, as final fields. Static factories either inflate the
 * layout or bind a view already inflated from it; those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which hand the layout
 * id to ViewDataBinding.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.SettingTextView;

public abstract class SettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as SettingTextView, as are settingItem2 to settingItem6, so their own members are usable
   * without a cast.
   */
  @NonNull
  public final SettingTextView settingItem1;

  @NonNull
  public final SettingTextView settingItem2;

  @NonNull
  public final SettingTextView settingItem3;

  @NonNull
  public final SettingTextView settingItem4;

  @NonNull
  public final SettingTextView settingItem5;

  @NonNull
  public final SettingTextView settingItem6;

  @NonNull
  public final TextView titleText;

  /**
   * rootLayout is the last parameter though it is assigned among the first fields; the two Buttons
   * and the six SettingTextView arguments each share a type, so a caller must keep cancel before
   * confirm and items 1 to 6 in order, which the compiler cannot check.
   */
  protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextView titleText, ImageView iconImage,
      SettingTextView settingItem1, SettingTextView settingItem2, SettingTextView settingItem3,
      SettingTextView settingItem4, SettingTextView settingItem5, SettingTextView settingItem6,
      RelativeLayout rootLayout) {
    // The local field count is passed on to the base class as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.settingItem1 = settingItem1;
    this.settingItem2 = settingItem2;
    this.settingItem3 = settingItem3;
    this.settingItem4 = settingItem4;
    this.settingItem5 = settingItem5;
    this.settingItem6 = settingItem6;
    this.titleText = titleText;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root, which then receives the inflated views; with false
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_2, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unapplied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_2, null, false, component);
  }

  public static SettingsBinding2 bind(@NonNull View view) {
    // Wraps an existing settings_2 view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for R.layout.settings_2, cast to this type.
    return (SettingsBinding2)ViewDataBinding.bind(component, view, R.layout.settings_2);
  }
}
