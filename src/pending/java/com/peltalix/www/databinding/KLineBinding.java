/*
 * Binding for layout R.layout.k_line that holds one KLineView and provides the usual static
 * factories. The overloads without a component add DataBindingUtil.getDefaultComponent() and defer
 * to the deprecated ones, which create or attach views through ViewDataBinding with the k_line
 * layout id.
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
import com.peltalix.www.view.chart.KLineView;

public abstract class KLineBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; refers to the KLineView in the inflated or bound layout.
   */
  @NonNull
  public final KLineView kLineView;

  protected KLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KLineView kLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kLineView = kLineView;
  }

  @NonNull
  public static KLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the inflated view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.k_line, root, attachToRoot, component);
  }

  @NonNull
  public static KLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.k_line, null, false, component);
  }

  public static KLineBinding bind(@NonNull View view) {
    // Wraps an existing k_line view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for R.layout.k_line is cast to this type.
    return (KLineBinding)ViewDataBinding.bind(component, view, R.layout.k_line);
  }
}
