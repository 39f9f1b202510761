/*
 * Gives typed access to the views of layout R.layout.S: the back view, the title, the list
 * logRecyclerView and the uploadButton. Instances come from the inflate overloads, which create
 * the tree, or from the bind overloads, which wrap an existing root. The overloads without a
 * component fetch DataBindingUtil's default component and call the deprecated overloads, which
 * reach ViewDataBinding's inflateInternal or bind. ActivityUploadLogBindingImpl in this package is
 * a subclass that hands the mapped views to the protected constructor.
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
 * Binding of the log upload screen (R.layout.S): the log files and an upload button.
 */
public abstract class ActivityUploadLogBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView logRecyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.Button uploadButton;

  protected ActivityUploadLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      androidx.recyclerview.widget.RecyclerView logRecyclerView,
      android.widget.TextView titleText,
      android.widget.Button uploadButton) {
    // The base constructor runs first and stores the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.logRecyclerView = logRecyclerView;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
  }

  @NonNull
  public static ActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root may be null. In that case attachToRoot has nothing to attach to, and the tree is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which concrete binding the data binding mapper returns for
    // this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.S, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so its layout parameters are dropped and the caller
    // must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.S, null, false, component);
  }

  public static ActivityUploadLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.S tree; for any other layout the mapper cannot
    // supply this binding type.
    return (ActivityUploadLogBinding) ViewDataBinding.bind(component, view, R.layout.S);
  }
}
