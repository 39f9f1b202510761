package com.peltalix.www.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.R;

import java.util.Collections;
import java.util.List;

/**
 * The layouts of the account screens (password, ID and bank card, messages, log upload, operation
 * log, rates, web page) and the login screen they are reached through, mapped as the app's mapper (com.peltalix.www.DataBinderMapperImpl, still in
 * src/pending) maps them; it goes once that mapper is in the build.
 */
public class AcctBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.j && "layout/a_bind_bank_0".equals(tag)) {
      return new EditFormBinding(component, view);
    }
    if (layoutId == R.layout.I && "layout/a_rate_0".equals(tag)) {
      return new BackRecyclerBinding4(component, view);
    }
    if (layoutId == R.layout.N0 && "layout/item_rate_0".equals(tag)) {
      return new ItemRateBinding(component, view);
    }
    if (layoutId == R.layout.U && "layout/a_webview_0".equals(tag)) {
      return new WebContentBinding(component, view);
    }
    if (layoutId == R.layout.R && "layout/a_trade_log_0".equals(tag)) {
      return new SlidingTabBinding(component, view);
    }
    if (layoutId == R.layout.x1 && "layout/pop_trade_log_0".equals(tag)) {
      return new PopTradeLogBinding(component, view);
    }
    if (layoutId == R.layout.B && "layout/a_message_center_0".equals(tag)) {
      return new AMessageCenterBinding(component, view);
    }
    if (layoutId == R.layout.C && "layout/a_message_detail_0".equals(tag)) {
      return new BackRecyclerTextBinding(component, view);
    }
    if (layoutId == R.layout.F0 && "layout/item_message_center_0".equals(tag)) {
      return new TextPairBinding(component, view);
    }
    if (layoutId == R.layout.k && "layout/a_change_password_0".equals(tag)) {
      return new BackFormBinding(component, view);
    }
    if (layoutId == R.layout.g && "layout/a_auth_0".equals(tag)) {
      return new AAuthBinding(component, view);
    }
    if (layoutId == R.layout.h && "layout/a_auth_edit_0".equals(tag)) {
      return new AAuthEditBinding(component, view);
    }
    if (layoutId == R.layout.e && "layout/a_album_0".equals(tag)) {
      return new AAlbumBinding(component, view);
    }
    if (layoutId == R.layout.c1 && "layout/pop_auth_0".equals(tag)) {
      return new TwoTextBinding(component, view);
    }
    if (layoutId == R.layout.S && "layout/a_upload_log_0".equals(tag)) {
      return new ActivityUploadLogBindingImpl(component, view);
    }
    if (layoutId == R.layout.y1 && "layout/pop_upload_log_0".equals(tag)) {
      return new CircleProgressBinding2(component, view);
    }
    if (layoutId == R.layout.z && "layout/a_login_0".equals(tag)) {
      return new CheckableSettingBinding(component, view);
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
      case "layout/a_bind_bank_0": return R.layout.j;
      case "layout/a_rate_0": return R.layout.I;
      case "layout/item_rate_0": return R.layout.N0;
      case "layout/a_webview_0": return R.layout.U;
      case "layout/a_trade_log_0": return R.layout.R;
      case "layout/pop_trade_log_0": return R.layout.x1;
      case "layout/a_message_center_0": return R.layout.B;
      case "layout/a_message_detail_0": return R.layout.C;
      case "layout/item_message_center_0": return R.layout.F0;
      case "layout/a_change_password_0": return R.layout.k;
      case "layout/a_auth_0": return R.layout.g;
      case "layout/a_auth_edit_0": return R.layout.h;
      case "layout/a_album_0": return R.layout.e;
      case "layout/pop_auth_0": return R.layout.c1;
      case "layout/a_upload_log_0": return R.layout.S;
      case "layout/pop_upload_log_0": return R.layout.y1;
      case "layout/a_login_0": return R.layout.z;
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
