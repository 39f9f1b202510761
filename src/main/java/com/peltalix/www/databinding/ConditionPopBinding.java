/*
 * Holds forty-five views of a layout as public final fields, set once through the protected
 * constructor and never changed afterwards. Unlike the binding bases above it, this class has no
 * static inflate or bind factories, so an instance comes only from a concrete subclass, reached
 * for example through DataBindingUtil's generic methods with the layout id. Several views come in
 * numbered pairs, such as fieldFrame2 with fieldText2 and fieldFrame6 with fieldInput6. The class
 * keeps both sides of each pair but does not tie them together, so showing, hiding or filling a
 * frame and its content is left to callers.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.d1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class ConditionPopBinding extends ViewDataBinding {
  /**
   * Every field is final and filled only by the constructor; the NonNull marks promise callers a
   * view for each one.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText fieldInput1;

  @NonNull
  public final FrameLayout fieldFrame1;

  @NonNull
  public final FrameLayout fieldFrame2;

  @NonNull
  public final TextView fieldText2;

  @NonNull
  public final TextView fieldText3;

  @NonNull
  public final FrameLayout fieldFrame3;

  @NonNull
  public final TextView popTitleText;

  @NonNull
  public final TextView fieldText4;

  @NonNull
  public final FrameLayout fieldFrame4;

  @NonNull
  public final ImageView closeImage;

  /**
   * singleChoiceButton is held apart from choiceGroup and choiceButton; the binding records no
   * link between it and that group.
   */
  @NonNull
  public final RadioButton singleChoiceButton;

  @NonNull
  public final FrameLayout fieldFrame5;

  @NonNull
  public final TextView fieldText5;

  @NonNull
  public final TextView infoText6;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout item2;

  /**
   * item3, item5, item8, item10, item12 and item14 are declared as plain View, so only View
   * methods apply to them without a cast. The other item fields between them are RelativeLayouts,
   * and item15 is a LinearLayout.
   */
  @NonNull
  public final View item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final View item5;

  @NonNull
  public final RelativeLayout item7;

  @NonNull
  public final View item8;

  @NonNull
  public final RelativeLayout item9;

  @NonNull
  public final View item10;

  @NonNull
  public final RelativeLayout item11;

  @NonNull
  public final View item12;

  @NonNull
  public final RelativeLayout item13;

  @NonNull
  public final View item14;

  @NonNull
  public final LinearLayout item15;

  @NonNull
  public final TextView infoText8;

  @NonNull
  public final TextView infoText10;

  @NonNull
  public final EditText fieldInput6;

  @NonNull
  public final FrameLayout fieldFrame6;

  @NonNull
  public final ImageView fieldImage7;

  @NonNull
  public final FrameLayout fieldFrame7;

  @NonNull
  public final TextView fieldText8;

  @NonNull
  public final FrameLayout fieldFrame8;

  /**
   * Checking a child through the RadioGroup lets the group uncheck its other children; the binding
   * itself keeps no record of which button is checked.
   */
  @NonNull
  public final RadioGroup choiceGroup;

  @NonNull
  public final RadioButton choiceButton;

  @NonNull
  public final TextView infoText16;

  @NonNull
  public final TextView fieldText10;

  @NonNull
  public final FrameLayout fieldFrame10;

  @NonNull
  public final TextView fieldText12;

  @NonNull
  public final FrameLayout fieldFrame12;

  /**
   * The forty-five parameters are matched to fields purely by position, and many share a type
   * (TextView, FrameLayout, RelativeLayout, View). A subclass that passes two same-typed views in
   * swapped order compiles and wires them to the wrong fields.
   */
  protected ConditionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton,
      Button confirmButton,
      EditText fieldInput1,
      FrameLayout fieldFrame1,
      FrameLayout fieldFrame2,
      TextView fieldText2,
      TextView fieldText3,
      FrameLayout fieldFrame3,
      TextView popTitleText,
      TextView fieldText4,
      FrameLayout fieldFrame4,
      ImageView closeImage,
      RadioButton singleChoiceButton,
      FrameLayout fieldFrame5,
      TextView fieldText5,
      TextView infoText6,
      RelativeLayout titleBar,
      RelativeLayout item2,
      View item3,
      RelativeLayout item4,
      View item5,
      RelativeLayout item7,
      View item8,
      RelativeLayout item9,
      View item10,
      RelativeLayout item11,
      View item12,
      RelativeLayout item13,
      View item14,
      LinearLayout item15,
      TextView infoText8,
      TextView infoText10,
      EditText fieldInput6,
      FrameLayout fieldFrame6,
      ImageView fieldImage7,
      FrameLayout fieldFrame7,
      TextView fieldText8,
      FrameLayout fieldFrame8,
      RadioGroup choiceGroup,
      RadioButton choiceButton,
      TextView infoText16,
      TextView fieldText10,
      FrameLayout fieldFrame10,
      TextView fieldText12,
      FrameLayout fieldFrame12) {
    // _localFieldCount passes straight to ViewDataBinding; this class declares no observed fields
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.fieldInput1 = fieldInput1;
    this.fieldFrame1 = fieldFrame1;
    this.fieldFrame2 = fieldFrame2;
    this.fieldText2 = fieldText2;
    this.fieldText3 = fieldText3;
    this.fieldFrame3 = fieldFrame3;
    this.popTitleText = popTitleText;
    this.fieldText4 = fieldText4;
    this.fieldFrame4 = fieldFrame4;
    this.closeImage = closeImage;
    this.singleChoiceButton = singleChoiceButton;
    this.fieldFrame5 = fieldFrame5;
    this.fieldText5 = fieldText5;
    this.infoText6 = infoText6;
    this.titleBar = titleBar;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item15 = item15;
    this.infoText8 = infoText8;
    this.infoText10 = infoText10;
    this.fieldInput6 = fieldInput6;
    this.fieldFrame6 = fieldFrame6;
    this.fieldImage7 = fieldImage7;
    this.fieldFrame7 = fieldFrame7;
    this.fieldText8 = fieldText8;
    this.fieldFrame8 = fieldFrame8;
    this.choiceGroup = choiceGroup;
    this.choiceButton = choiceButton;
    this.infoText16 = infoText16;
    this.fieldText10 = fieldText10;
    this.fieldFrame10 = fieldFrame10;
    this.fieldText12 = fieldText12;
    this.fieldFrame12 = fieldFrame12;
  }
}
