/*
 * Typed binding for layout R.layout.u1, which holds a title text view, an image view, and a
 * RecyclerView inside a RelativeLayout. Instances come only from the static factories: bind
 * attaches to a view already inflated from u1, and inflate creates the tree. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the overloads that name the layout.
 * Those overloads cast the library's result to this type.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is fixed and must match the order in which the concrete subclass passes
   * its views. Each argument is stored unchanged in the final field of the same name.
   */
  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView imageView, RelativeLayout listLayout,
      RecyclerView recyclerView) {
    // Super runs first and keeps the component, the root view and the local field count the
    // library uses to track bound data. The field assignments then follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
  }

  public static ImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ImageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageListBinding)bind(component, view, R.layout.u1);
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated tree is added to root as a
    // child. Otherwise root only supplies layout params.
    return (ImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u1, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u1, null, false, component);
  }
}
