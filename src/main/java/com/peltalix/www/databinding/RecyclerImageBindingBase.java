/*
 * Holds six views of R.layout.G0, two of them RecyclerViews, as public final fields. A concrete
 * subclass finds the views and passes them to the constructor, which stores each one once. Nothing
 * else in the class reads or changes them.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.G0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class RecyclerImageBindingBase extends ViewDataBinding {
  /** the row itself: header (exchange name, arrow) over the content (product chips, contract grid) */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvExchangeName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvProductName;

  @NonNull
  public final RecyclerView rvContract;

  protected RecyclerImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvExchangeName, ImageView ivArrow, LinearLayout llContent,
      RecyclerView rvProductName, RecyclerView rvContract) {
    // Runs first so that ViewDataBinding holds the root and the observed-field count before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvExchangeName = tvExchangeName;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.rvProductName = rvProductName;
    this.rvContract = rvContract;
  }
}
