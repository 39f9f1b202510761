/*
 * Holds the three TextViews of layout R.layout.v1 as public final fields, which the protected
 * constructor stores in the order given. Static helpers inflate that layout or bind an inflated
 * view. Every helper ends in inflateInternal or bind with R.layout.v1 and a cast to this type, and
 * the overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class TripleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Unlike QuadTextBinding, arguments map straight to fields: first, second, third.
   */
  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TripleTextBinding) inflateInternal(inflater, R.layout.v1, null, false, bindingComponent);
  }

  @NonNull
  public static TripleTextBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through; when it is true and root is non-null, the inflated tree is
    // added to root.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleTextBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TripleTextBinding) inflateInternal(inflater, R.layout.v1, root, attachToRoot, bindingComponent);
  }

  public static TripleTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripleTextBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found or made for the view, so the view must come from R.layout.v1.
    return (TripleTextBinding)bind(bindingComponent, view, R.layout.v1);
  }
}
