package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import java.util.Collections;
import java.util.List;

/**
 * The layouts the start inflates (splash, main screen, BaseActivity's popups) and the indicator
 * screens (common index, indicator parameters with their items and keypad), mapped as the app's
 * mapper (com.peltalix.www.DataBinderMapperImpl, still in src/pending) maps them; it goes once that
 * mapper is in the build.
 */
public class StartBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.O && "layout/a_splash_0".equals(tag)) {
      return new ASplashBinding(component, view);
    }
    if (layoutId == R.layout.A && "layout/a_main_0".equals(tag)) {
      return new DrawerHomeBinding(component, view);
    }
    if (layoutId == R.layout.g1 && "layout/pop_default_0".equals(tag)) {
      return new QuadTextBinding2(component, view);
    }
    if (layoutId == R.layout.t1 && "layout/pop_message_0".equals(tag)) {
      return new FrameLinearBinding(component, view);
    }
    if (layoutId == R.layout.z1 && "layout/pop_warning_0".equals(tag)) {
      return new PopWarningBinding(component, view);
    }
    if (layoutId == R.layout.p && "layout/a_common_index_0".equals(tag)) {
      return new BackRecyclerBinding(component, view);
    }
    if (layoutId == R.layout.q0 && "layout/item_common_index_0".equals(tag)) {
      return new ItemCommonIndexBinding(component, view);
    }
    if (layoutId == R.layout.w && "layout/a_index_parameter_0".equals(tag)) {
      return new AIndexParameterBinding(component, view);
    }
    if (layoutId == R.layout.y0 && "layout/item_index_parameter_left_0".equals(tag)) {
      return new ItemIndexParameterLeftBinding(component, view);
    }
    if (layoutId == R.layout.o1 && "layout/pop_keyboard_edit_0".equals(tag)) {
      return new DetailPageBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) return 0;
    switch (tag) {
      case "layout/a_splash_0": return R.layout.O;
      case "layout/a_main_0": return R.layout.A;
      case "layout/pop_default_0": return R.layout.g1;
      case "layout/pop_message_0": return R.layout.t1;
      case "layout/pop_warning_0": return R.layout.z1;
      case "layout/a_common_index_0": return R.layout.p;
      case "layout/item_common_index_0": return R.layout.q0;
      case "layout/a_index_parameter_0": return R.layout.w;
      case "layout/item_index_parameter_left_0": return R.layout.y0;
      case "layout/pop_keyboard_edit_0": return R.layout.o1;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
