/*
 * Holds the 74 views of the i1 layout as public final fields, so screen code can reach them
 * without lookups. Its single constructor takes them positionally after the usual binding
 * arguments and stores each one. PopDrawAnalysisBinding supplies them by casting slots 1 to 74 of
 * its mapBindings array in this same parameter order. The class is abstract and adds no binding
 * logic, leaving invalidateAll, executeBindings and the rest to the subclass. The @NonNull marks
 * are annotations only and are not checked when the fields are assigned.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.i1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class PopupDrawAnalysisBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's array. Like every field here, it is assigned once in the constructor
   * and never replaced afterwards.
   */
  @NonNull
  public final LinearLayout brokenActionLayout;

  @NonNull
  public final TextView brokenLine;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView clearButton;

  /**
   * color1 to color5 come from slots 5 to 9 and are typed as plain View, so any view class in the
   * layout passes the cast. colorButton and colorPanel follow in slots 10 and 11.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final TextView colorButton;

  @NonNull
  public final LinearLayout colorPanel;

  @NonNull
  public final TextView deleteButton;

  /**
   * deleteIcon, from slot 13, is one of two ImageView fields; the other is lockIcon in slot 49.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deletePointButton;

  /**
   * effect1 to effect5 fill slots 15 to 19 as plain Views, followed by effectButton in 20 and
   * effectPanel in 21. This is the same five-views, button, panel pattern used for color and
   * width.
   */
  @NonNull
  public final View effect1;

  @NonNull
  public final View effect2;

  @NonNull
  public final View effect3;

  @NonNull
  public final View effect4;

  @NonNull
  public final View effect5;

  @NonNull
  public final TextView effectButton;

  @NonNull
  public final LinearLayout effectPanel;

  /**
   * Only three extend views exist, in slots 22 to 24, followed by extendButton in 25 and
   * extendPanel in 26.
   */
  @NonNull
  public final View extend1;

  @NonNull
  public final View extend2;

  @NonNull
  public final View extend3;

  @NonNull
  public final TextView extendButton;

  @NonNull
  public final LinearLayout extendPanel;

  @NonNull
  public final TextView goldLine;

  @NonNull
  public final LinearLayout goldRatioLayout;

  @NonNull
  public final TextView horizontalLine;

  /**
   * key0 to key9 occupy slots 30 to 39, so key n sits in slot 30 + n; for example, key7 is slot
   * 37.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * keyBoard is slot 40, a LinearLayout placed just before keyDelete, keyDot, keyHide, keyMinus
   * and keyPlus in slots 41 to 45.
   */
  @NonNull
  public final LinearLayout keyBoard;

  @NonNull
  public final TextView keyDelete;

  @NonNull
  public final TextView keyDot;

  @NonNull
  public final TextView keyHide;

  @NonNull
  public final TextView keyMinus;

  @NonNull
  public final TextView keyPlus;

  @NonNull
  public final TextView lineTypeButton;

  @NonNull
  public final LinearLayout lineTypePanel;

  @NonNull
  public final TextView lockButton;

  @NonNull
  public final ImageView lockIcon;

  /**
   * priceType1 to priceType3 are slots 50 to 52, and priceTypeLayout follows in 53.
   */
  @NonNull
  public final TextView priceType1;

  @NonNull
  public final TextView priceType2;

  @NonNull
  public final TextView priceType3;

  @NonNull
  public final LinearLayout priceTypeLayout;

  /**
   * ratioCheck1 to ratioCheck5 are slots 54 to 58, and ratioValue1 to ratioValue5 are slots 59 to
   * 63. ratioCheck n and ratioValue n are therefore five slots apart, for example 56 and 61 for n
   * = 3.
   */
  @NonNull
  public final TextView ratioCheck1;

  @NonNull
  public final TextView ratioCheck2;

  @NonNull
  public final TextView ratioCheck3;

  @NonNull
  public final TextView ratioCheck4;

  @NonNull
  public final TextView ratioCheck5;

  @NonNull
  public final TextView ratioValue1;

  @NonNull
  public final TextView ratioValue2;

  @NonNull
  public final TextView ratioValue3;

  @NonNull
  public final TextView ratioValue4;

  @NonNull
  public final TextView ratioValue5;

  @NonNull
  public final TextView routeLine;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final LinearLayout settingPanel;

  @NonNull
  public final TextView trendLine;

  /**
   * width1 to width5 are slots 68 to 72 as plain Views. widthButton is 73, and widthPanel is 74,
   * the last slot.
   */
  @NonNull
  public final View width1;

  @NonNull
  public final View width2;

  @NonNull
  public final View width3;

  @NonNull
  public final View width4;

  @NonNull
  public final View width5;

  @NonNull
  public final TextView widthButton;

  @NonNull
  public final LinearLayout widthPanel;

  /**
   * The parameter order is the contract with the subclass's super call, since both lists follow
   * slots 1 to 74. Swapping two parameters of the same type compiles but puts views in the wrong
   * fields. Swapping parameters of different types fails to compile.
   */
  protected PopupDrawAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout brokenActionLayout,
      TextView brokenLine,
      TextView cancelButton,
      TextView clearButton,
      View color1,
      View color2,
      View color3,
      View color4,
      View color5,
      TextView colorButton,
      LinearLayout colorPanel,
      TextView deleteButton,
      ImageView deleteIcon,
      TextView deletePointButton,
      View effect1,
      View effect2,
      View effect3,
      View effect4,
      View effect5,
      TextView effectButton,
      LinearLayout effectPanel,
      View extend1,
      View extend2,
      View extend3,
      TextView extendButton,
      LinearLayout extendPanel,
      TextView goldLine,
      LinearLayout goldRatioLayout,
      TextView horizontalLine,
      TextView key0,
      TextView key1,
      TextView key2,
      TextView key3,
      TextView key4,
      TextView key5,
      TextView key6,
      TextView key7,
      TextView key8,
      TextView key9,
      LinearLayout keyBoard,
      TextView keyDelete,
      TextView keyDot,
      TextView keyHide,
      TextView keyMinus,
      TextView keyPlus,
      TextView lineTypeButton,
      LinearLayout lineTypePanel,
      TextView lockButton,
      ImageView lockIcon,
      TextView priceType1,
      TextView priceType2,
      TextView priceType3,
      LinearLayout priceTypeLayout,
      TextView ratioCheck1,
      TextView ratioCheck2,
      TextView ratioCheck3,
      TextView ratioCheck4,
      TextView ratioCheck5,
      TextView ratioValue1,
      TextView ratioValue2,
      TextView ratioValue3,
      TextView ratioValue4,
      TextView ratioValue5,
      TextView routeLine,
      TextView settingButton,
      LinearLayout settingPanel,
      TextView trendLine,
      View width1,
      View width2,
      View width3,
      View width4,
      View width5,
      TextView widthButton,
      LinearLayout widthPanel) {
    // The base binding state comes first, as Java requires super before any field assignment. Each
    // final field below must then be assigned exactly once, or the class does not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.brokenActionLayout = brokenActionLayout;
    this.brokenLine = brokenLine;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.colorButton = colorButton;
    this.colorPanel = colorPanel;
    this.deleteButton = deleteButton;
    this.deleteIcon = deleteIcon;
    this.deletePointButton = deletePointButton;
    this.effect1 = effect1;
    this.effect2 = effect2;
    this.effect3 = effect3;
    this.effect4 = effect4;
    this.effect5 = effect5;
    this.effectButton = effectButton;
    this.effectPanel = effectPanel;
    this.extend1 = extend1;
    this.extend2 = extend2;
    this.extend3 = extend3;
    this.extendButton = extendButton;
    this.extendPanel = extendPanel;
    this.goldLine = goldLine;
    this.goldRatioLayout = goldRatioLayout;
    this.horizontalLine = horizontalLine;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBoard = keyBoard;
    this.keyDelete = keyDelete;
    this.keyDot = keyDot;
    this.keyHide = keyHide;
    this.keyMinus = keyMinus;
    this.keyPlus = keyPlus;
    this.lineTypeButton = lineTypeButton;
    this.lineTypePanel = lineTypePanel;
    this.lockButton = lockButton;
    this.lockIcon = lockIcon;
    this.priceType1 = priceType1;
    this.priceType2 = priceType2;
    this.priceType3 = priceType3;
    this.priceTypeLayout = priceTypeLayout;
    this.ratioCheck1 = ratioCheck1;
    this.ratioCheck2 = ratioCheck2;
    this.ratioCheck3 = ratioCheck3;
    this.ratioCheck4 = ratioCheck4;
    this.ratioCheck5 = ratioCheck5;
    this.ratioValue1 = ratioValue1;
    this.ratioValue2 = ratioValue2;
    this.ratioValue3 = ratioValue3;
    this.ratioValue4 = ratioValue4;
    this.ratioValue5 = ratioValue5;
    this.routeLine = routeLine;
    this.settingButton = settingButton;
    this.settingPanel = settingPanel;
    this.trendLine = trendLine;
    this.width1 = width1;
    this.width2 = width2;
    this.width3 = width3;
    this.width4 = width4;
    this.width5 = width5;
    this.widthButton = widthButton;
    this.widthPanel = widthPanel;
  }
}
