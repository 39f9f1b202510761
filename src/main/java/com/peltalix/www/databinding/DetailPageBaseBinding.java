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
  @NonNull
  public final FrameLayout backspaceKey;

  @NonNull
  public final FrameLayout deleteKey;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView oneKey;

  @NonNull
  public final TextView twoKey;

  @NonNull
  public final TextView threeKey;

  @NonNull
  public final TextView fourKey;

  @NonNull
  public final ImageView closeKey;

  @NonNull
  public final ImageView clearKey;

  @NonNull
  public final TextView fiveKey;

  @NonNull
  public final View priceKeysDivider;

  @NonNull
  public final TextView sixKey;

  @NonNull
  public final TextView sevenKey;

  @NonNull
  public final TextView eightKey;

  @NonNull
  public final TextView nineKey;

  @NonNull
  public final TextView zeroKey;

  @NonNull
  public final View priceKeysSpacer;

  @NonNull
  public final RelativeLayout relativeLayoutC4;

  @NonNull
  public final LinearLayout priceKeysRow;

  @NonNull
  public final FrameLayout confirmKey;

  @NonNull
  public final TextView pointKey;

  @NonNull
  public final TextView dotKey;

  @NonNull
  public final LinearLayout extraActionsLayout;

  @NonNull
  public final TextView stopLossKey;

  @NonNull
  public final TextView sellKey;

  @NonNull
  public final TextView decreaseKey;

  @NonNull
  public final TextView marketOrderKey;

  @NonNull
  public final TextView buyKey;

  @NonNull
  public final FrameLayout submitKey;

  @NonNull
  public final TextView increaseKey;

  @NonNull
  public final LinearLayout linearLayoutR7;

  @NonNull
  public final TextView cancelKey;

  @NonNull
  public final TextView resetKey;

  @NonNull
  public final TextView textViewB9;

  @NonNull
  public final View pointKeyDivider;

  protected DetailPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backspaceKey,
      FrameLayout deleteKey,
      TextView contentText,
      TextView oneKey,
      TextView twoKey,
      TextView threeKey,
      TextView fourKey,
      ImageView closeKey,
      ImageView clearKey,
      TextView fiveKey,
      View priceKeysDivider,
      TextView sixKey,
      TextView sevenKey,
      TextView eightKey,
      TextView nineKey,
      TextView zeroKey,
      View priceKeysSpacer,
      RelativeLayout relativeLayoutC4,
      LinearLayout priceKeysRow,
      FrameLayout confirmKey,
      TextView pointKey,
      TextView dotKey,
      LinearLayout extraActionsLayout,
      TextView stopLossKey,
      TextView sellKey,
      TextView decreaseKey,
      TextView marketOrderKey,
      TextView buyKey,
      FrameLayout submitKey,
      TextView increaseKey,
      LinearLayout linearLayoutR7,
      TextView cancelKey,
      TextView resetKey,
      TextView textViewB9,
      View pointKeyDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backspaceKey = backspaceKey;
    this.deleteKey = deleteKey;
    this.contentText = contentText;
    this.oneKey = oneKey;
    this.twoKey = twoKey;
    this.threeKey = threeKey;
    this.fourKey = fourKey;
    this.closeKey = closeKey;
    this.clearKey = clearKey;
    this.fiveKey = fiveKey;
    this.priceKeysDivider = priceKeysDivider;
    this.sixKey = sixKey;
    this.sevenKey = sevenKey;
    this.eightKey = eightKey;
    this.nineKey = nineKey;
    this.zeroKey = zeroKey;
    this.priceKeysSpacer = priceKeysSpacer;
    this.relativeLayoutC4 = relativeLayoutC4;
    this.priceKeysRow = priceKeysRow;
    this.confirmKey = confirmKey;
    this.pointKey = pointKey;
    this.dotKey = dotKey;
    this.extraActionsLayout = extraActionsLayout;
    this.stopLossKey = stopLossKey;
    this.sellKey = sellKey;
    this.decreaseKey = decreaseKey;
    this.marketOrderKey = marketOrderKey;
    this.buyKey = buyKey;
    this.submitKey = submitKey;
    this.increaseKey = increaseKey;
    this.linearLayoutR7 = linearLayoutR7;
    this.cancelKey = cancelKey;
    this.resetKey = resetKey;
    this.textViewB9 = textViewB9;
    this.pointKeyDivider = pointKeyDivider;
  }
}
