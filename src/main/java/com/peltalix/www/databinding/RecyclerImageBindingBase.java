package com.peltalix.www.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.G0 as its users read them; the mapper's class for that layout fills them.
 */
public abstract class RecyclerImageBindingBase extends ViewDataBinding {
  protected RecyclerImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
