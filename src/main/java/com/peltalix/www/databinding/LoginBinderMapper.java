package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import java.util.Collections;
import java.util.List;

/**
 * The layouts of the login screens (login z, choose company n with its list page Z, fingerprint
 * login t), mapped as the app's mapper (com.peltalix.www.DataBinderMapperImpl, still in
 * src/pending) maps them; it goes once that mapper is in the build.
 */
public class LoginBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.z && "layout/a_login_0".equals(tag)) {
      return new CheckableSettingBinding(component, view);
    }
    if (layoutId == R.layout.n && "layout/a_choose_company_0".equals(tag)) {
      return new TabPagerBinding(component, view);
    }
    if (layoutId == R.layout.Z && "layout/f_choose_company_0".equals(tag)) {
      return new SlidingListBinding(component, view);
    }
    if (layoutId == R.layout.t && "layout/a_fingerprint_login_0".equals(tag)) {
      return new BackViewImageBinding(component, view);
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
      case "layout/a_login_0": return R.layout.z;
      case "layout/a_choose_company_0": return R.layout.n;
      case "layout/f_choose_company_0": return R.layout.Z;
      case "layout/a_fingerprint_login_0": return R.layout.t;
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
