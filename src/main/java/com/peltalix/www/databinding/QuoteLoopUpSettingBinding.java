/*
 * Exposes five views of R.layout.H as public final fields and provides static ways to get a
 * binding for that layout. The inflate methods create the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. Each
 * non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and calls the deprecated
 * overload that does the work. The object returned is the concrete class that the data binding
 * mapper pairs with R.layout.H.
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
 * Binding of the quote look-up settings (R.layout.H): two lists.
 */
public abstract class QuoteLoopUpSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerPrimary;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSecondary;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The views come in already found by the subclass and are stored once. Their order must match
   * the parameter list, or a view lands in the wrong field.
   */
  protected QuoteLoopUpSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      androidx.recyclerview.widget.RecyclerView recyclerPrimary,
      androidx.recyclerview.widget.RecyclerView recyclerSecondary,
      android.widget.RelativeLayout titleBar,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @NonNull
  public static QuoteLoopUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stands in for the component argument. Inflation, attachment and
    // binding all happen in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteLoopUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    // With false, root is used only to build layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.H, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteLoopUpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteLoopUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any container. The caller adds the returned root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.H, null, false, component);
  }

  public static QuoteLoopUpSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteLoopUpSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.H, so view is expected to be the root of a tree inflated
    // from that layout.
    return (QuoteLoopUpSettingBinding) ViewDataBinding.bind(component, view, R.layout.H);
  }
}
