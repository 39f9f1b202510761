/*
 * Exposes the eleven identified views of the bank card form in layout R.layout.j: the EditText
 * inputs realName, bankCard, province, city and branch, the bank text, the submit button, and the
 * title and tip texts. The inflate overloads create the form and the bind overloads wrap an
 * inflated root. The overloads without a component resolve DataBindingUtil's default component and
 * forward to the deprecated overloads that call ViewDataBinding. A mapper-made subclass passes the
 * views once, through the protected constructor, and the fields stay fixed afterwards.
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
 * Binding of the bank card form (R.layout.j).
 */
public abstract class BindBankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bank;

  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.EditText bankCard;

  @NonNull
  public final android.widget.EditText branch;

  @NonNull
  public final android.widget.EditText city;

  @NonNull
  public final android.widget.EditText province;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.EditText realName;

  @NonNull
  public final android.widget.Button submit;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tipText;

  /**
   * The parameter order, with bank before backView and realName after titleBar, is the order a
   * subclass must use. Five parameters are EditText, so swapped arguments compile but attach the
   * wrong input to a field.
   */
  protected BindBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bank,
      com.peltalix.www.view.BackView backView,
      android.widget.EditText bankCard,
      android.widget.EditText branch,
      android.widget.EditText city,
      android.widget.EditText province,
      android.widget.RelativeLayout titleBar,
      android.widget.EditText realName,
      android.widget.Button submit,
      android.widget.TextView titleText,
      android.widget.TextView tipText) {
    // The root is handed to the base class before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bank = bank;
    this.backView = backView;
    this.bankCard = bankCard;
    this.branch = branch;
    this.city = city;
    this.province = province;
    this.titleBar = titleBar;
    this.realName = realName;
    this.submit = submit;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @NonNull
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged. Only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is null, no
    // parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.j, root, attachToRoot, component);
  }

  @NonNull
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates detached, so the caller places the returned root in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.j, null, false, component);
  }

  public static BindBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from R.layout.j yields this binding, because the mapper dispatches on
    // that layout id.
    return (BindBankBinding) ViewDataBinding.bind(component, view, R.layout.j);
  }
}
