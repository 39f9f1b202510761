/*
 * Gives typed access to the views of layout D1: eight LinearLayout sections, a title, a divider, a
 * container and a RecyclerView. It also provides the inflate and bind entry points for that
 * layout. Factories without a component use DataBindingUtil's default and hand off to the
 * overloads that call inflateInternal or ViewDataBinding.bind with R.layout.D1. The twelve view
 * fields are final and are set only by the constructor, which the concrete binding calls after
 * locating each view.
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

public abstract class ListPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout sidebar;

  @NonNull
  public final TextView title;

  /**
   * divider is typed only as View, so a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  /**
   * No adapter or layout manager is set on itemList here; whoever holds the binding has to supply
   * them before any items appear.
   */
  @NonNull
  public final RecyclerView itemList;

  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout body, LinearLayout footer, LinearLayout leftPanel,
      LinearLayout rightPanel, LinearLayout topRow, LinearLayout bottomRow, LinearLayout sidebar,
      TextView title, View divider, LinearLayout container, RecyclerView itemList) {
    // Nine of the view parameters are LinearLayouts, so the compiler cannot catch a mix-up among
    // header, body, footer, leftPanel, rightPanel, topRow, bottomRow, sidebar and container. The
    // subclass must pass them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.sidebar = sidebar;
    this.title = title;
    this.divider = divider;
    this.container = container;
    this.itemList = itemList;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPanelBinding>inflateInternal(inflater, R.layout.D1, root,
                attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListPanelBinding>inflateInternal(inflater, R.layout.D1, null, false, component);
  }

  public static ListPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListPanelBinding)bind(component, view, R.layout.D1);
  }
}
