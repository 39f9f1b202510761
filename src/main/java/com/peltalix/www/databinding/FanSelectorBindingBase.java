/*
 * Holds one FanSelectorView that a subclass passes in; the constructor forwards the component,
 * root and local field count to ViewDataBinding unchanged and keeps the view in a final field.
 */
package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.view.FanSelectorView;

/**
 * Views of R.layout.q1 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class FanSelectorBindingBase extends ViewDataBinding {
  @NonNull
  public final FanSelectorView fanSelector;

  protected FanSelectorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FanSelectorView fanSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fanSelector = fanSelector;
  }
}
