/*
 * Exposes the views of one layout as final fields: a CheckBox, three TextViews and one
 * SkinCompatTextView. Instances come only from the static inflate overloads, which call
 * ViewDataBinding.inflateInternal, or from the bind overloads, which call ViewDataBinding.bind,
 * all with the same layout id. The default component from DataBindingUtil is used whenever the
 * caller omits one.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import skin.support.widget.SkinCompatTextView;

public abstract class CheckTextBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  /**
   * Only this text field is typed as the skin library's SkinCompatTextView, so code that relies on
   * that widget's type must use this field and not the others.
   */
  @NonNull
  public final SkinCompatTextView nameText;

  @NonNull
  public final TextView skinDescText;

  /**
   * The parameters follow the field declaration order: checkBox, codeText, dateText, nameText,
   * skinDescText.
   */
  protected CheckTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView codeText, TextView dateText, SkinCompatTextView nameText,
      TextView skinDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.codeText = codeText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.skinDescText = skinDescText;
  }

  @NonNull
  public static CheckTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged to the inflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Q0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Q0, null, false, component);
  }

  public static CheckTextBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckTextBinding bind(@NonNull View root, @Nullable Object component) {
    // Wraps an already inflated tree of this layout instead of creating new views.
    return (CheckTextBinding) ViewDataBinding.bind(component, root, R.layout.Q0);
  }
}
