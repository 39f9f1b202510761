/*
 * Holds typed references to the views of one layout so callers reach them without lookups. All
 * four inflate overloads end in ViewDataBinding.inflateInternal with the same layout id, and both
 * bind overloads end in ViewDataBinding.bind with that id. The shorter overloads fill in
 * DataBindingUtil's default component when the caller gives none. Because the class is abstract,
 * the fields are filled by a subclass through the protected constructor.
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
import com.peltalix.www.view.BackView;

public abstract class BackRelativeBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The parameters come in a different order from the field declarations: backView, then the two
   * layouts, then the three texts. A subclass must pass its views in this signature's order, not
   * in the order the fields are listed.
   */
  protected BackRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, RelativeLayout leftLayout, RelativeLayout rightLayout,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static BackRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent, so the new view is
    // neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The other inflate paths end here. Root and attachToRoot go straight to the inflater, so a
    // non-null root with false only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BackRelativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static BackRelativeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackRelativeBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds a view tree that is already inflated from this layout, rather than inflating a new
    // one.
    return (BackRelativeBinding) ViewDataBinding.bind(component, root, R.layout.a);
  }
}
