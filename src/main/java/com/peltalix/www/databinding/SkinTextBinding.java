/*
 * Gives typed access to a layout containing a RelativeLayout, a plain TextView and four
 * SkinCompatTextViews from the skin support library. The static inflate overloads create the tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one through
 * ViewDataBinding.bind, all with one layout id. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import skin.support.widget.SkinCompatTextView;

public abstract class SkinTextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The four skin-prefixed fields use SkinCompatTextView, while statusText is a plain TextView.
   */
  @NonNull
  public final SkinCompatTextView skinNoteText;

  @NonNull
  public final SkinCompatTextView skinSubtitleText;

  @NonNull
  public final SkinCompatTextView skinTitleText;

  @NonNull
  public final SkinCompatTextView skinValueText;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order is skinNoteText, skinSubtitleText, rootLayout, statusText, skinTitleText,
   * skinValueText. This differs from the field order, and since four arguments share one type, a
   * subclass that reorders them would compile yet assign the wrong views.
   */
  protected SkinTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatTextView skinNoteText, SkinCompatTextView skinSubtitleText, RelativeLayout rootLayout,
      TextView statusText, SkinCompatTextView skinTitleText, SkinCompatTextView skinValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinNoteText = skinNoteText;
    this.skinSubtitleText = skinSubtitleText;
    this.skinTitleText = skinTitleText;
    this.skinValueText = skinValueText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }

  @NonNull
  public static SkinTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller gets a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkinTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkinTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with root and attachToRoot passed to the inflater unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.D0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SkinTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.D0, null, false, component);
  }

  public static SkinTextBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkinTextBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds an existing tree of this layout instead of inflating it again.
    return (SkinTextBinding) ViewDataBinding.bind(component, root, R.layout.D0);
  }
}
