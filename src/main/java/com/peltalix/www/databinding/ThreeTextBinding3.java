/*
 * Holds three text views from one layout resource and provides static factories to inflate that
 * layout or bind a view built from it. The inflate overloads without a component call the
 * four-argument or component-only overload with DataBindingUtil's default, and those call
 * ViewDataBinding.inflateInternal. The bind overloads follow the same pattern through
 * ViewDataBinding.bind. Instances come only from these factories because the class is abstract.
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

public abstract class ThreeTextBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores the three text views after the base constructor records the component and root; the
   * fields are final, so they cannot be rebound later.
   */
  protected ThreeTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ThreeTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root must be non-null because the inflated view is added to it.
   */
  @NonNull
  public static ThreeTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // TripleTextBinding3 has the same fields but a different layout resource, so the two bindings
    // cannot be swapped.
    return (ThreeTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.x0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreeTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ThreeTextBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.x0, null, false, component);
  }

  /**
   * The view must come from the layout this class inflates, because bind resolves it by that
   * resource.
   */
  public static ThreeTextBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeTextBinding3 bind(@NonNull View view, @Nullable Object component) {
    return (ThreeTextBinding3) ViewDataBinding.bind(component, view, R.layout.x0);
  }
}
