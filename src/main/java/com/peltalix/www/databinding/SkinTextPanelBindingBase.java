/*
 * Holds three views of R.layout.O0: a plain View, a SkinCompatTextView and a TextView. A concrete
 * subclass passes them to the constructor, which stores each one once.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import skin.support.widget.SkinCompatTextView;

/**
 * Views of R.layout.O0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class SkinTextPanelBindingBase extends ViewDataBinding {
  /**
   * Declared as View, so any view class in the layout can fill this field.
   */
  @NonNull
  public final View typeMark;

  @NonNull
  public final SkinCompatTextView contractNameText;

  @NonNull
  public final TextView exchangeIdText;

  protected SkinTextPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View typeMark,
      SkinCompatTextView contractNameText,
      TextView exchangeIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeMark = typeMark;
    this.contractNameText = contractNameText;
    this.exchangeIdText = exchangeIdText;
  }
}
