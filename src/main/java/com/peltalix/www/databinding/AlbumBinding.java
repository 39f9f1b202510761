/*
 * Exposes the three identified views of layout R.layout.e: the back view, confirmView and
 * recyclerView. The inflate overloads create the tree and the bind overloads wrap an inflated
 * root. The overloads without a component take DataBindingUtil's default component and delegate to
 * the deprecated overloads, which reach ViewDataBinding. A subclass from the mapper fills the
 * final fields once, through the protected constructor.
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
 * Binding of the photo picker (R.layout.e).
 */
public abstract class AlbumBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.TextView confirmView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected AlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.TextView confirmView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The base class takes the root first, and only then are the view fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.confirmView = confirmView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The supplied component may be null when no default has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the created root is placed inside root. Otherwise root only
    // provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated detached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.e, null, false, component);
  }

  public static AlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // This only succeeds for a root inflated from R.layout.e, because the mapper chooses the
    // binding by that id.
    return (AlbumBinding) ViewDataBinding.bind(component, view, R.layout.e);
  }
}
