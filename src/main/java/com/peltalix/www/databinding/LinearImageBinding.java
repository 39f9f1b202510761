/*
 * Typed binding for layout R.layout.f1, which holds two LinearLayouts, an icon image view and a
 * label text view. The public bind and inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass R.layout.f1 to the library and cast its result to this class. Views are handed to the
 * protected constructor and kept in final fields.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

public abstract class LinearImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView labelText;

  /**
   * topLayout and bottomLayout share a type, so the compiler cannot catch them passed in swapped
   * order. Each argument lands in the field at the same position.
   */
  protected LinearImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, ImageView iconView, LinearLayout bottomLayout, TextView labelText) {
    // The super call stores the component, root view and local field count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.iconView = iconView;
    this.bottomLayout = bottomLayout;
    this.labelText = labelText;
  }

  public static LinearImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LinearImageBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from any layout other than f1 gives a different binding type, so this cast
    // throws ClassCastException.
    return (LinearImageBinding)bind(component, view, R.layout.f1);
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LinearImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f1, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LinearImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the three-argument inflate with root null and attachToRoot false, so the
    // returned tree is unattached and gets no parent layout params.
    return (LinearImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.f1, null, false, component);
  }
}
