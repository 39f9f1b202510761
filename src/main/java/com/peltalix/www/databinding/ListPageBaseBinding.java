/*
 * Holds the eleven views of the list page layout named in the class comment as public final fields
 * that screens read directly. A concrete subclass supplies the views through the protected
 * constructor. The static inflate method lets DataBindingUtil pick that subclass for R.layout.C1.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

/**
 * Views of R.layout.C1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class ListPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout0;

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
  public final TextView layout7;

  @NonNull
  public final View viewG4;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each view argument is stored once and never reassigned. The argument order is the contract
   * that any subclass must follow when it passes its mapped views in.
   */
  protected ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout0,
      LinearLayout layout1,
      LinearLayout layout2,
      LinearLayout layout3,
      LinearLayout layout4,
      LinearLayout layout5,
      LinearLayout layout6,
      TextView layout7,
      View viewG4,
      LinearLayout listHeader,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.viewG4 = viewG4;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
  }

  /**
   * DataBindingUtil.inflate inflates R.layout.C1 and returns the binding that the data binding
   * mapper registers for it. When attachToRoot is true, root becomes the parent; a null root
   * leaves the view unattached.
   */
  @NonNull
  public static ListPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.C1, root, attachToRoot);
  }
}
