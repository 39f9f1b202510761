/*
 * Holds final references to twelve views of the R.layout.X0 layout and gives static ways to create
 * the binding. inflate builds a new tree from R.layout.X0 through ViewDataBinding.inflateInternal,
 * and bind wraps a tree that is already inflated through ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil's default component. Subclasses supply the views through the
 * protected constructor.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

                      public abstract class TextListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView footerView;

  /**
   * Passes the component, root and observable-field count to ViewDataBinding, then assigns each
   * view in parameter order; the final fields cannot be reassigned later.
   */
  protected TextListItemBinding(Object _bindingComponent, View _root, final int _localFieldCount
      ,final TextView titleView,final LinearLayout firstRow,final TextView firstLabel,final TextView firstValue
      ,final LinearLayout secondRow,final TextView secondLabel,final TextView secondValue
      ,final TextView thirdLabel,final TextView thirdValue,final TextView fourthLabel
      ,final TextView fourthValue,final TextView footerView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fourthValue = fourthValue;
    this.footerView = footerView;
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root view, since the chain passes a null parent and attachToRoot false.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later.
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the binding built for R.layout.X0 is not a TextListItemBinding.
    return ( TextListItemBinding )ViewDataBinding
                                                                                                    .inflateInternal(inflater, R.layout.X0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ( TextListItemBinding )ViewDataBinding
                                                                                                    .inflateInternal(inflater, R.layout.X0, null, false, component);
  }

  public static TextListItemBinding bind(@NonNull View view) {
    // Delegates with the default component, like the single-argument inflate.
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated R.layout.X0 tree.
    return ( TextListItemBinding )bind( component, view, R.layout.X0);
  }
}
