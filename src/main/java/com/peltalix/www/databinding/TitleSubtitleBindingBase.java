/*
 * Holds two TextViews of R.layout.w1, changeButton and deleteButton. A concrete subclass passes
 * them to the constructor, which stores them once.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.w1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView changeButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * Arguments are stored in order without a null check, so a swapped pair would swap the two
   * fields.
   */
  protected TitleSubtitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeButton,
      TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.deleteButton = deleteButton;
  }
}
