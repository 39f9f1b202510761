/*
 * Holds final references to twenty views of the R.layout.l1 layout and provides the static
 * factories that produce this binding from a LayoutInflater or from an existing view. The inflate
 * overloads without a component fall through to the deprecated ones with DataBindingUtil's default
 * component, and those call ViewDataBinding.inflateInternal with R.layout.l1. The bind overloads
 * follow the same pattern through ViewDataBinding.bind. The class is abstract, so the views always
 * come from a subclass through the protected constructor, and the binding keeps them for its whole
 * life.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

                      public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Forwards the component, root and observable-field count to ViewDataBinding before assigning
   * the twenty views. The argument order must match the field order that subclasses pass in; two
   * adjacent TextView parameters swapped by a caller would compile and silently point fields at
   * the wrong views.
   */
  protected ImageTextItemBinding(Object _bindingComponent, View _root, final int _localFieldCount
      ,final ImageButton backButton,final TextView titleView,final TextView subtitleView
      ,final TextView detailView,final ImageButton menuButton,final View dividerView
      ,final TextView labelOne,final TextView labelTwo,final TextView labelThree
      ,final TextView labelFour,final TextView labelFive,final TextView labelSix
      ,final TextView labelSeven,final TextView labelEight,final TextView labelNine
      ,final TextView labelTen,final ConstraintLayout rootLayout,final ImageButton actionButton
      ,final TextView footerView,final LinearLayout footerLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.menuButton = menuButton;
    this.dividerView = dividerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.footerView = footerView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because the chain passes a null root and attachToRoot false to
    // inflateInternal.
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root, if it is not null, only
    // to build layout parameters.
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the binding for R.layout.l1; the cast throws ClassCastException if
    // that binding is not an ImageTextItemBinding.
    return ( ImageTextItemBinding )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.l1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ( ImageTextItemBinding )ViewDataBinding
                                                                                                      .inflateInternal(inflater, R.layout.l1, null, false, component);
  }

  public static ImageTextItemBinding bind(@NonNull View view) {
    // Not marked @NonNull, unlike the inflate factories.
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree; view should be the root of an R.layout.l1 layout.
    return ( ImageTextItemBinding )bind( component, view, R.layout.l1);
  }
}
