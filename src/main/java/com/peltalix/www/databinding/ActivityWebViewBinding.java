/*
 * Exposes the WebView, title bar, title text and back view of layout R.layout.U as final fields.
 * Callers obtain them by inflating the layout or by binding a root that was inflated from it. The
 * methods without a component resolve DataBindingUtil's default component and delegate to the
 * deprecated methods, which call ViewDataBinding with the fixed layout id. A subclass made by the
 * mapper locates the views and passes them once, through the protected constructor.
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
 * Binding of the web page screen (R.layout.U).
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.webkit.WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.RelativeLayout titleBar,
      android.widget.TextView titleText,
      android.webkit.WebView webView) {
    // The root must be registered with the base class before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This only adds the default component. The parent and the attach choice go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still lends its layout parameters to the inflated root view.
    // With root null, it lends none.
    return ViewDataBinding.inflateInternal(inflater, R.layout.U, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is built without a parent, so its layout parameters are not resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.U, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper looks up the binding by R.layout.U. The cast fails for a view from any other
    // layout.
    return (ActivityWebViewBinding) ViewDataBinding.bind(component, view, R.layout.U);
  }
}
