/*
 * Exposes the twenty-four identified views of layout R.layout.l, the form that edits a take-profit
 * or stop-loss order. It covers contract, direction and price texts, the shoushu input, two
 * RadioGroup fields each with a pair of RadioButton fields, and the confirm button. The inflate
 * overloads build the form and the bind overloads wrap a root already inflated from R.layout.l.
 * The overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding. A mapper-made subclass supplies every view
 * once, through the protected constructor, and the final fields never change afterwards.
 */
package com.peltalix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

/**
 * Binding of the form that changes a take-profit / stop-loss order (R.layout.l).
 */
public abstract class ChangeStopProfitLossBinding extends ViewDataBinding {
  @NonNull
  public final com.peltalix.www.view.BackView backView;

  @NonNull
  public final android.widget.Button confirmBtn;

  @NonNull
  public final android.widget.TextView contractNameTv;

  @NonNull
  public final android.widget.TextView directionTag;

  @NonNull
  public final android.widget.TextView directionTv;

  @NonNull
  public final android.widget.TextView fdzsTip;

  @NonNull
  public final android.widget.TextView fdzsTv;

  /**
   * The group and its radio buttons are held as separate fields. This class does not link them,
   * and any link between them comes from the layout itself.
   */
  @NonNull
  public final android.widget.RadioGroup floatLossGroup;

  @NonNull
  public final android.widget.LinearLayout floatLossLayout;

  @NonNull
  public final android.widget.TextView floatLossTitle;

  @NonNull
  public final android.widget.TextView lastPriceTv;

  @NonNull
  public final android.widget.TextView price;

  /**
   * rbFloatLossOff and rbFloatLossOn are separate final fields. Reading which one is checked must
   * go through these views, because the binding keeps no state of its own.
   */
  @NonNull
  public final android.widget.RadioButton rbFloatLossOff;

  @NonNull
  public final android.widget.RadioButton rbFloatLossOn;

  @NonNull
  public final android.widget.RadioButton rbTimeConditionOther;

  @NonNull
  public final android.widget.RadioButton rbTimeConditionZero;

  /**
   * This is the only EditText in the form, so it is the only field here that takes typed input.
   */
  @NonNull
  public final android.widget.EditText shoushu;

  @NonNull
  public final android.widget.LinearLayout shoushuLayout;

  @NonNull
  public final android.widget.RadioGroup timeConditionGroup;

  @NonNull
  public final android.widget.TextView timeConditionOtherTv;

  @NonNull
  public final android.widget.TextView timeConditionZeroTv;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView triggerTypeTv;

  /**
   * The 24 parameters must arrive in this exact order. Most are TextView, so two swapped TextView
   * arguments would compile yet show, for example, the direction in the price field. Each field is
   * assigned once, from its parameter of the same name.
   */
  protected ChangeStopProfitLossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltalix.www.view.BackView backView,
      android.widget.Button confirmBtn,
      android.widget.TextView contractNameTv,
      android.widget.TextView directionTag,
      android.widget.TextView directionTv,
      android.widget.TextView fdzsTip,
      android.widget.TextView fdzsTv,
      android.widget.RadioGroup floatLossGroup,
      android.widget.LinearLayout floatLossLayout,
      android.widget.TextView floatLossTitle,
      android.widget.TextView lastPriceTv,
      android.widget.TextView price,
      android.widget.RadioButton rbFloatLossOff,
      android.widget.RadioButton rbFloatLossOn,
      android.widget.RadioButton rbTimeConditionOther,
      android.widget.RadioButton rbTimeConditionZero,
      android.widget.EditText shoushu,
      android.widget.LinearLayout shoushuLayout,
      android.widget.RadioGroup timeConditionGroup,
      android.widget.TextView timeConditionOtherTv,
      android.widget.TextView timeConditionZeroTv,
      android.widget.RelativeLayout titleBarLayout,
      android.widget.TextView titleText,
      android.widget.TextView triggerTypeTv) {
    // The base class takes the root and the local field count first, and the fields are stored
    // only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.confirmBtn = confirmBtn;
    this.contractNameTv = contractNameTv;
    this.directionTag = directionTag;
    this.directionTv = directionTv;
    this.fdzsTip = fdzsTip;
    this.fdzsTv = fdzsTv;
    this.floatLossGroup = floatLossGroup;
    this.floatLossLayout = floatLossLayout;
    this.floatLossTitle = floatLossTitle;
    this.lastPriceTv = lastPriceTv;
    this.price = price;
    this.rbFloatLossOff = rbFloatLossOff;
    this.rbFloatLossOn = rbFloatLossOn;
    this.rbTimeConditionOther = rbTimeConditionOther;
    this.rbTimeConditionZero = rbTimeConditionZero;
    this.shoushu = shoushu;
    this.shoushuLayout = shoushuLayout;
    this.timeConditionGroup = timeConditionGroup;
    this.timeConditionOtherTv = timeConditionOtherTv;
    this.timeConditionZeroTv = timeConditionZeroTv;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.triggerTypeTv = triggerTypeTv;
  }

  @NonNull
  public static ChangeStopProfitLossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This adds only the registered default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeStopProfitLossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the form is inserted into root. Otherwise root, when given, only
    // provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.l, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeStopProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument path passes no parent, so the form comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeStopProfitLossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent drops the root's layout parameters until the caller attaches the
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.l, null, false, component);
  }

  public static ChangeStopProfitLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeStopProfitLossBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper finds the concrete class through R.layout.l. The cast fails if view is the root
    // of any other layout.
    return (ChangeStopProfitLossBinding) ViewDataBinding.bind(component, view, R.layout.l);
  }
}
