/*
 * Holds fourteen views of R.layout.u0 as public final fields: eleven TextViews, a RelativeLayout,
 * a LinearLayout and a SkinCompatTextView. A concrete subclass finds them and passes them through
 * the constructor. Each one is stored once and is never rebound or replaced here.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import skin.support.widget.SkinCompatTextView;

/**
 * Views of R.layout.u0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class SkinTextInfoBase extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView effectVolumeText;

  @NonNull
  public final RelativeLayout selectedView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout linearLayoutJ3;

  /**
   * This field is typed SkinCompatTextView rather than TextView, so the view passed in must be of
   * that class.
   */
  @NonNull
  public final SkinCompatTextView contractNameText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tradePriceText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView textViewB9;

  @NonNull
  public final TextView textViewE9;

  @NonNull
  public final TextView textViewJ9;

  /**
   * The fourteen views must arrive in this exact order, since each argument is stored in the field
   * at the same position and no check is made for null.
   */
  protected SkinTextInfoBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText,
      TextView directionText,
      TextView effectVolumeText,
      RelativeLayout selectedView,
      TextView priceText,
      LinearLayout linearLayoutJ3,
      SkinCompatTextView contractNameText,
      TextView stateText,
      TextView timeText,
      TextView tradePriceText,
      TextView volumeText,
      TextView textViewB9,
      TextView textViewE9,
      TextView textViewJ9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.directionText = directionText;
    this.effectVolumeText = effectVolumeText;
    this.selectedView = selectedView;
    this.priceText = priceText;
    this.linearLayoutJ3 = linearLayoutJ3;
    this.contractNameText = contractNameText;
    this.stateText = stateText;
    this.timeText = timeText;
    this.tradePriceText = tradePriceText;
    this.volumeText = volumeText;
    this.textViewB9 = textViewB9;
    this.textViewE9 = textViewE9;
    this.textViewJ9 = textViewJ9;
  }
}
