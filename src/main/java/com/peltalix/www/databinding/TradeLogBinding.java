/*
 * Holds the single RecyclerView of R.layout.x1, which a concrete subclass passes in once at
 * construction.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.x1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class TradeLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected TradeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
