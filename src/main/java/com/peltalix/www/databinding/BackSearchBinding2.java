/*
 * Holds final references to ten views of the R.layout.h layout and offers static factories that
 * either inflate that layout or bind a view tree that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.h, uses DataBindingUtil's
 * default component when none is given, and casts the result to this type. Because the class is
 * abstract, every instance is a subclass that supplies the views through the protected
 * constructor.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;
import com.peltalix.www.view.BackView;

                      public abstract class BackSearchBinding2 extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText replyInput;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView footerText;

  /**
   * Hands the component, root and observable-field count to ViewDataBinding, then stores each view
   * once; the fields are final, so a binding keeps the same views for its whole life.
   */
  protected BackSearchBinding2(Object _bindingComponent, View _root, final int _localFieldCount
      ,final BackView backView,final TextView titleView,final ImageView searchIcon
      ,final TextView hintView,final EditText searchInput,final RelativeLayout searchBar
      ,final EditText replyInput,final TextView sendLabel,final ImageView sendIcon
      ,final TextView footerText) {
    super( _bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleView = titleView;
    this.searchIcon = searchIcon;
    this.hintView = hintView;
    this.searchInput = searchInput;
    this.searchBar = searchBar;
    this.replyInput = replyInput;
    this.sendLabel = sendLabel;
    this.sendIcon = sendIcon;
    this.footerText = footerText;
  }

  @NonNull
  public static BackSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the chain ends in inflateInternal with a null root and
    // attachToRoot false, so the caller must add the returned root view to a hierarchy.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for R.layout.h is not a
    // BackSearchBinding2.
    return ( BackSearchBinding2 )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.h, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ( BackSearchBinding2 )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.h, null, false, component);
  }

  public static BackSearchBinding2 bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackSearchBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree instead of inflating one, so view should be the root of an
    // inflated R.layout.h.
    return ( BackSearchBinding2 )bind( component, view, R.layout.h);
  }
}
