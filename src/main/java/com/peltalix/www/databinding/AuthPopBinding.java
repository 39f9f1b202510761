/*
 * Exposes the two text views of layout R.layout.c1 as final fields that the protected constructor
 * sets once. Unlike the other binding bases in this package, it offers no static inflate or bind
 * methods.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.c1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class AuthPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected AuthPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
