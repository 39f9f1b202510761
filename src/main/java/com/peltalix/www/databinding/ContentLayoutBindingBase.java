/*
 * Keeps references to eighteen views of a layout, fourteen of them TextViews, as public final
 * fields that a concrete subclass fills through the protected constructor. There are no static
 * factories here, so instances come only from that subclass, and the fields then stay fixed for
 * the binding's whole life.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.P0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class ContentLayoutBindingBase extends ViewDataBinding {
  /**
   * Assigned once in the constructor; callers read it without a null check, as the annotation
   * states.
   */
  @NonNull
  public final TextView contractNameText;

  @NonNull
  public final TextView directionText;

  /**
   * itemLayout, infoLayout2 and titleBar are LinearLayouts, so their children can be reached
   * through them without another lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView floatLossText;

  @NonNull
  public final TextView orderTypeLabel;

  @NonNull
  public final TextView orderTypeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final LinearLayout infoLayout2;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView timeConditionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView triggerPriceText;

  @NonNull
  public final TextView triggerTypeText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView infoText14;

  /**
   * selectedView is declared as a plain View, so only View methods such as setVisibility or
   * setBackground apply to it without a cast.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView infoText15;

  @NonNull
  public final TextView infoText17;

  /**
   * Fourteen of the eighteen parameters are TextViews matched to fields only by position. A
   * subclass that swaps two of them in its call compiles and puts text meant for one field into
   * the other's view.
   */
  protected ContentLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contractNameText,
      TextView directionText,
      LinearLayout itemLayout,
      TextView floatLossText,
      TextView orderTypeLabel,
      TextView orderTypeText,
      TextView stateText,
      LinearLayout infoLayout2,
      LinearLayout titleBar,
      TextView timeConditionText,
      TextView timeText,
      TextView triggerPriceText,
      TextView triggerTypeText,
      TextView volumeText,
      TextView infoText14,
      View selectedView,
      TextView infoText15,
      TextView infoText17) {
    // _localFieldCount goes straight to ViewDataBinding; no observed fields are declared here.
    super(_bindingComponent, _root, _localFieldCount);
    this.contractNameText = contractNameText;
    this.directionText = directionText;
    this.itemLayout = itemLayout;
    this.floatLossText = floatLossText;
    this.orderTypeLabel = orderTypeLabel;
    this.orderTypeText = orderTypeText;
    this.stateText = stateText;
    this.infoLayout2 = infoLayout2;
    this.titleBar = titleBar;
    this.timeConditionText = timeConditionText;
    this.timeText = timeText;
    this.triggerPriceText = triggerPriceText;
    this.triggerTypeText = triggerTypeText;
    this.volumeText = volumeText;
    this.infoText14 = infoText14;
    this.selectedView = selectedView;
    this.infoText15 = infoText15;
    this.infoText17 = infoText17;
  }
}
