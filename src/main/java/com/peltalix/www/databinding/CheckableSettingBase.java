/*
 * Holds typed references to the thirteen views of R.layout.z and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The inflate and bind
 * overloads without a component argument look up DataBindingUtil's default component. They then
 * forward to the deprecated overloads that take one, and those hand the layout id to
 * ViewDataBinding. The class is abstract, so an instance always comes from a concrete subclass
 * that supplies the views to the protected constructor.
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
 * Binding of the login screen (R.layout.z).
 */
public abstract class CheckableSettingBase extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life; callers read it without a null check, as the annotation states.
   */
  @NonNull
  public final android.widget.RelativeLayout chooseCompany;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final com.peltalix.www.view.BackView btnNavigate;

  @NonNull
  public final android.widget.CheckBox cbRememberPwd;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etPwd;

  @NonNull
  public final android.widget.TextView forgetPassword;

  @NonNull
  public final android.widget.ImageView ivCaptcha;

  @NonNull
  public final android.widget.EditText imageCaptcha;

  @NonNull
  public final android.widget.Button login;

  @NonNull
  public final android.widget.TextView register;

  @NonNull
  public final android.widget.ImageView accountMore;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are matched to fields by position only, and several share a type (four TextViews, three
   * EditTexts, two ImageViews). A subclass that passes two same-typed views in swapped order still
   * compiles and silently wires each field to the wrong view.
   */
  protected CheckableSettingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout chooseCompany,
      android.widget.TextView address,
      com.peltalix.www.view.BackView btnNavigate,
      android.widget.CheckBox cbRememberPwd,
      android.widget.EditText etAccount,
      android.widget.EditText etPwd,
      android.widget.TextView forgetPassword,
      android.widget.ImageView ivCaptcha,
      android.widget.EditText imageCaptcha,
      android.widget.Button login,
      android.widget.TextView register,
      android.widget.ImageView accountMore,
      android.widget.TextView tvTitle) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCompany = chooseCompany;
    this.address = address;
    this.btnNavigate = btnNavigate;
    this.cbRememberPwd = cbRememberPwd;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.forgetPassword = forgetPassword;
    this.ivCaptcha = ivCaptcha;
    this.imageCaptcha = imageCaptcha;
    this.login = login;
    this.register = register;
    this.accountMore = accountMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CheckableSettingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the process-wide one kept by DataBindingUtil, and it is null unless
    // one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableSettingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the inflated view comes back detached;
    // when root is given and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.z, root, attachToRoot, component);
  }

  @NonNull
  public static CheckableSettingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableSettingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.z, null, false, component);
  }

  public static CheckableSettingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableSettingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning, for R.layout.z, a binding that is a subclass
    // of this class.
    return (CheckableSettingBase) ViewDataBinding.bind(component, view, R.layout.z);
  }
}
