/*
 * Gives typed access to twenty-four views of the layout R.layout.j1: three image buttons,
 * seventeen text views, two linear layouts, a constraint layout and a plain divider view. Static
 * factories either bind an existing view or inflate the layout. Those without a component argument
 * take DataBindingUtil's default component and forward to deprecated variants, which call into
 * ViewDataBinding and cast the returned binding. Each field is final and set once in the protected
 * constructor, so a subclass must supply all twenty-four views when it is built.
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

public abstract class DetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageButton secondActionButton;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout contentTextLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView sixteenthText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageButton thirdActionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Arguments are assigned to fields by name, but a subclass passes them by position. It must
   * follow this exact order, in which contentTextLayout sits between fifthText and sixthText and
   * dividerView comes after sixthText.
   */
  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, TextView contentText, TextView secondText, TextView thirdText,
      TextView fourthText, ImageButton secondActionButton, TextView fifthText,
      LinearLayout contentTextLayout, TextView sixthText, View dividerView, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
      TextView twelfthText, TextView thirteenthText, TextView fourteenthText,
      TextView fifteenthText, TextView sixteenthText, ConstraintLayout innerLayout,
      ImageButton thirdActionButton, TextView footerText, LinearLayout footerLayout) {
    // The local field count is passed straight to ViewDataBinding, which uses it to size its own
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentText = contentText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.secondActionButton = secondActionButton;
    this.fifthText = fifthText;
    this.contentTextLayout = contentTextLayout;
    this.sixthText = sixthText;
    this.dividerView = dividerView;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.innerLayout = innerLayout;
    this.thirdActionButton = thirdActionButton;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  public static DetailHeaderBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailHeaderBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.j1, the same layout id the inflate factories
    // use.
    return (DetailHeaderBinding)bind(component, view, R.layout.j1);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent) {
    // The parent supplies layout parameters, and the new view is attached to it only when isParent
    // is true.
    return inflateWithParentAndComponent(inflater, root, isParent,
            DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailHeaderBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean isParent, @Nullable Object component) {
    return (DetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j1,
            root, isParent, component);
  }

  @Deprecated
  @NonNull
  public static DetailHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false as the attach flag returns the root unattached, so the caller must
    // add it to a container.
    return (DetailHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j1, null, false, component);
  }
}
