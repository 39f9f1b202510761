package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import java.util.Collections;
import java.util.List;

/**
 * The layouts the start inflates (splash, main screen, BaseActivity's popups) and the main screen's
 * (quote list page, its contract popup, the risk-degree setting, the settlement statement and its tables' headers), mapped as the app's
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
    if (layoutId == R.layout.c0 && "layout/f_market_0".equals(tag)) {
      return new RecyclerHeaderBinding(component, view);
    }
    if (layoutId == R.layout.f1 && "layout/pop_contract_edit_0".equals(tag)) {
      return new PopContractEditBinding(component, view);
    }
    if (layoutId == R.layout.L && "layout/a_risk_notice_0".equals(tag)) {
      return new SeekBarPanelBinding(component, view);
    }
    if (layoutId == R.layout.u && "layout/a_futures_detail_0".equals(tag)) {
      return new DrawerContentBinding(component, view);
    }
    if (layoutId == R.layout.h0 && "layout/f_pankou_0".equals(tag)) {
      return new FPankouBinding(component, view);
    }
    if (layoutId == R.layout.e0 && "layout/f_order_0".equals(tag)) {
      return new FOrderBinding(component, view);
    }
    if (layoutId == R.layout.d0 && "layout/f_no_0".equals(tag)) {
      return new FNoBinding(component, view);
    }
    if (layoutId == R.layout.s && "layout/a_confirm_settlement_0".equals(tag)) {
      return new ConditionDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.D1 && "layout/position_details_rv_header_0".equals(tag)) {
      return new PositionDetailsRvHeaderBinding(component, view);
    }
    if (layoutId == R.layout.C1 && "layout/position_all_rv_header_0".equals(tag)) {
      return new ListPageBinding2(component, view);
    }
    if (layoutId == R.layout.I1 && "layout/trade_details_rv_header_0".equals(tag)) {
      return new DetailContentBinding(component, view);
    }
    if (layoutId == R.layout.a1 && "layout/order_close_details_rv_header_0".equals(tag)) {
      return new ListHeaderBinding(component, view);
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
      case "layout/f_market_0": return R.layout.c0;
      case "layout/pop_contract_edit_0": return R.layout.f1;
      case "layout/a_risk_notice_0": return R.layout.L;
      case "layout/a_futures_detail_0": return R.layout.u;
      case "layout/f_pankou_0": return R.layout.h0;
      case "layout/f_order_0": return R.layout.e0;
      case "layout/f_no_0": return R.layout.d0;
      case "layout/a_confirm_settlement_0": return R.layout.s;
      case "layout/position_details_rv_header_0": return R.layout.D1;
      case "layout/position_all_rv_header_0": return R.layout.C1;
      case "layout/trade_details_rv_header_0": return R.layout.I1;
      case "layout/order_close_details_rv_header_0": return R.layout.a1;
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
