/*
 * Maps the app's data-bound layouts to the binding objects that wrap their inflated views, as a
 * DataBinderMapper the androidx data binding runtime calls into. A layout resource id is first
 * turned into a dense private code (1 to 137) through a SparseIntArray. A switch on that code then
 * checks the root view's tag against the one exact tag string the layout expects and constructs
 * the matching binding class. The reverse lookups, from tag string to layout id and from a BR id
 * to its name, come from two nested holder classes whose static tables are filled only when first
 * touched. The three tables are static, filled once per class load and only read afterwards.
 */
package com.peltalix.www;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltalix.www.databinding.AAlbumBinding;
import com.peltalix.www.databinding.AAuthEditBinding;
import com.peltalix.www.databinding.AChoosePriceSettingBinding;
import com.peltalix.www.databinding.AConditionOrderBinding;
import com.peltalix.www.databinding.AConditionTriggerdOrderBinding;
import com.peltalix.www.databinding.AIndexParameterBinding;
import com.peltalix.www.databinding.AMessageCenterBinding;
import com.peltalix.www.databinding.AOptionalCantractManageBinding;
import com.peltalix.www.databinding.AOrderLotsSettingBinding;
import com.peltalix.www.databinding.ARemindeMethodSettingBinding;
import com.peltalix.www.databinding.ASplashBinding;
import com.peltalix.www.databinding.ActivityHisSettlementStatementBinding;
import com.peltalix.www.databinding.ActivityUploadLogBinding;
import com.peltalix.www.databinding.ActivityWebViewBinding;
import com.peltalix.www.databinding.BackFormBinding;
import com.peltalix.www.databinding.BackRecyclerBinding;
import com.peltalix.www.databinding.BackRecyclerBinding2;
import com.peltalix.www.databinding.BackRecyclerBinding3;
import com.peltalix.www.databinding.BackRecyclerBinding4;
import com.peltalix.www.databinding.BackRecyclerViewBinding;
import com.peltalix.www.databinding.BackRelativeBinding2;
import com.peltalix.www.databinding.BackSettingBinding;
import com.peltalix.www.databinding.BackViewImageBinding;
import com.peltalix.www.databinding.BackViewListBinding;
import com.peltalix.www.databinding.BaseTabBinding;
import com.peltalix.www.databinding.BindBankBinding;
import com.peltalix.www.databinding.ChangeStopProfitLossBinding;
import com.peltalix.www.databinding.CheckableSettingBinding;
import com.peltalix.www.databinding.ConditionDetailBindingImpl;
import com.peltalix.www.databinding.DrawerContentBinding;
import com.peltalix.www.databinding.DrawerHomeBinding;
import com.peltalix.www.databinding.DualRecyclerBinding;
import com.peltalix.www.databinding.EntrustLoadRvHeaderBinding;
import com.peltalix.www.databinding.FAddStopProfitLossBinding;
import com.peltalix.www.databinding.FKlineBinding;
import com.peltalix.www.databinding.FNoBinding;
import com.peltalix.www.databinding.FOrderBinding;
import com.peltalix.www.databinding.FOrderDayLineBinding;
import com.peltalix.www.databinding.FOrderKlineBinding;
import com.peltalix.www.databinding.FPankouBinding;
import com.peltalix.www.databinding.FStopProfitLossBinding;
import com.peltalix.www.databinding.FTradeDetailsBinding;
import com.peltalix.www.databinding.ItemAccountListBinding;
import com.peltalix.www.databinding.ItemAddKlinePeriodBinding;
import com.peltalix.www.databinding.ItemCommonIndexBinding;
import com.peltalix.www.databinding.ItemContractManagerBinding;
import com.peltalix.www.databinding.ItemContractManagerProductnameBinding;
import com.peltalix.www.databinding.ItemEntrustLoadBinding;
import com.peltalix.www.databinding.ItemIndexOverPriceLeftBinding;
import com.peltalix.www.databinding.ItemIndexParameterLeftBinding;
import com.peltalix.www.databinding.ItemIndexParameterRightBinding;
import com.peltalix.www.databinding.ItemKlinePeriodBinding;
import com.peltalix.www.databinding.ItemMainDrawerBinding;
import com.peltalix.www.databinding.ItemMarketBottomBinding;
import com.peltalix.www.databinding.ItemOptionalContractManagerBinding;
import com.peltalix.www.databinding.ItemOrderCloseDetailsBinding;
import com.peltalix.www.databinding.ItemOrderLotsRightBinding;
import com.peltalix.www.databinding.ItemOrderOptionContractBinding;
import com.peltalix.www.databinding.ItemPositionAllBinding;
import com.peltalix.www.databinding.ItemPositionDetailsBinding;
import com.peltalix.www.databinding.ItemRateBinding;
import com.peltalix.www.databinding.ItemSearchBinding;
import com.peltalix.www.databinding.ItemTradeDetailBinding;
import com.peltalix.www.databinding.ItemTradeLogBinding;
import com.peltalix.www.databinding.ItemTradeLogPopBinding;
import com.peltalix.www.databinding.ItemUploadLogBinding;
import com.peltalix.www.databinding.ItemUserTradeDetailBinding;
import com.peltalix.www.databinding.ItemWarningListBinding;
import com.peltalix.www.databinding.PopAddKlinePeriodBinding;
import com.peltalix.www.databinding.PopContractEditBinding;
import com.peltalix.www.databinding.PopDeleteConfirmBinding;
import com.peltalix.www.databinding.PopDrawAnalysisBinding;
import com.peltalix.www.databinding.PopDrawLineSettingBinding;
import com.peltalix.www.databinding.PopDrawStoplossBinding;
import com.peltalix.www.databinding.PopKlinePeriodsBinding;
import com.peltalix.www.databinding.PopOrderOptionContractBinding;
import com.peltalix.www.databinding.PopTabBinding;
import com.peltalix.www.databinding.PopTradeLogBinding;
import com.peltalix.www.databinding.PopWarningBinding;
import com.peltalix.www.databinding.PopWarningDrawBinding;
import com.peltalix.www.databinding.PositionDetailsRvHeaderBinding;
import com.peltalix.www.databinding.QuoteLoopUpSettingBinding;
import com.peltalix.www.databinding.RecyclerHeaderBinding;
import com.peltalix.www.databinding.RelativeRecyclerBinding;
import com.peltalix.www.databinding.SearchListBinding;
import com.peltalix.www.databinding.SettingsBackBinding;
import com.peltalix.www.databinding.SettingsBinding;
import com.peltalix.www.databinding.SettingsBinding3;
import com.peltalix.www.databinding.SingleTextBinding4;
import com.peltalix.www.databinding.SlidingTabBinding;
import com.peltalix.www.databinding.TabPagerBinding;
import com.peltalix.www.databinding.TabPagerBinding2;
import com.peltalix.www.databinding.ToolbarBindingImpl;
import com.peltalix.www.databinding.UserTradeDetailRvHeaderBinding;
import com.peltalix.www.databinding.ViewKlineIndexBinding;
import com.peltalix.www.databinding.ViewTimeIndexBinding;
import com.peltalix.www.databinding.WarningNoListRvHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so one instance can serve
 * any number of lookups. The three tables must stay in step with one another. The layout id paired
 * with a tag string in LayoutTagMap must map, through LAYOUT_ID_TO_CODE, to the code whose switch
 * case tests that same tag string. If they drift apart, getDataBinder throws
 * IllegalArgumentException for a view that carries a correct tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder reads 0 as "not one of these layouts", so a layout given code 0 could never be
   * bound.
   */
  private static final int LAYOUT_A_ABOUT = 1;

  /**
   * Each code is used in exactly two places, its put in the static block and its case label in
   * getDataBinder, so the values only need to stay unique and above zero.
   */
  private static final int LAYOUT_A_ADD_KLINE_PERIOD = 2;

  private static final int LAYOUT_A_ADD_STOP_PROFIT_LOSS = 3;

  private static final int LAYOUT_A_ADD_WARNING = 4;

  private static final int LAYOUT_A_ALBUM = 5;

  private static final int LAYOUT_A_ANALYSIS_LIST = 6;

  private static final int LAYOUT_A_AUTH = 7;

  private static final int LAYOUT_A_AUTH_EDIT = 8;

  private static final int LAYOUT_A_BANK_HAND_ORDER = 9;

  private static final int LAYOUT_A_BIND_BANK = 10;

  private static final int LAYOUT_A_CHANGE_PASSWORD = 11;

  private static final int LAYOUT_A_CHANGE_STOP_PROFIT_LOSS = 12;

  private static final int LAYOUT_A_CHART_SHOW_LINE = 13;

  private static final int LAYOUT_A_CHOOSE_COMPANY = 14;

  private static final int LAYOUT_A_CHOOSE_PRICE_SETTING = 15;

  private static final int LAYOUT_A_COMMON_INDEX = 16;

  private static final int LAYOUT_A_CONDITION_ORDER = 17;

  private static final int LAYOUT_A_CONDITION_TRIGGERD_ORDER = 18;

  private static final int LAYOUT_A_CONFIRM_SETTLEMENT = 19;

  private static final int LAYOUT_A_FINGERPRINT_LOGIN = 20;

  private static final int LAYOUT_A_FUTURES_DETAIL = 21;

  private static final int LAYOUT_A_HIS_SETTLEMENT_STATEMENT = 22;

  private static final int LAYOUT_A_INDEX_PARAMETER = 23;

  private static final int LAYOUT_A_KLINE_PERIOD = 24;

  private static final int LAYOUT_A_LANGUAGE = 25;

  private static final int LAYOUT_A_LOGIN = 26;

  private static final int LAYOUT_A_MAIN = 27;

  private static final int LAYOUT_A_MESSAGE_CENTER = 28;

  private static final int LAYOUT_A_MESSAGE_DETAIL = 29;

  private static final int LAYOUT_A_OPTIONAL_CANTRACT_MANAGE = 30;

  private static final int LAYOUT_A_ORDER_LOTS_SETTING = 31;

  private static final int LAYOUT_A_ORDER_PRICE_SETTING = 32;

  private static final int LAYOUT_A_OVER_PRICE_INDEX_SETTING = 33;

  private static final int LAYOUT_A_QUOTE_LOOP_UP = 34;

  private static final int LAYOUT_A_RATE = 35;

  private static final int LAYOUT_A_REMINDE_METHOD_SETTING = 36;

  private static final int LAYOUT_A_REMINDER_SETTING = 37;

  private static final int LAYOUT_A_RISK_NOTICE = 38;

  private static final int LAYOUT_A_SEARCH = 39;

  private static final int LAYOUT_A_SETTING = 40;

  private static final int LAYOUT_A_SPLASH = 41;

  private static final int LAYOUT_A_STOP_PROFIT_LOSS = 42;

  private static final int LAYOUT_A_STOP_PROFIT_LOSS_SETTING = 43;

  private static final int LAYOUT_A_TRADE_LOG = 44;

  private static final int LAYOUT_A_UPLOAD_LOG = 45;

  private static final int LAYOUT_A_WARNING_LIST = 46;

  /**
   * Codes run without gaps in the alphabetical order of the tag names checked in the switch; the
   * gapless order makes a missing or repeated number easy to spot when adding an entry.
   */
  private static final int LAYOUT_A_WEBVIEW = 47;

  /**
   * The numbering simply carries on from 47; nothing in this class groups codes by range, so the
   * jump in name prefix has no effect on lookup.
   */
  private static final int LAYOUT_CONDITION_RV_HEADER = 48;

  private static final int LAYOUT_ENTRUST_LOAD_RV_HEADER = 49;

  private static final int LAYOUT_ENTRUST_RV_HEADER = 50;

  private static final int LAYOUT_F_ADD_STOP_PROFIT_LOSS = 51;

  private static final int LAYOUT_F_CHOOSE_COMPANY = 52;

  private static final int LAYOUT_F_DAYLINE = 53;

  private static final int LAYOUT_F_KLINE = 54;

  private static final int LAYOUT_F_MARKET = 55;

  private static final int LAYOUT_F_NO = 56;

  private static final int LAYOUT_F_ORDER = 57;

  private static final int LAYOUT_F_ORDER_DAY_LINE = 58;

  private static final int LAYOUT_F_ORDER_KLINE = 59;

  private static final int LAYOUT_F_PANKOU = 60;

  private static final int LAYOUT_F_POSITION = 61;

  private static final int LAYOUT_F_STOP_PROFIT_LOSS = 62;

  private static final int LAYOUT_F_TRADE_DETAILS = 63;

  private static final int LAYOUT_ITEM_ACCOUNT_LIST = 64;

  private static final int LAYOUT_ITEM_ADD_KLINE_PERIOD = 65;

  private static final int LAYOUT_ITEM_CHOOSE_COMPANY = 66;

  private static final int LAYOUT_ITEM_COMMON_INDEX = 67;

  private static final int LAYOUT_ITEM_CONDITION_ORDER = 68;

  private static final int LAYOUT_ITEM_CONTRACT_MANAGER = 69;

  private static final int LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME = 70;

  private static final int LAYOUT_ITEM_ENTRUST = 71;

  private static final int LAYOUT_ITEM_ENTRUST_LOAD = 72;

  private static final int LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT = 73;

  private static final int LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT = 74;

  private static final int LAYOUT_ITEM_INDEX_PARAMETER_LEFT = 75;

  private static final int LAYOUT_ITEM_INDEX_PARAMETER_RIGHT = 76;

  private static final int LAYOUT_ITEM_KLINE_PERIOD = 77;

  private static final int LAYOUT_ITEM_MAIN_DRAWER = 78;

  private static final int LAYOUT_ITEM_MARKET = 79;

  private static final int LAYOUT_ITEM_MARKET_BOTTOM = 80;

  private static final int LAYOUT_ITEM_MESSAGE_CENTER = 81;

  private static final int LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER = 82;

  private static final int LAYOUT_ITEM_ORDER_CLOSE_DETAILS = 83;

  private static final int LAYOUT_ITEM_ORDER_LOTS_RIGHT = 84;

  private static final int LAYOUT_ITEM_ORDER_OPTION_CONTRACT = 85;

  private static final int LAYOUT_ITEM_POSITION = 86;

  private static final int LAYOUT_ITEM_POSITION_ALL = 87;

  private static final int LAYOUT_ITEM_POSITION_DETAILS = 88;

  private static final int LAYOUT_ITEM_RATE = 89;

  private static final int LAYOUT_ITEM_SEARCH = 90;

  private static final int LAYOUT_ITEM_STOP_PROFIT_LOSS = 91;

  private static final int LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT = 92;

  private static final int LAYOUT_ITEM_TRADE_DETAIL = 93;

  private static final int LAYOUT_ITEM_TRADE_DETAILS_HIS = 94;

  private static final int LAYOUT_ITEM_TRADE_LOG = 95;

  private static final int LAYOUT_ITEM_TRADE_LOG_POP = 96;

  private static final int LAYOUT_ITEM_UPLOAD_LOG = 97;

  private static final int LAYOUT_ITEM_USER_TRADE_DETAIL = 98;

  private static final int LAYOUT_ITEM_WARNING_LIST = 99;

  /**
   * Code 100 is an ordinary value like the rest; the switch compares codes only for equality, so
   * no code range has special handling.
   */
  private static final int LAYOUT_ITEM_WARNING_NO_LIST = 100;

  private static final int LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER = 101;

  private static final int LAYOUT_POP_ADD_KLINE_PERIOD = 102;

  private static final int LAYOUT_POP_AUTH = 103;

  private static final int LAYOUT_POP_CONNDITION = 104;

  private static final int LAYOUT_POP_CONTENT = 105;

  private static final int LAYOUT_POP_CONTRACT_EDIT = 106;

  private static final int LAYOUT_POP_DEFAULT = 107;

  private static final int LAYOUT_POP_DELETE_CONFIRM = 108;

  private static final int LAYOUT_POP_DRAW_ANALYSIS = 109;

  private static final int LAYOUT_POP_DRAW_LIMIT_ORDER = 110;

  private static final int LAYOUT_POP_DRAW_LINE_SETTING = 111;

  private static final int LAYOUT_POP_DRAW_STOPLOSS = 112;

  private static final int LAYOUT_POP_FDZSTIP = 113;

  private static final int LAYOUT_POP_KEYBOARD_EDIT = 114;

  private static final int LAYOUT_POP_KLINE_PERIODS = 115;

  private static final int LAYOUT_POP_KLINE_SWITCH = 116;

  private static final int LAYOUT_POP_LOSS_UP = 117;

  private static final int LAYOUT_POP_MESSAGE = 118;

  private static final int LAYOUT_POP_ORDER_OPTION_CONTRACT = 119;

  private static final int LAYOUT_POP_SAVE_LINE_TIP = 120;

  private static final int LAYOUT_POP_TAB = 121;

  private static final int LAYOUT_POP_TRADE_LOG = 122;

  private static final int LAYOUT_POP_UPLOAD_LOG = 123;

  private static final int LAYOUT_POP_WARNING = 124;

  private static final int LAYOUT_POP_WARNING_DRAW = 125;

  private static final int LAYOUT_POP_WS_STATUS = 126;

  private static final int LAYOUT_POSITION_ALL_RV_HEADER = 127;

  private static final int LAYOUT_POSITION_DETAILS_RV_HEADER = 128;

  private static final int LAYOUT_POSITION_RV_HEADER = 129;

  private static final int LAYOUT_STOP_PROFIT_LOSS_RV_HEADER = 130;

  private static final int LAYOUT_TIME_LOAD_DAY = 131;

  private static final int LAYOUT_TRADE_DETAILS_RV_HEADER = 132;

  private static final int LAYOUT_USER_TRADE_DETAIL_RV_HEADER = 133;

  private static final int LAYOUT_VIEW_KLINE_INDEX = 134;

  private static final int LAYOUT_VIEW_TIME_INDEX = 135;

  private static final int LAYOUT_WARNING_LIST_RV_HEADER = 136;

  /**
   * 137 is the highest code and also the entry count, which is why both LAYOUT_ID_TO_CODE and
   * LayoutTagMap.TAG_TO_CODE are created with 137 as their initial capacity. A new layout would
   * take code 138, a put here, a case in getDataBinder and a tag entry in LayoutTagMap.
   */
  private static final int LAYOUT_WARNING_NO_LIST_RV_HEADER = 137;

  /**
   * Turns a layout resource id (the key) into one of the codes above (the value). SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a lookup among 137 entries needs
   * about eight comparisons and boxes no Integer. The 137 passed in is only an initial capacity;
   * adding more entries grows the arrays rather than failing.
   */
  private static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(137);

  static {
    // Runs once, when the class is initialised. A put with a key already present would overwrite
    // the earlier code, so each layout id must appear only once; two ids may not share a code
    // either, or the tag check in the shared case would reject one of them.
    LAYOUT_ID_TO_CODE.put(R.layout.a, LAYOUT_A_ABOUT);
    LAYOUT_ID_TO_CODE.put(R.layout.b, LAYOUT_A_ADD_KLINE_PERIOD);
    LAYOUT_ID_TO_CODE.put(R.layout.c, LAYOUT_A_ADD_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.d, LAYOUT_A_ADD_WARNING);
    LAYOUT_ID_TO_CODE.put(R.layout.e, LAYOUT_A_ALBUM);
    LAYOUT_ID_TO_CODE.put(R.layout.f, LAYOUT_A_ANALYSIS_LIST);
    LAYOUT_ID_TO_CODE.put(R.layout.g, LAYOUT_A_AUTH);
    LAYOUT_ID_TO_CODE.put(R.layout.h, LAYOUT_A_AUTH_EDIT);
    LAYOUT_ID_TO_CODE.put(R.layout.i, LAYOUT_A_BANK_HAND_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.j, LAYOUT_A_BIND_BANK);
    LAYOUT_ID_TO_CODE.put(R.layout.k, LAYOUT_A_CHANGE_PASSWORD);
    LAYOUT_ID_TO_CODE.put(R.layout.l, LAYOUT_A_CHANGE_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.m, LAYOUT_A_CHART_SHOW_LINE);
    LAYOUT_ID_TO_CODE.put(R.layout.n, LAYOUT_A_CHOOSE_COMPANY);
    LAYOUT_ID_TO_CODE.put(R.layout.o, LAYOUT_A_CHOOSE_PRICE_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.p, LAYOUT_A_COMMON_INDEX);
    LAYOUT_ID_TO_CODE.put(R.layout.q, LAYOUT_A_CONDITION_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.r, LAYOUT_A_CONDITION_TRIGGERD_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.s, LAYOUT_A_CONFIRM_SETTLEMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.t, LAYOUT_A_FINGERPRINT_LOGIN);
    LAYOUT_ID_TO_CODE.put(R.layout.u, LAYOUT_A_FUTURES_DETAIL);
    LAYOUT_ID_TO_CODE.put(R.layout.v, LAYOUT_A_HIS_SETTLEMENT_STATEMENT);
    LAYOUT_ID_TO_CODE.put(R.layout.w, LAYOUT_A_INDEX_PARAMETER);
    LAYOUT_ID_TO_CODE.put(R.layout.x, LAYOUT_A_KLINE_PERIOD);
    LAYOUT_ID_TO_CODE.put(R.layout.y, LAYOUT_A_LANGUAGE);
    LAYOUT_ID_TO_CODE.put(R.layout.z, LAYOUT_A_LOGIN);
    LAYOUT_ID_TO_CODE.put(R.layout.A, LAYOUT_A_MAIN);
    LAYOUT_ID_TO_CODE.put(R.layout.B, LAYOUT_A_MESSAGE_CENTER);
    LAYOUT_ID_TO_CODE.put(R.layout.C, LAYOUT_A_MESSAGE_DETAIL);
    LAYOUT_ID_TO_CODE.put(R.layout.D, LAYOUT_A_OPTIONAL_CANTRACT_MANAGE);
    LAYOUT_ID_TO_CODE.put(R.layout.E, LAYOUT_A_ORDER_LOTS_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.F, LAYOUT_A_ORDER_PRICE_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.G, LAYOUT_A_OVER_PRICE_INDEX_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.H, LAYOUT_A_QUOTE_LOOP_UP);
    LAYOUT_ID_TO_CODE.put(R.layout.I, LAYOUT_A_RATE);
    LAYOUT_ID_TO_CODE.put(R.layout.J, LAYOUT_A_REMINDE_METHOD_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.K, LAYOUT_A_REMINDER_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.L, LAYOUT_A_RISK_NOTICE);
    LAYOUT_ID_TO_CODE.put(R.layout.M, LAYOUT_A_SEARCH);
    LAYOUT_ID_TO_CODE.put(R.layout.N, LAYOUT_A_SETTING);
    // Worked pair: this line gives the layout id here code 41, so getDataBinder sends views
    // inflated from it to the LAYOUT_A_SPLASH case, which expects the tag "layout/a_splash_0".
    LAYOUT_ID_TO_CODE.put(R.layout.O, LAYOUT_A_SPLASH);
    LAYOUT_ID_TO_CODE.put(R.layout.P, LAYOUT_A_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.Q, LAYOUT_A_STOP_PROFIT_LOSS_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.R, LAYOUT_A_TRADE_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.S, LAYOUT_A_UPLOAD_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.T, LAYOUT_A_WARNING_LIST);
    LAYOUT_ID_TO_CODE.put(R.layout.U, LAYOUT_A_WEBVIEW);
    LAYOUT_ID_TO_CODE.put(R.layout.V, LAYOUT_CONDITION_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.W, LAYOUT_ENTRUST_LOAD_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.X, LAYOUT_ENTRUST_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.Y, LAYOUT_F_ADD_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.Z, LAYOUT_F_CHOOSE_COMPANY);
    LAYOUT_ID_TO_CODE.put(R.layout.a0, LAYOUT_F_DAYLINE);
    // Code 54 sends this layout id to the LAYOUT_F_KLINE case. LayoutTagMap stores the same id for
    // "layout/f_kline_0", so getLayoutId("layout/f_kline_0") and this line together give the round
    // trip tag to id to code 54 to FKlineBinding.
    LAYOUT_ID_TO_CODE.put(R.layout.b0, LAYOUT_F_KLINE);
    LAYOUT_ID_TO_CODE.put(R.layout.c0, LAYOUT_F_MARKET);
    LAYOUT_ID_TO_CODE.put(R.layout.d0, LAYOUT_F_NO);
    LAYOUT_ID_TO_CODE.put(R.layout.e0, LAYOUT_F_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.f0, LAYOUT_F_ORDER_DAY_LINE);
    LAYOUT_ID_TO_CODE.put(R.layout.g0, LAYOUT_F_ORDER_KLINE);
    LAYOUT_ID_TO_CODE.put(R.layout.h0, LAYOUT_F_PANKOU);
    LAYOUT_ID_TO_CODE.put(R.layout.i0, LAYOUT_F_POSITION);
    LAYOUT_ID_TO_CODE.put(R.layout.j0, LAYOUT_F_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.k0, LAYOUT_F_TRADE_DETAILS);
    LAYOUT_ID_TO_CODE.put(R.layout.l0, LAYOUT_ITEM_ACCOUNT_LIST);
    LAYOUT_ID_TO_CODE.put(R.layout.m0, LAYOUT_ITEM_ADD_KLINE_PERIOD);
    LAYOUT_ID_TO_CODE.put(R.layout.p0, LAYOUT_ITEM_CHOOSE_COMPANY);
    LAYOUT_ID_TO_CODE.put(R.layout.q0, LAYOUT_ITEM_COMMON_INDEX);
    LAYOUT_ID_TO_CODE.put(R.layout.r0, LAYOUT_ITEM_CONDITION_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.s0, LAYOUT_ITEM_CONTRACT_MANAGER);
    LAYOUT_ID_TO_CODE.put(R.layout.t0, LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME);
    LAYOUT_ID_TO_CODE.put(R.layout.u0, LAYOUT_ITEM_ENTRUST);
    LAYOUT_ID_TO_CODE.put(R.layout.v0, LAYOUT_ITEM_ENTRUST_LOAD);
    LAYOUT_ID_TO_CODE.put(R.layout.w0, LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT);
    LAYOUT_ID_TO_CODE.put(R.layout.x0, LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT);
    LAYOUT_ID_TO_CODE.put(R.layout.y0, LAYOUT_ITEM_INDEX_PARAMETER_LEFT);
    LAYOUT_ID_TO_CODE.put(R.layout.z0, LAYOUT_ITEM_INDEX_PARAMETER_RIGHT);
    LAYOUT_ID_TO_CODE.put(R.layout.A0, LAYOUT_ITEM_KLINE_PERIOD);
    LAYOUT_ID_TO_CODE.put(R.layout.C0, LAYOUT_ITEM_MAIN_DRAWER);
    LAYOUT_ID_TO_CODE.put(R.layout.D0, LAYOUT_ITEM_MARKET);
    LAYOUT_ID_TO_CODE.put(R.layout.E0, LAYOUT_ITEM_MARKET_BOTTOM);
    LAYOUT_ID_TO_CODE.put(R.layout.F0, LAYOUT_ITEM_MESSAGE_CENTER);
    LAYOUT_ID_TO_CODE.put(R.layout.G0, LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER);
    LAYOUT_ID_TO_CODE.put(R.layout.H0, LAYOUT_ITEM_ORDER_CLOSE_DETAILS);
    LAYOUT_ID_TO_CODE.put(R.layout.I0, LAYOUT_ITEM_ORDER_LOTS_RIGHT);
    LAYOUT_ID_TO_CODE.put(R.layout.J0, LAYOUT_ITEM_ORDER_OPTION_CONTRACT);
    LAYOUT_ID_TO_CODE.put(R.layout.K0, LAYOUT_ITEM_POSITION);
    LAYOUT_ID_TO_CODE.put(R.layout.L0, LAYOUT_ITEM_POSITION_ALL);
    LAYOUT_ID_TO_CODE.put(R.layout.M0, LAYOUT_ITEM_POSITION_DETAILS);
    LAYOUT_ID_TO_CODE.put(R.layout.N0, LAYOUT_ITEM_RATE);
    LAYOUT_ID_TO_CODE.put(R.layout.O0, LAYOUT_ITEM_SEARCH);
    LAYOUT_ID_TO_CODE.put(R.layout.P0, LAYOUT_ITEM_STOP_PROFIT_LOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.Q0, LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT);
    LAYOUT_ID_TO_CODE.put(R.layout.R0, LAYOUT_ITEM_TRADE_DETAIL);
    LAYOUT_ID_TO_CODE.put(R.layout.S0, LAYOUT_ITEM_TRADE_DETAILS_HIS);
    LAYOUT_ID_TO_CODE.put(R.layout.T0, LAYOUT_ITEM_TRADE_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.U0, LAYOUT_ITEM_TRADE_LOG_POP);
    LAYOUT_ID_TO_CODE.put(R.layout.V0, LAYOUT_ITEM_UPLOAD_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.W0, LAYOUT_ITEM_USER_TRADE_DETAIL);
    LAYOUT_ID_TO_CODE.put(R.layout.X0, LAYOUT_ITEM_WARNING_LIST);
    LAYOUT_ID_TO_CODE.put(R.layout.Y0, LAYOUT_ITEM_WARNING_NO_LIST);
    LAYOUT_ID_TO_CODE.put(R.layout.a1, LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.b1, LAYOUT_POP_ADD_KLINE_PERIOD);
    LAYOUT_ID_TO_CODE.put(R.layout.c1, LAYOUT_POP_AUTH);
    LAYOUT_ID_TO_CODE.put(R.layout.d1, LAYOUT_POP_CONNDITION);
    LAYOUT_ID_TO_CODE.put(R.layout.e1, LAYOUT_POP_CONTENT);
    LAYOUT_ID_TO_CODE.put(R.layout.f1, LAYOUT_POP_CONTRACT_EDIT);
    LAYOUT_ID_TO_CODE.put(R.layout.g1, LAYOUT_POP_DEFAULT);
    LAYOUT_ID_TO_CODE.put(R.layout.h1, LAYOUT_POP_DELETE_CONFIRM);
    LAYOUT_ID_TO_CODE.put(R.layout.i1, LAYOUT_POP_DRAW_ANALYSIS);
    LAYOUT_ID_TO_CODE.put(R.layout.j1, LAYOUT_POP_DRAW_LIMIT_ORDER);
    LAYOUT_ID_TO_CODE.put(R.layout.k1, LAYOUT_POP_DRAW_LINE_SETTING);
    LAYOUT_ID_TO_CODE.put(R.layout.l1, LAYOUT_POP_DRAW_STOPLOSS);
    LAYOUT_ID_TO_CODE.put(R.layout.m1, LAYOUT_POP_FDZSTIP);
    LAYOUT_ID_TO_CODE.put(R.layout.o1, LAYOUT_POP_KEYBOARD_EDIT);
    LAYOUT_ID_TO_CODE.put(R.layout.p1, LAYOUT_POP_KLINE_PERIODS);
    LAYOUT_ID_TO_CODE.put(R.layout.q1, LAYOUT_POP_KLINE_SWITCH);
    LAYOUT_ID_TO_CODE.put(R.layout.s1, LAYOUT_POP_LOSS_UP);
    LAYOUT_ID_TO_CODE.put(R.layout.t1, LAYOUT_POP_MESSAGE);
    LAYOUT_ID_TO_CODE.put(R.layout.u1, LAYOUT_POP_ORDER_OPTION_CONTRACT);
    LAYOUT_ID_TO_CODE.put(R.layout.v1, LAYOUT_POP_SAVE_LINE_TIP);
    LAYOUT_ID_TO_CODE.put(R.layout.w1, LAYOUT_POP_TAB);
    LAYOUT_ID_TO_CODE.put(R.layout.x1, LAYOUT_POP_TRADE_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.y1, LAYOUT_POP_UPLOAD_LOG);
    LAYOUT_ID_TO_CODE.put(R.layout.z1, LAYOUT_POP_WARNING);
    LAYOUT_ID_TO_CODE.put(R.layout.A1, LAYOUT_POP_WARNING_DRAW);
    LAYOUT_ID_TO_CODE.put(R.layout.B1, LAYOUT_POP_WS_STATUS);
    LAYOUT_ID_TO_CODE.put(R.layout.C1, LAYOUT_POSITION_ALL_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.D1, LAYOUT_POSITION_DETAILS_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.E1, LAYOUT_POSITION_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.F1, LAYOUT_STOP_PROFIT_LOSS_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.G1, LAYOUT_TIME_LOAD_DAY);
    LAYOUT_ID_TO_CODE.put(R.layout.I1, LAYOUT_TRADE_DETAILS_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.J1, LAYOUT_USER_TRADE_DETAIL_RV_HEADER);
    LAYOUT_ID_TO_CODE.put(R.layout.L1, LAYOUT_VIEW_KLINE_INDEX);
    LAYOUT_ID_TO_CODE.put(R.layout.N1, LAYOUT_VIEW_TIME_INDEX);
    LAYOUT_ID_TO_CODE.put(R.layout.O1, LAYOUT_WARNING_LIST_RV_HEADER);
    // After this last put the array holds 137 entries, exactly its initial capacity, so it did not
    // have to grow while the static block ran.
    LAYOUT_ID_TO_CODE.put(R.layout.P1, LAYOUT_WARNING_NO_LIST_RV_HEADER);
  }

  /**
   * Names the other mappers the data binding runtime should also consult, so layouts and BR ids
   * that this mapper does not know can be handled by the library's own mapper. A fresh list is
   * built on each call; nothing here caches it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below, so the backing array is sized
    // exactly once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's; an import would clash
    // with DataBinderMapperImpl itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. Returns null when layoutId is not
   * one of the 137 known layouts, so the caller can try another mapper. Throws RuntimeException
   * when a known layout's root has no tag, and IllegalArgumentException when the tag is not the
   * exact string that layout's case expects. A successful call returns a new binding object each
   * time; none is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId not in the table yields 0 from SparseIntArray.get, which the next check treats as
    // "not handled here".
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    // Codes are all positive, so this test is true exactly for the 137 registered layout ids; any
    // other id, including 0 or a negative value, falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only input used to check that the view came from the expected
      // layout; the view's other properties are not inspected.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before the switch runs, so no case
      // ever sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 137 cases follows one shape: compare the tag with one literal, return a new
      // binding on a match, otherwise throw. No case falls through to the next and every case ends
      // in return or throw, so the switch's own end is reached only for a code with no case.
      switch(localizedLayoutId) {
        // Worked path: a layout id mapped to code 1 lands here; a root tagged "layout/a_about_0"
        // returns a new BackRelativeBinding2, any other non-null tag throws.
        case  LAYOUT_A_ABOUT: {
          // Calling equals on the literal, not on tag, means a tag that is not a String (an
          // Integer, say) is simply unequal and reaches the throw instead of failing with a
          // ClassCastException. The trailing "_0" is part of the compared text; a tag with any
          // other suffix is rejected.
          if ("layout/a_about_0".equals(tag)) {
            // Both the component, which may carry binding adapters, and the tagged root view are
            // passed straight through to the binding's constructor; this class keeps no reference
            // to either.
            return new BackRelativeBinding2(component, view);
          }
          // The message is built by string concatenation, so the tag's toString() appears in it.
          // For a view tagged "layout/a_login_0" it reads "The tag for a_about is invalid.
          // Received: layout/a_login_0", which shows which layout the code expected and which one
          // it got.
          throw new IllegalArgumentException("The tag for a_about is invalid. Received: " + tag);
        }
        // Code 2 works the same way: the tag must equal "layout/a_add_kline_period_0" exactly;
        // comparison is case-sensitive and allows no surrounding spaces.
        case  LAYOUT_A_ADD_KLINE_PERIOD: {
          if ("layout/a_add_kline_period_0".equals(tag)) {
            return new BackViewListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_kline_period is invalid. Received: " + tag);
        }
        // The binding class here is written fully qualified rather than imported; both forms name
        // the same kind of type, and the choice has no effect on what the case does.
        case  LAYOUT_A_ADD_STOP_PROFIT_LOSS: {
          if ("layout/a_add_stop_profit_loss_0".equals(tag)) {
            return new com.peltalix.www.databinding.TabPagerRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_A_ADD_WARNING: {
          if ("layout/a_add_warning_0".equals(tag)) {
            return new BackRecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_add_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_A_ALBUM: {
          if ("layout/a_album_0".equals(tag)) {
            return new AAlbumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_album is invalid. Received: " + tag);
        }
        case  LAYOUT_A_ANALYSIS_LIST: {
          if ("layout/a_analysis_list_0".equals(tag)) {
            return new BackRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for a_analysis_list is invalid. Received: " + tag);
        }
        case  LAYOUT_A_AUTH: {
          if ("layout/a_auth_0".equals(tag)) {
            return new com.peltalix.www.databinding.AAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_A_AUTH_EDIT: {
          if ("layout/a_auth_edit_0".equals(tag)) {
            return new AAuthEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_auth_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_A_BANK_HAND_ORDER: {
          if ("layout/a_bank_hand_order_0".equals(tag)) {
            return new com.peltalix.www.databinding.BackTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for a_bank_hand_order is invalid. Received: " + tag);
        }
        case  LAYOUT_A_BIND_BANK: {
          if ("layout/a_bind_bank_0".equals(tag)) {
            return new com.peltalix.www.databinding.EditFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_bind_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CHANGE_PASSWORD: {
          if ("layout/a_change_password_0".equals(tag)) {
            return new BackFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CHANGE_STOP_PROFIT_LOSS: {
          if ("layout/a_change_stop_profit_loss_0".equals(tag)) {
            return new com.peltalix.www.databinding.MainFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_change_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CHART_SHOW_LINE: {
          if ("layout/a_chart_show_line_0".equals(tag)) {
            return new BackSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_chart_show_line is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CHOOSE_COMPANY: {
          if ("layout/a_choose_company_0".equals(tag)) {
            return new com.peltalix.www.databinding.TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_choose_company is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CHOOSE_PRICE_SETTING: {
          if ("layout/a_choose_price_setting_0".equals(tag)) {
            return new AChoosePriceSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_choose_price_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_COMMON_INDEX: {
          if ("layout/a_common_index_0".equals(tag)) {
            return new com.peltalix.www.databinding.BackRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_common_index is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CONDITION_ORDER: {
          if ("layout/a_condition_order_0".equals(tag)) {
            return new AConditionOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_condition_order is invalid. Received: " + tag);
        }
        case  LAYOUT_A_CONDITION_TRIGGERD_ORDER: {
          if ("layout/a_condition_triggerd_order_0".equals(tag)) {
            return new AConditionTriggerdOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_condition_triggerd_order is invalid. Received: " + tag);
        }
        // A class whose name ends in Impl is constructed here like every other binding; the case
        // only needs a constructor taking a DataBindingComponent and a View.
        case  LAYOUT_A_CONFIRM_SETTLEMENT: {
          if ("layout/a_confirm_settlement_0".equals(tag)) {
            return new ConditionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_confirm_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_A_FINGERPRINT_LOGIN: {
          if ("layout/a_fingerprint_login_0".equals(tag)) {
            return new com.peltalix.www.databinding.BackViewImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_fingerprint_login is invalid. Received: " + tag);
        }
        case  LAYOUT_A_FUTURES_DETAIL: {
          if ("layout/a_futures_detail_0".equals(tag)) {
            return new DrawerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_futures_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_A_HIS_SETTLEMENT_STATEMENT: {
          if ("layout/a_his_settlement_statement_0".equals(tag)) {
            return new com.peltalix.www.databinding.FragmentConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_his_settlement_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_A_INDEX_PARAMETER: {
          if ("layout/a_index_parameter_0".equals(tag)) {
            return new AIndexParameterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_index_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_A_KLINE_PERIOD: {
          if ("layout/a_kline_period_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_kline_period is invalid. Received: " + tag);
        }
        case  LAYOUT_A_LANGUAGE: {
          if ("layout/a_language_0".equals(tag)) {
            return new SettingsBackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_language is invalid. Received: " + tag);
        }
        case  LAYOUT_A_LOGIN: {
          if ("layout/a_login_0".equals(tag)) {
            return new CheckableSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_login is invalid. Received: " + tag);
        }
        case  LAYOUT_A_MAIN: {
          if ("layout/a_main_0".equals(tag)) {
            return new DrawerHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_main is invalid. Received: " + tag);
        }
        case  LAYOUT_A_MESSAGE_CENTER: {
          if ("layout/a_message_center_0".equals(tag)) {
            return new AMessageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_A_MESSAGE_DETAIL: {
          if ("layout/a_message_detail_0".equals(tag)) {
            return new com.peltalix.www.databinding.BackRecyclerTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_A_OPTIONAL_CANTRACT_MANAGE: {
          if ("layout/a_optional_cantract_manage_0".equals(tag)) {
            return new AOptionalCantractManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_optional_cantract_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_A_ORDER_LOTS_SETTING: {
          if ("layout/a_order_lots_setting_0".equals(tag)) {
            return new AOrderLotsSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_lots_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_ORDER_PRICE_SETTING: {
          if ("layout/a_order_price_setting_0".equals(tag)) {
            return new BackRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for a_order_price_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_OVER_PRICE_INDEX_SETTING: {
          if ("layout/a_over_price_index_setting_0".equals(tag)) {
            return new SettingsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for a_over_price_index_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_QUOTE_LOOP_UP: {
          if ("layout/a_quote_loop_up_0".equals(tag)) {
            return new com.peltalix.www.databinding.RecyclerContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_quote_loop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_A_RATE: {
          if ("layout/a_rate_0".equals(tag)) {
            return new BackRecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for a_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_A_REMINDE_METHOD_SETTING: {
          if ("layout/a_reminde_method_setting_0".equals(tag)) {
            return new ARemindeMethodSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_reminde_method_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_REMINDER_SETTING: {
          if ("layout/a_reminder_setting_0".equals(tag)) {
            return new com.peltalix.www.databinding.RadioFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_reminder_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_RISK_NOTICE: {
          if ("layout/a_risk_notice_0".equals(tag)) {
            return new com.peltalix.www.databinding.SeekBarPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_risk_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_A_SEARCH: {
          if ("layout/a_search_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_search is invalid. Received: " + tag);
        }
        case  LAYOUT_A_SETTING: {
          if ("layout/a_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_setting is invalid. Received: " + tag);
        }
        // Worked trace for code 41: a splash root view tagged "layout/a_splash_0" passes the
        // equals test and returns a new ASplashBinding. If the same view had been given the tag
        // "layout/a_main_0", the equals fails and the throw below reports "The tag for a_splash is
        // invalid. Received: layout/a_main_0".
        case  LAYOUT_A_SPLASH: {
          if ("layout/a_splash_0".equals(tag)) {
            return new ASplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_A_STOP_PROFIT_LOSS: {
          if ("layout/a_stop_profit_loss_0".equals(tag)) {
            return new com.peltalix.www.databinding.TabPagerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for a_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_A_STOP_PROFIT_LOSS_SETTING: {
          if ("layout/a_stop_profit_loss_setting_0".equals(tag)) {
            return new SingleTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for a_stop_profit_loss_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_A_TRADE_LOG: {
          if ("layout/a_trade_log_0".equals(tag)) {
            return new SlidingTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_trade_log is invalid. Received: " + tag);
        }
        case  LAYOUT_A_UPLOAD_LOG: {
          if ("layout/a_upload_log_0".equals(tag)) {
            return new com.peltalix.www.databinding.ActivityUploadLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_upload_log is invalid. Received: " + tag);
        }
        case  LAYOUT_A_WARNING_LIST: {
          if ("layout/a_warning_list_0".equals(tag)) {
            return new com.peltalix.www.databinding.AWarningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_warning_list is invalid. Received: " + tag);
        }
        case  LAYOUT_A_WEBVIEW: {
          if ("layout/a_webview_0".equals(tag)) {
            return new com.peltalix.www.databinding.WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for a_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CONDITION_RV_HEADER: {
          if ("layout/condition_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.RelativeRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for condition_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTRUST_LOAD_RV_HEADER: {
          if ("layout/entrust_load_rv_header_0".equals(tag)) {
            return new EntrustLoadRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entrust_load_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTRUST_RV_HEADER: {
          if ("layout/entrust_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.EntrustRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for entrust_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_F_ADD_STOP_PROFIT_LOSS: {
          if ("layout/f_add_stop_profit_loss_0".equals(tag)) {
            return new FAddStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_add_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_F_CHOOSE_COMPANY: {
          if ("layout/f_choose_company_0".equals(tag)) {
            return new com.peltalix.www.databinding.SlidingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_choose_company is invalid. Received: " + tag);
        }
        case  LAYOUT_F_DAYLINE: {
          if ("layout/f_dayline_0".equals(tag)) {
            return new com.peltalix.www.databinding.DayLineChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_dayline is invalid. Received: " + tag);
        }
        // Code 54 is reached only through the layout id that the static block pairs with
        // LAYOUT_F_KLINE; a view tagged "layout/f_kline_0" but passed with a different layoutId is
        // judged by that other layout's case and rejected there.
        case  LAYOUT_F_KLINE: {
          if ("layout/f_kline_0".equals(tag)) {
            return new FKlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_kline is invalid. Received: " + tag);
        }
        case  LAYOUT_F_MARKET: {
          if ("layout/f_market_0".equals(tag)) {
            return new com.peltalix.www.databinding.RecyclerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_market is invalid. Received: " + tag);
        }
        case  LAYOUT_F_NO: {
          if ("layout/f_no_0".equals(tag)) {
            return new FNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_no is invalid. Received: " + tag);
        }
        case  LAYOUT_F_ORDER: {
          if ("layout/f_order_0".equals(tag)) {
            return new FOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order is invalid. Received: " + tag);
        }
        case  LAYOUT_F_ORDER_DAY_LINE: {
          if ("layout/f_order_day_line_0".equals(tag)) {
            return new FOrderDayLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order_day_line is invalid. Received: " + tag);
        }
        case  LAYOUT_F_ORDER_KLINE: {
          if ("layout/f_order_kline_0".equals(tag)) {
            return new FOrderKlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_order_kline is invalid. Received: " + tag);
        }
        case  LAYOUT_F_PANKOU: {
          if ("layout/f_pankou_0".equals(tag)) {
            return new FPankouBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_pankou is invalid. Received: " + tag);
        }
        case  LAYOUT_F_POSITION: {
          if ("layout/f_position_0".equals(tag)) {
            return new com.peltalix.www.databinding.PositionRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_position is invalid. Received: " + tag);
        }
        case  LAYOUT_F_STOP_PROFIT_LOSS: {
          if ("layout/f_stop_profit_loss_0".equals(tag)) {
            return new FStopProfitLossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_F_TRADE_DETAILS: {
          if ("layout/f_trade_details_0".equals(tag)) {
            return new FTradeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for f_trade_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ACCOUNT_LIST: {
          if ("layout/item_account_list_0".equals(tag)) {
            return new ItemAccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ADD_KLINE_PERIOD: {
          if ("layout/item_add_kline_period_0".equals(tag)) {
            return new ItemAddKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_kline_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSE_COMPANY: {
          if ("layout/item_choose_company_0".equals(tag)) {
            return new com.peltalix.www.databinding.SingleTextFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COMMON_INDEX: {
          if ("layout/item_common_index_0".equals(tag)) {
            return new ItemCommonIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CONDITION_ORDER: {
          if ("layout/item_condition_order_0".equals(tag)) {
            return new com.peltalix.www.databinding.TextListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_condition_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CONTRACT_MANAGER: {
          if ("layout/item_contract_manager_0".equals(tag)) {
            return new ItemContractManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CONTRACT_MANAGER_PRODUCTNAME: {
          if ("layout/item_contract_manager_productname_0".equals(tag)) {
            return new ItemContractManagerProductnameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_manager_productname is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ENTRUST: {
          if ("layout/item_entrust_0".equals(tag)) {
            return new com.peltalix.www.databinding.SkinTextInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entrust is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ENTRUST_LOAD: {
          if ("layout/item_entrust_load_0".equals(tag)) {
            return new ItemEntrustLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entrust_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INDEX_OVER_PRICE_LEFT: {
          if ("layout/item_index_over_price_left_0".equals(tag)) {
            return new ItemIndexOverPriceLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_over_price_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INDEX_OVER_PRICE_RIGHT: {
          if ("layout/item_index_over_price_right_0".equals(tag)) {
            return new com.peltalix.www.databinding.TripleTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_over_price_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INDEX_PARAMETER_LEFT: {
          if ("layout/item_index_parameter_left_0".equals(tag)) {
            return new ItemIndexParameterLeftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_parameter_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INDEX_PARAMETER_RIGHT: {
          if ("layout/item_index_parameter_right_0".equals(tag)) {
            return new ItemIndexParameterRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_parameter_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_KLINE_PERIOD: {
          if ("layout/item_kline_period_0".equals(tag)) {
            return new ItemKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kline_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MAIN_DRAWER: {
          if ("layout/item_main_drawer_0".equals(tag)) {
            return new ItemMainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MARKET: {
          if ("layout/item_market_0".equals(tag)) {
            return new com.peltalix.www.databinding.RelativeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MARKET_BOTTOM: {
          if ("layout/item_market_bottom_0".equals(tag)) {
            return new ItemMarketBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MESSAGE_CENTER: {
          if ("layout/item_message_center_0".equals(tag)) {
            return new com.peltalix.www.databinding.TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_OPTIONAL_CONTRACT_MANAGER: {
          if ("layout/item_optional_contract_manager_0".equals(tag)) {
            return new ItemOptionalContractManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_optional_contract_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_CLOSE_DETAILS: {
          if ("layout/item_order_close_details_0".equals(tag)) {
            return new ItemOrderCloseDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_close_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_LOTS_RIGHT: {
          if ("layout/item_order_lots_right_0".equals(tag)) {
            return new ItemOrderLotsRightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_lots_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_OPTION_CONTRACT: {
          if ("layout/item_order_option_contract_0".equals(tag)) {
            return new ItemOrderOptionContractBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_option_contract is invalid. Received: " + tag);
        }
        // A binding type returned here is chosen by the code, not by the tag text; the tag only
        // confirms the view, so changing which class a case constructs does not require changing
        // its tag string.
        case  LAYOUT_ITEM_POSITION: {
          if ("layout/item_position_0".equals(tag)) {
            return new com.peltalix.www.databinding.SkinTextListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_POSITION_ALL: {
          if ("layout/item_position_all_0".equals(tag)) {
            return new ItemPositionAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_POSITION_DETAILS: {
          if ("layout/item_position_details_0".equals(tag)) {
            return new ItemPositionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_position_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RATE: {
          if ("layout/item_rate_0".equals(tag)) {
            return new ItemRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STOP_PROFIT_LOSS: {
          if ("layout/item_stop_profit_loss_0".equals(tag)) {
            return new com.peltalix.www.databinding.ContentLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_profit_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_STOP_PROFIT_LOSS_RIGHT: {
          if ("layout/item_stop_profit_loss_right_0".equals(tag)) {
            return new com.peltalix.www.databinding.CheckBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_profit_loss_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TRADE_DETAIL: {
          if ("layout/item_trade_detail_0".equals(tag)) {
            return new ItemTradeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TRADE_DETAILS_HIS: {
          if ("layout/item_trade_details_his_0".equals(tag)) {
            return new com.peltalix.www.databinding.TextGridBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_details_his is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TRADE_LOG: {
          if ("layout/item_trade_log_0".equals(tag)) {
            return new ItemTradeLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TRADE_LOG_POP: {
          if ("layout/item_trade_log_pop_0".equals(tag)) {
            return new ItemTradeLogPopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_log_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_UPLOAD_LOG: {
          if ("layout/item_upload_log_0".equals(tag)) {
            return new ItemUploadLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_USER_TRADE_DETAIL: {
          if ("layout/item_user_trade_detail_0".equals(tag)) {
            return new ItemUserTradeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_trade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WARNING_LIST: {
          if ("layout/item_warning_list_0".equals(tag)) {
            return new ItemWarningListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_list is invalid. Received: " + tag);
        }
        // The last ITEM_ code, 100; as with every case, the binding comes back only when the root
        // tag matches, and no other tag string is tried as a fallback.
        case  LAYOUT_ITEM_WARNING_NO_LIST: {
          if ("layout/item_warning_no_list_0".equals(tag)) {
            return new com.peltalix.www.databinding.TextListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_no_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDER_CLOSE_DETAILS_RV_HEADER: {
          if ("layout/order_close_details_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_close_details_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_ADD_KLINE_PERIOD: {
          if ("layout/pop_add_kline_period_0".equals(tag)) {
            return new PopAddKlinePeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_add_kline_period is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_AUTH: {
          if ("layout/pop_auth_0".equals(tag)) {
            return new com.peltalix.www.databinding.TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_CONNDITION: {
          if ("layout/pop_conndition_0".equals(tag)) {
            return new com.peltalix.www.databinding.RelativeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_conndition is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_CONTENT: {
          if ("layout/pop_content_0".equals(tag)) {
            return new com.peltalix.www.databinding.LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_content is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_CONTRACT_EDIT: {
          if ("layout/pop_contract_edit_0".equals(tag)) {
            return new PopContractEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_contract_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DEFAULT: {
          if ("layout/pop_default_0".equals(tag)) {
            return new com.peltalix.www.databinding.QuadTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_default is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DELETE_CONFIRM: {
          if ("layout/pop_delete_confirm_0".equals(tag)) {
            return new PopDeleteConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DRAW_ANALYSIS: {
          if ("layout/pop_draw_analysis_0".equals(tag)) {
            return new PopDrawAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DRAW_LIMIT_ORDER: {
          if ("layout/pop_draw_limit_order_0".equals(tag)) {
            return new com.peltalix.www.databinding.ConstraintToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_limit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DRAW_LINE_SETTING: {
          if ("layout/pop_draw_line_setting_0".equals(tag)) {
            return new PopDrawLineSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_line_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_DRAW_STOPLOSS: {
          if ("layout/pop_draw_stoploss_0".equals(tag)) {
            return new PopDrawStoplossBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_draw_stoploss is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_FDZSTIP: {
          if ("layout/pop_fdzstip_0".equals(tag)) {
            return new com.peltalix.www.databinding.ThreeTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_fdzstip is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_KEYBOARD_EDIT: {
          if ("layout/pop_keyboard_edit_0".equals(tag)) {
            return new com.peltalix.www.databinding.DetailPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_keyboard_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_KLINE_PERIODS: {
          if ("layout/pop_kline_periods_0".equals(tag)) {
            return new PopKlinePeriodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_kline_periods is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_KLINE_SWITCH: {
          if ("layout/pop_kline_switch_0".equals(tag)) {
            return new com.peltalix.www.databinding.FanSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_kline_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_LOSS_UP: {
          if ("layout/pop_loss_up_0".equals(tag)) {
            return new com.peltalix.www.databinding.RelativeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_loss_up is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_MESSAGE: {
          if ("layout/pop_message_0".equals(tag)) {
            return new com.peltalix.www.databinding.FrameLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_message is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_ORDER_OPTION_CONTRACT: {
          if ("layout/pop_order_option_contract_0".equals(tag)) {
            return new PopOrderOptionContractBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_order_option_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_SAVE_LINE_TIP: {
          if ("layout/pop_save_line_tip_0".equals(tag)) {
            return new com.peltalix.www.databinding.TripleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_save_line_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_TAB: {
          if ("layout/pop_tab_0".equals(tag)) {
            return new PopTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_TRADE_LOG: {
          if ("layout/pop_trade_log_0".equals(tag)) {
            return new PopTradeLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_trade_log is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_UPLOAD_LOG: {
          if ("layout/pop_upload_log_0".equals(tag)) {
            return new com.peltalix.www.databinding.CircleProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_upload_log is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_WARNING: {
          if ("layout/pop_warning_0".equals(tag)) {
            return new PopWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_POP_WARNING_DRAW: {
          if ("layout/pop_warning_draw_0".equals(tag)) {
            return new PopWarningDrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_warning_draw is invalid. Received: " + tag);
        }
        // This case compares against one fixed tag just like the rest; a layout that could
        // legitimately carry more than one tag would need an extra equals test in its case, or
        // every other tag value ends in the throw below.
        case  LAYOUT_POP_WS_STATUS: {
          if ("layout/pop_ws_status_0".equals(tag)) {
            return new com.peltalix.www.databinding.FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_ws_status is invalid. Received: " + tag);
        }
        case  LAYOUT_POSITION_ALL_RV_HEADER: {
          if ("layout/position_all_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for position_all_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POSITION_DETAILS_RV_HEADER: {
          if ("layout/position_details_rv_header_0".equals(tag)) {
            return new PositionDetailsRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for position_details_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POSITION_RV_HEADER: {
          if ("layout/position_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.RecyclerListBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for position_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STOP_PROFIT_LOSS_RV_HEADER: {
          if ("layout/stop_profit_loss_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.RecyclerListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for stop_profit_loss_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TIME_LOAD_DAY: {
          if ("layout/time_load_day_0".equals(tag)) {
            return new com.peltalix.www.databinding.BackEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for time_load_day is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADE_DETAILS_RV_HEADER: {
          if ("layout/trade_details_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.DetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_details_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_USER_TRADE_DETAIL_RV_HEADER: {
          if ("layout/user_trade_detail_rv_header_0".equals(tag)) {
            return new UserTradeDetailRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_trade_detail_rv_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_KLINE_INDEX: {
          if ("layout/view_kline_index_0".equals(tag)) {
            return new ViewKlineIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kline_index is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_TIME_INDEX: {
          if ("layout/view_time_index_0".equals(tag)) {
            return new ViewTimeIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_index is invalid. Received: " + tag);
        }
        case  LAYOUT_WARNING_LIST_RV_HEADER: {
          if ("layout/warning_list_rv_header_0".equals(tag)) {
            return new com.peltalix.www.databinding.RecyclerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_list_rv_header is invalid. Received: " + tag);
        }
        // The last code, 137. An id mapped to a code with no case here would leave the switch
        // without returning or throwing and end in the return null after it.
        case  LAYOUT_WARNING_NO_LIST_RV_HEADER: {
          if ("layout/warning_no_list_rv_header_0".equals(tag)) {
            return new WarningNoListRvHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for warning_no_list_rv_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is unknown (code 0) or when a code has no case; null tells the caller
    // this mapper produced no binding, so other mappers from collectDependencies may be tried.
    return null;
  }

  /**
   * The variant for layouts whose root is several views. It returns null for a null or empty array
   * and for unknown layout ids; for a known layout it only checks that the first view has a tag,
   * and then returns null too, because none of the 137 layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty or null array returns null instead of throwing
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-code lookup as the single-view overload, with 0 meaning the layout is not one
    // of the 137 registered here.
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view path, so callers see one failure
        // shape for an untagged root whichever overload they use.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks above, known layout ids included.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id stored beside it in
   * LayoutTagMap. Returns 0 for null and for any tag not in the table, so 0 is this method's
   * "unknown" value. Example: "layout/a_splash_0" yields the same id that LAYOUT_ID_TO_CODE maps
   * to code 41.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested first because HashMap.get accepts a null key and would just find no entry; the early
    // return skips the lookup and also leaves LayoutTagMap uninitialised if no real tag has been
    // asked for yet.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers LayoutTagMap's class initialisation, which fills all 137
    // entries; later calls find the map already built. Matching is exact and case-sensitive, so
    // "layout/a_splash_0 " with a trailing space gives 0.
    Integer tmpVal = LayoutTagMap.TAG_TO_CODE.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into the name of the bindable property it stands for. Only id 0 has a name here;
   * any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, and that null is handed back
    // unchanged.
    String tmpVal = ModuleNameMap.NAMES_BY_ID.get(localId);
    return tmpVal;
  }

  /**
   * Kept in its own nested class so the array is built only when convertBrIdToString is first
   * called, by the JVM's lazy class initialisation, not when the outer class loads.
   */
  private static class ModuleNameMap {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> NAMES_BY_ID = new SparseArray<>(1);
    static {
      // Id 0 is paired with "_all", so convertBrIdToString(0) returns "_all" and
      // convertBrIdToString(1) returns null.
      NAMES_BY_ID.put(0, "_all");
    }
  }
  /**
   * Holds the tag-to-layout-id table in a nested class so it is built on the first getLayoutId
   * call with a real tag, not when DataBinderMapperImpl is loaded; its keys must be the same tag
   * literals the switch in getDataBinder compares against.
   */
  private static class LayoutTagMap {
    /**
     * HashMap rounds the requested 137 up to 256 buckets, and with the default load factor of 0.75
     * it resizes only past 192 entries, so filling all 137 tags never triggers a rehash. Keys are
     * full tag strings, values are layout resource ids.
     */
    static final HashMap<String, Integer> TAG_TO_CODE = new HashMap<>(137);
    static {
      // Entries run in the same alphabetical tag order as the codes, so the tag at each position
      // here belongs to the layout id given the matching code in LAYOUT_ID_TO_CODE. A repeated key
      // would overwrite the earlier value and leave one layout id unreachable through getLayoutId.
      TAG_TO_CODE.put("layout/a_about_0", R.layout.a);
      TAG_TO_CODE.put("layout/a_add_kline_period_0", R.layout.b);
      TAG_TO_CODE.put("layout/a_add_stop_profit_loss_0", R.layout.c);
      TAG_TO_CODE.put("layout/a_add_warning_0", R.layout.d);
      TAG_TO_CODE.put("layout/a_album_0", R.layout.e);
      TAG_TO_CODE.put("layout/a_analysis_list_0", R.layout.f);
      TAG_TO_CODE.put("layout/a_auth_0", R.layout.g);
      TAG_TO_CODE.put("layout/a_auth_edit_0", R.layout.h);
      TAG_TO_CODE.put("layout/a_bank_hand_order_0", R.layout.i);
      TAG_TO_CODE.put("layout/a_bind_bank_0", R.layout.j);
      TAG_TO_CODE.put("layout/a_change_password_0", R.layout.k);
      TAG_TO_CODE.put("layout/a_change_stop_profit_loss_0", R.layout.l);
      TAG_TO_CODE.put("layout/a_chart_show_line_0", R.layout.m);
      TAG_TO_CODE.put("layout/a_choose_company_0", R.layout.n);
      TAG_TO_CODE.put("layout/a_choose_price_setting_0", R.layout.o);
      TAG_TO_CODE.put("layout/a_common_index_0", R.layout.p);
      TAG_TO_CODE.put("layout/a_condition_order_0", R.layout.q);
      TAG_TO_CODE.put("layout/a_condition_triggerd_order_0", R.layout.r);
      TAG_TO_CODE.put("layout/a_confirm_settlement_0", R.layout.s);
      TAG_TO_CODE.put("layout/a_fingerprint_login_0", R.layout.t);
      TAG_TO_CODE.put("layout/a_futures_detail_0", R.layout.u);
      TAG_TO_CODE.put("layout/a_his_settlement_statement_0", R.layout.v);
      TAG_TO_CODE.put("layout/a_index_parameter_0", R.layout.w);
      TAG_TO_CODE.put("layout/a_kline_period_0", R.layout.x);
      TAG_TO_CODE.put("layout/a_language_0", R.layout.y);
      TAG_TO_CODE.put("layout/a_login_0", R.layout.z);
      TAG_TO_CODE.put("layout/a_main_0", R.layout.A);
      TAG_TO_CODE.put("layout/a_message_center_0", R.layout.B);
      TAG_TO_CODE.put("layout/a_message_detail_0", R.layout.C);
      TAG_TO_CODE.put("layout/a_optional_cantract_manage_0", R.layout.D);
      TAG_TO_CODE.put("layout/a_order_lots_setting_0", R.layout.E);
      TAG_TO_CODE.put("layout/a_order_price_setting_0", R.layout.F);
      TAG_TO_CODE.put("layout/a_over_price_index_setting_0", R.layout.G);
      TAG_TO_CODE.put("layout/a_quote_loop_up_0", R.layout.H);
      TAG_TO_CODE.put("layout/a_rate_0", R.layout.I);
      TAG_TO_CODE.put("layout/a_reminde_method_setting_0", R.layout.J);
      TAG_TO_CODE.put("layout/a_reminder_setting_0", R.layout.K);
      TAG_TO_CODE.put("layout/a_risk_notice_0", R.layout.L);
      TAG_TO_CODE.put("layout/a_search_0", R.layout.M);
      TAG_TO_CODE.put("layout/a_setting_0", R.layout.N);
      // This tag maps to the same layout id that LAYOUT_ID_TO_CODE gives code 41, so
      // getLayoutId("layout/a_splash_0") followed by getDataBinder with that id and a view
      // carrying this tag returns an ASplashBinding.
      TAG_TO_CODE.put("layout/a_splash_0", R.layout.O);
      TAG_TO_CODE.put("layout/a_stop_profit_loss_0", R.layout.P);
      TAG_TO_CODE.put("layout/a_stop_profit_loss_setting_0", R.layout.Q);
      TAG_TO_CODE.put("layout/a_trade_log_0", R.layout.R);
      TAG_TO_CODE.put("layout/a_upload_log_0", R.layout.S);
      TAG_TO_CODE.put("layout/a_warning_list_0", R.layout.T);
      TAG_TO_CODE.put("layout/a_webview_0", R.layout.U);
      TAG_TO_CODE.put("layout/condition_rv_header_0", R.layout.V);
      TAG_TO_CODE.put("layout/entrust_load_rv_header_0", R.layout.W);
      TAG_TO_CODE.put("layout/entrust_rv_header_0", R.layout.X);
      TAG_TO_CODE.put("layout/f_add_stop_profit_loss_0", R.layout.Y);
      TAG_TO_CODE.put("layout/f_choose_company_0", R.layout.Z);
      TAG_TO_CODE.put("layout/f_dayline_0", R.layout.a0);
      TAG_TO_CODE.put("layout/f_kline_0", R.layout.b0);
      TAG_TO_CODE.put("layout/f_market_0", R.layout.c0);
      TAG_TO_CODE.put("layout/f_no_0", R.layout.d0);
      TAG_TO_CODE.put("layout/f_order_0", R.layout.e0);
      TAG_TO_CODE.put("layout/f_order_day_line_0", R.layout.f0);
      TAG_TO_CODE.put("layout/f_order_kline_0", R.layout.g0);
      TAG_TO_CODE.put("layout/f_pankou_0", R.layout.h0);
      TAG_TO_CODE.put("layout/f_position_0", R.layout.i0);
      TAG_TO_CODE.put("layout/f_stop_profit_loss_0", R.layout.j0);
      TAG_TO_CODE.put("layout/f_trade_details_0", R.layout.k0);
      TAG_TO_CODE.put("layout/item_account_list_0", R.layout.l0);
      TAG_TO_CODE.put("layout/item_add_kline_period_0", R.layout.m0);
      TAG_TO_CODE.put("layout/item_choose_company_0", R.layout.p0);
      TAG_TO_CODE.put("layout/item_common_index_0", R.layout.q0);
      TAG_TO_CODE.put("layout/item_condition_order_0", R.layout.r0);
      TAG_TO_CODE.put("layout/item_contract_manager_0", R.layout.s0);
      TAG_TO_CODE.put("layout/item_contract_manager_productname_0", R.layout.t0);
      TAG_TO_CODE.put("layout/item_entrust_0", R.layout.u0);
      TAG_TO_CODE.put("layout/item_entrust_load_0", R.layout.v0);
      TAG_TO_CODE.put("layout/item_index_over_price_left_0", R.layout.w0);
      TAG_TO_CODE.put("layout/item_index_over_price_right_0", R.layout.x0);
      TAG_TO_CODE.put("layout/item_index_parameter_left_0", R.layout.y0);
      TAG_TO_CODE.put("layout/item_index_parameter_right_0", R.layout.z0);
      TAG_TO_CODE.put("layout/item_kline_period_0", R.layout.A0);
      TAG_TO_CODE.put("layout/item_main_drawer_0", R.layout.C0);
      TAG_TO_CODE.put("layout/item_market_0", R.layout.D0);
      TAG_TO_CODE.put("layout/item_market_bottom_0", R.layout.E0);
      TAG_TO_CODE.put("layout/item_message_center_0", R.layout.F0);
      TAG_TO_CODE.put("layout/item_optional_contract_manager_0", R.layout.G0);
      TAG_TO_CODE.put("layout/item_order_close_details_0", R.layout.H0);
      TAG_TO_CODE.put("layout/item_order_lots_right_0", R.layout.I0);
      TAG_TO_CODE.put("layout/item_order_option_contract_0", R.layout.J0);
      TAG_TO_CODE.put("layout/item_position_0", R.layout.K0);
      TAG_TO_CODE.put("layout/item_position_all_0", R.layout.L0);
      TAG_TO_CODE.put("layout/item_position_details_0", R.layout.M0);
      TAG_TO_CODE.put("layout/item_rate_0", R.layout.N0);
      TAG_TO_CODE.put("layout/item_search_0", R.layout.O0);
      TAG_TO_CODE.put("layout/item_stop_profit_loss_0", R.layout.P0);
      TAG_TO_CODE.put("layout/item_stop_profit_loss_right_0", R.layout.Q0);
      TAG_TO_CODE.put("layout/item_trade_detail_0", R.layout.R0);
      TAG_TO_CODE.put("layout/item_trade_details_his_0", R.layout.S0);
      TAG_TO_CODE.put("layout/item_trade_log_0", R.layout.T0);
      TAG_TO_CODE.put("layout/item_trade_log_pop_0", R.layout.U0);
      TAG_TO_CODE.put("layout/item_upload_log_0", R.layout.V0);
      TAG_TO_CODE.put("layout/item_user_trade_detail_0", R.layout.W0);
      TAG_TO_CODE.put("layout/item_warning_list_0", R.layout.X0);
      TAG_TO_CODE.put("layout/item_warning_no_list_0", R.layout.Y0);
      TAG_TO_CODE.put("layout/order_close_details_rv_header_0", R.layout.a1);
      TAG_TO_CODE.put("layout/pop_add_kline_period_0", R.layout.b1);
      TAG_TO_CODE.put("layout/pop_auth_0", R.layout.c1);
      TAG_TO_CODE.put("layout/pop_conndition_0", R.layout.d1);
      TAG_TO_CODE.put("layout/pop_content_0", R.layout.e1);
      TAG_TO_CODE.put("layout/pop_contract_edit_0", R.layout.f1);
      TAG_TO_CODE.put("layout/pop_default_0", R.layout.g1);
      TAG_TO_CODE.put("layout/pop_delete_confirm_0", R.layout.h1);
      TAG_TO_CODE.put("layout/pop_draw_analysis_0", R.layout.i1);
      TAG_TO_CODE.put("layout/pop_draw_limit_order_0", R.layout.j1);
      TAG_TO_CODE.put("layout/pop_draw_line_setting_0", R.layout.k1);
      TAG_TO_CODE.put("layout/pop_draw_stoploss_0", R.layout.l1);
      TAG_TO_CODE.put("layout/pop_fdzstip_0", R.layout.m1);
      TAG_TO_CODE.put("layout/pop_keyboard_edit_0", R.layout.o1);
      TAG_TO_CODE.put("layout/pop_kline_periods_0", R.layout.p1);
      TAG_TO_CODE.put("layout/pop_kline_switch_0", R.layout.q1);
      TAG_TO_CODE.put("layout/pop_loss_up_0", R.layout.s1);
      TAG_TO_CODE.put("layout/pop_message_0", R.layout.t1);
      TAG_TO_CODE.put("layout/pop_order_option_contract_0", R.layout.u1);
      TAG_TO_CODE.put("layout/pop_save_line_tip_0", R.layout.v1);
      TAG_TO_CODE.put("layout/pop_tab_0", R.layout.w1);
      TAG_TO_CODE.put("layout/pop_trade_log_0", R.layout.x1);
      TAG_TO_CODE.put("layout/pop_upload_log_0", R.layout.y1);
      TAG_TO_CODE.put("layout/pop_warning_0", R.layout.z1);
      TAG_TO_CODE.put("layout/pop_warning_draw_0", R.layout.A1);
      TAG_TO_CODE.put("layout/pop_ws_status_0", R.layout.B1);
      TAG_TO_CODE.put("layout/position_all_rv_header_0", R.layout.C1);
      TAG_TO_CODE.put("layout/position_details_rv_header_0", R.layout.D1);
      TAG_TO_CODE.put("layout/position_rv_header_0", R.layout.E1);
      TAG_TO_CODE.put("layout/stop_profit_loss_rv_header_0", R.layout.F1);
      TAG_TO_CODE.put("layout/time_load_day_0", R.layout.G1);
      TAG_TO_CODE.put("layout/trade_details_rv_header_0", R.layout.I1);
      TAG_TO_CODE.put("layout/user_trade_detail_rv_header_0", R.layout.J1);
      TAG_TO_CODE.put("layout/view_kline_index_0", R.layout.L1);
      TAG_TO_CODE.put("layout/view_time_index_0", R.layout.N1);
      TAG_TO_CODE.put("layout/warning_list_rv_header_0", R.layout.O1);
      // The 137th entry; with this put the map holds one tag for each code in the switch, and an
      // added layout needs its tag here as well as its code, its put and its case.
      TAG_TO_CODE.put("layout/warning_no_list_rv_header_0", R.layout.P1);
    }
  }
}
