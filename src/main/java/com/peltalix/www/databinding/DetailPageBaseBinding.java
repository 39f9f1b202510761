/*
 * Gathers thirty-five views of a layout, most of them TextViews named as keypad keys, into public
 * final fields that a concrete subclass supplies through the protected constructor. The class has
 * no factories and attaches no listeners, so a key press does nothing unless a caller sets up
 * handling on the field. The keys come in different view types (FrameLayout, ImageView, TextView),
 * so what a caller can do with each one depends on its declared type.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.o1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class DetailPageBaseBinding extends ViewDataBinding {
  /**
   * backspaceKey, resetKey and confirmKey are FrameLayouts rather than TextViews, so setText is
   * not available on them.
   */
  @NonNull
  public final FrameLayout backspaceKey;

  @NonNull
  public final FrameLayout resetKey;

  @NonNull
  public final TextView clearKey;

  @NonNull
  public final TextView increaseKey;

  @NonNull
  public final TextView sellKey;

  @NonNull
  public final TextView cancelKey;

  @NonNull
  public final TextView contentText;

  /**
   * stopLossKey and closeKey are ImageViews, so callers change their drawable rather than any
   * text.
   */
  @NonNull
  public final ImageView stopLossKey;

  @NonNull
  public final ImageView closeKey;

  @NonNull
  public final TextView pointKey;

  /**
   * priceKeysDivider, priceKeysSpacer and pointKeyDivider are plain Views; only View methods apply
   * to them without a cast.
   */
  @NonNull
  public final View priceKeysDivider;

  @NonNull
  public final TextView submitKey;

  /**
   * The ten digit keys, zeroKey through nineKey, are separate fields declared out of numeric
   * order. Code that needs a key by its digit has to build its own mapping, for example an array
   * where index 0 holds zeroKey and index 9 holds nineKey.
   */
  @NonNull
  public final TextView eightKey;

  @NonNull
  public final TextView fiveKey;

  @NonNull
  public final TextView fourKey;

  @NonNull
  public final TextView marketOrderKey;

  @NonNull
  public final View priceKeysSpacer;

  @NonNull
  public final RelativeLayout relativeLayoutC4;

  @NonNull
  public final LinearLayout priceKeysRow;

  @NonNull
  public final FrameLayout frameLayoutG4;

  @NonNull
  public final TextView nineKey;

  @NonNull
  public final TextView oneKey;

  @NonNull
  public final LinearLayout extraActionsLayout;

  @NonNull
  public final TextView deleteKey;

  @NonNull
  public final TextView sevenKey;

  @NonNull
  public final TextView sixKey;

  /**
   * dotKey and pointKey are two distinct TextView fields, and the binding treats them as unrelated
   * views.
   */
  @NonNull
  public final TextView dotKey;

  @NonNull
  public final TextView buyKey;

  @NonNull
  public final FrameLayout confirmKey;

  @NonNull
  public final TextView threeKey;

  @NonNull
  public final LinearLayout linearLayoutR7;

  @NonNull
  public final TextView twoKey;

  @NonNull
  public final TextView zeroKey;

  @NonNull
  public final TextView decreaseKey;

  @NonNull
  public final View pointKeyDivider;

  /**
   * Parameters are matched to fields by position only. With twenty-two TextViews among them,
   * passing two digit keys in swapped order still compiles, and oneKey could then refer to the
   * view meant for twoKey.
   */
  protected DetailPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backspaceKey,
      FrameLayout resetKey,
      TextView clearKey,
      TextView increaseKey,
      TextView sellKey,
      TextView cancelKey,
      TextView contentText,
      ImageView stopLossKey,
      ImageView closeKey,
      TextView pointKey,
      View priceKeysDivider,
      TextView submitKey,
      TextView eightKey,
      TextView fiveKey,
      TextView fourKey,
      TextView marketOrderKey,
      View priceKeysSpacer,
      RelativeLayout relativeLayoutC4,
      LinearLayout priceKeysRow,
      FrameLayout frameLayoutG4,
      TextView nineKey,
      TextView oneKey,
      LinearLayout extraActionsLayout,
      TextView deleteKey,
      TextView sevenKey,
      TextView sixKey,
      TextView dotKey,
      TextView buyKey,
      FrameLayout confirmKey,
      TextView threeKey,
      LinearLayout linearLayoutR7,
      TextView twoKey,
      TextView zeroKey,
      TextView decreaseKey,
      View pointKeyDivider) {
    // _localFieldCount passes straight to ViewDataBinding; this class declares no observed fields
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.backspaceKey = backspaceKey;
    this.resetKey = resetKey;
    this.clearKey = clearKey;
    this.increaseKey = increaseKey;
    this.sellKey = sellKey;
    this.cancelKey = cancelKey;
    this.contentText = contentText;
    this.stopLossKey = stopLossKey;
    this.closeKey = closeKey;
    this.pointKey = pointKey;
    this.priceKeysDivider = priceKeysDivider;
    this.submitKey = submitKey;
    this.eightKey = eightKey;
    this.fiveKey = fiveKey;
    this.fourKey = fourKey;
    this.marketOrderKey = marketOrderKey;
    this.priceKeysSpacer = priceKeysSpacer;
    this.relativeLayoutC4 = relativeLayoutC4;
    this.priceKeysRow = priceKeysRow;
    this.frameLayoutG4 = frameLayoutG4;
    this.nineKey = nineKey;
    this.oneKey = oneKey;
    this.extraActionsLayout = extraActionsLayout;
    this.deleteKey = deleteKey;
    this.sevenKey = sevenKey;
    this.sixKey = sixKey;
    this.dotKey = dotKey;
    this.buyKey = buyKey;
    this.confirmKey = confirmKey;
    this.threeKey = threeKey;
    this.linearLayoutR7 = linearLayoutR7;
    this.twoKey = twoKey;
    this.zeroKey = zeroKey;
    this.decreaseKey = decreaseKey;
    this.pointKeyDivider = pointKeyDivider;
  }
}
