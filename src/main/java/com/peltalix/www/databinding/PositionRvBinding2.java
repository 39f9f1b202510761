/*
 * Holds twelve views of R.layout.E1 as public final fields, so code using the layout reads them
 * directly. A concrete subclass finds the views in the inflated tree and passes them through this
 * constructor. They are stored once, and nothing here binds data or changes them later.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.E1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class PositionRvBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is the contract with the subclass: a view passed in the wrong position
   * ends up in the wrong field. _localFieldCount goes to ViewDataBinding, which sizes its table of
   * observed fields from it.
   */
  protected PositionRvBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBarLayout,
      LinearLayout layout1,
      LinearLayout layout2,
      LinearLayout layout3,
      LinearLayout layout4,
      LinearLayout layout5,
      LinearLayout layout6,
      LinearLayout layout7,
      LinearLayout layout8,
      TextView titleText,
      LinearLayout contentView,
      RecyclerView recyclerView) {
    // ViewDataBinding has to be set up before the fields are assigned. Java also requires the
    // super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.titleText = titleText;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }
}
