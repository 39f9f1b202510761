/*
 * Exposes the single TextView of layout t0, which a concrete subclass supplies through the
 * protected constructor.
 */
package com.peltalix.www.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.t0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class NameSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * The view is stored once and is never null, as the annotation on the field requires.
   */
  protected NameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
