/*
 * Binds the five text views of layout R.layout.R0 to typed final fields named first through fifth.
 * Callers get an instance from bind, for a view already inflated from R0, or from inflate, which
 * creates the tree. The component-less overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that name R.layout.R0 and cast the result.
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

public abstract class TextGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * All five view parameters are TextViews, so order alone decides which view lands in which
   * field. The first view argument becomes firstText and the fifth becomes fifthText.
   */
  protected TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  public static TextGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static TextGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view came from another layout, because the library picks the binding
    // type from the layout id.
    return (TextGridBinding)bind(component, view, R.layout.R0);
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root. With root null,
    // nothing can be attached and the tree is returned without a parent.
    return (TextGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.R0, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TextGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.R0, null, false, component);
  }
}
