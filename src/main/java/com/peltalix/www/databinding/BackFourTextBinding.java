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
import com.peltalix.www.view.BackView;

/**
 * Holds typed references to the views of layout R.layout.o; concrete subclasses supply
 * them from the inflated view tree, so each field is non-null once built.
 */
public abstract class BackFourTextBinding extends ViewDataBinding {
  @NonNull
  public final BackView backView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  protected BackFourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView backView, TextView titleText, TextView dateText, TextView valueText,
      TextView noteText) {
    // The superclass must run first; the local field count tells it how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.noteText = noteText;
  }

  public static BackFourTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BackFourTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.o; binding a view from
    // another layout fails here.
    return (BackFourTextBinding)bind(component, view, R.layout.o);
  }

  @NonNull
  public static BackFourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BackFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BackFourTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BackFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent, so the caller must add it
    // to a hierarchy.
    return (BackFourTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o, null, false, component);
  }
}
