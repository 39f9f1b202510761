/*
 * Keeps the views of the settings layout in public final fields and offers static methods to
 * inflate R.layout.N or bind an existing hierarchy of it. The protected constructor, reached
 * through a subclass because the class is abstract, receives a BackView, thirty SettingTextView
 * rows, one divider and one title TextView, and stores each by position. Callers act on the rows
 * through these fields; this class sets no text, listener or visibility on them.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding of the settings screen (R.layout.N): a column of setting rows.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  /**
   * The item fields are numbered only among the SettingTextView rows. divider and titleText take
   * their own places in the parameter order, between item8 and item9 and between item28 and
   * item29.
   */
  @NonNull
  public final com.peltalix.www.view.SettingTextView item1;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item2;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item3;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item4;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item5;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item6;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item7;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item8;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item9;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item10;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item11;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item12;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item13;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item14;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item15;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item16;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item17;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item18;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item19;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item20;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item21;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item22;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item23;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item24;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item25;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item26;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item27;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item28;

  /**
   * titleText is the only plain TextView among the fields and has no binding expression here; its
   * text is whatever the layout or a caller sets.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item29;

  @NonNull
  public final com.peltalix.www.view.SettingTextView item30;

  /**
   * Thirty arguments share the SettingTextView type, so the compiler cannot catch a swapped pair.
   * Adding a row means inserting it at the same position in this parameter list and in every
   * caller.
   */
  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      com.peltalix.www.view.SettingTextView item1,
      com.peltalix.www.view.SettingTextView item2,
      com.peltalix.www.view.SettingTextView item3,
      com.peltalix.www.view.SettingTextView item4,
      com.peltalix.www.view.SettingTextView item5,
      com.peltalix.www.view.SettingTextView item6,
      com.peltalix.www.view.SettingTextView item7,
      com.peltalix.www.view.SettingTextView item8,
      android.view.View divider,
      com.peltalix.www.view.SettingTextView item9,
      com.peltalix.www.view.SettingTextView item10,
      com.peltalix.www.view.SettingTextView item11,
      com.peltalix.www.view.SettingTextView item12,
      com.peltalix.www.view.SettingTextView item13,
      com.peltalix.www.view.SettingTextView item14,
      com.peltalix.www.view.SettingTextView item15,
      com.peltalix.www.view.SettingTextView item16,
      com.peltalix.www.view.SettingTextView item17,
      com.peltalix.www.view.SettingTextView item18,
      com.peltalix.www.view.SettingTextView item19,
      com.peltalix.www.view.SettingTextView item20,
      com.peltalix.www.view.SettingTextView item21,
      com.peltalix.www.view.SettingTextView item22,
      com.peltalix.www.view.SettingTextView item23,
      com.peltalix.www.view.SettingTextView item24,
      com.peltalix.www.view.SettingTextView item25,
      com.peltalix.www.view.SettingTextView item26,
      com.peltalix.www.view.SettingTextView item27,
      com.peltalix.www.view.SettingTextView item28,
      android.widget.TextView titleText,
      com.peltalix.www.view.SettingTextView item29,
      com.peltalix.www.view.SettingTextView item30) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.divider = divider;
    this.item9 = item9;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item15 = item15;
    this.item16 = item16;
    this.item17 = item17;
    this.item18 = item18;
    this.item19 = item19;
    this.item20 = item20;
    this.item21 = item21;
    this.item22 = item22;
    this.item23 = item23;
    this.item24 = item24;
    this.item25 = item25;
    this.item26 = item26;
    this.item27 = item27;
    this.item28 = item28;
    this.titleText = titleText;
    this.item29 = item29;
    this.item30 = item30;
  }

  @NonNull
  public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which is null unless the app installed a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new layout is also
    // added to it. The returned binding belongs to the new layout, not to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.N, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent; the two-argument overload below passes null and false, so no
    // layout parameters come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.N, null, false, component);
  }

  public static AbstractSettingsBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from R.layout.N, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of R.layout.N, since the lookup is keyed on that layout id.
    return (AbstractSettingsBinding) ViewDataBinding.bind(component, view, R.layout.N);
  }
}
