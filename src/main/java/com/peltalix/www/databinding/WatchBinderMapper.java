package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import java.util.Collections;
import java.util.List;

/**
 * The layouts of the watch-list screens (search M with its rows O0, optional-contract manager D with its
 * exchange groups G0, product chips t0 and contract grid s0, quote columns H), mapped as the app's mapper
 * (com.peltalix.www.DataBinderMapperImpl, still in src/pending) maps them; it goes once that mapper is in
 * the build.
 */
public class WatchBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.M && "layout/a_search_0".equals(tag)) {
      return new SearchListBinding(component, view);
    }
    if (layoutId == R.layout.O0 && "layout/item_search_0".equals(tag)) {
      return new ItemSearchBinding(component, view);
    }
    if (layoutId == R.layout.D && "layout/a_optional_cantract_manage_0".equals(tag)) {
      return new AOptionalCantractManageBinding(component, view);
    }
    if (layoutId == R.layout.G0 && "layout/item_optional_contract_manager_0".equals(tag)) {
      return new ItemOptionalContractManagerBinding(component, view);
    }
    if (layoutId == R.layout.t0 && "layout/item_contract_manager_productname_0".equals(tag)) {
      return new ItemContractManagerProductnameBinding(component, view);
    }
    if (layoutId == R.layout.s0 && "layout/item_contract_manager_0".equals(tag)) {
      return new ItemContractManagerBinding(component, view);
    }
    if (layoutId == R.layout.H && "layout/a_quote_loop_up_0".equals(tag)) {
      return new RecyclerContentBinding(component, view);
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
      case "layout/a_search_0": return R.layout.M;
      case "layout/item_search_0": return R.layout.O0;
      case "layout/a_optional_cantract_manage_0": return R.layout.D;
      case "layout/item_optional_contract_manager_0": return R.layout.G0;
      case "layout/item_contract_manager_productname_0": return R.layout.t0;
      case "layout/item_contract_manager_0": return R.layout.s0;
      case "layout/a_quote_loop_up_0": return R.layout.H;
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
