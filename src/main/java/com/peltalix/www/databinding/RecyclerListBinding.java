/*
 * Holds the thirteen views of layout R.layout.J1 as public final fields: eight LinearLayout
 * panels, three TextViews, one RecyclerView and one RelativeLayout bar. A subclass passes the
 * views in through the protected constructor, which only stores them. Static helpers inflate the
 * layout or bind an inflated view. Each helper reaches the library's inflateInternal or bind with
 * R.layout.J1 and casts the result, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalix.www.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout bottomCenterPanel;

  @NonNull
  public final LinearLayout bottomLeftPanel;

  @NonNull
  public final LinearLayout bottomRightPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final LinearLayout listFooterPanel;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Arguments follow neither field order nor layout order. The first view, relativeLayout, becomes
   * topBar, captionText comes fifth between the panels, and recyclerList comes last. Subclasses
   * must match this sequence exactly: most arguments share the LinearLayout type, so a misordered
   * call still compiles and puts panels in the wrong fields.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull TextView captionText, @NonNull LinearLayout bottomCenterPanel,
      @NonNull LinearLayout bottomLeftPanel, @NonNull LinearLayout bottomRightPanel,
      @NonNull LinearLayout footerPanel, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LinearLayout listFooterPanel,
      @NonNull RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = relativeLayout;
    this.centerPanel = centerPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.captionText = captionText;
    this.bottomCenterPanel = bottomCenterPanel;
    this.bottomLeftPanel = bottomLeftPanel;
    this.bottomRightPanel = bottomRightPanel;
    this.footerPanel = footerPanel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.listFooterPanel = listFooterPanel;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root view comes back detached, and its own layout
    // parameters have no parent to resolve against.
    return (RecyclerListBinding) inflateInternal(inflater, R.layout.J1, null, false, bindingComponent);
  }

  @NonNull
  public static RecyclerListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RecyclerListBinding) inflateInternal(inflater, R.layout.J1, root, attachToRoot, bindingComponent);
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    // Binds, with the default component, a view already inflated from R.layout.J1.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RecyclerListBinding)bind(bindingComponent, view, R.layout.J1);
  }
}
