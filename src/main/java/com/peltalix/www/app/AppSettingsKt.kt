/*
 * Keeps the app's settings in the Hawk key-value store through top-level properties and
 * getter/setter pairs, so any screen can read or change them without holding an object. Each
 * getter reads Hawk on every call and falls back to a built-in default while its key is unset.
 * Each setter writes straight through. The list setters also keep the list they were given in a
 * file-level variable. Hawk must be initialized before any accessor here runs. The ready flag is
 * the one value held only in memory.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.utils.DateUtils

private const val CHART_WARNING_LINE_KEY = "chart_warning_line"

private const val REGIS_LINE_KEY = "regis_line"

private const val TIME_LOAD_DAY_SETTING_KEY = "time_load_day_setting"

private const val REMIND_ENTRUST_SOUND_KEY = "remind_entrust_sound"

private const val REMIND_ENTRUST_VIBRATE_KEY = "remind_entrust_vibrate"

private const val REMIND_DEAL_SOUND_KEY = "remind_deal_sound"

private const val REMIND_DEAL_VIBRATE_KEY = "remind_deal_vibrate"

private const val REMIND_CANCEL_SOUND_KEY = "remind_cancel_sound"

private const val REMIND_CANCEL_VIBRATE_KEY = "remind_cancel_vibrate"

private const val REMIND_WARNING_SOUND_KEY = "remind_warning_sound"

private const val REMIND_WARNING_VIBRATE_KEY = "remind_warning_vibrate"

private const val LINKS_REGISTER_KEY = "links_register"

private const val LINKS_PAYMENT_KEY = "links_payment"

/**
 * Not written to Hawk, so it reads false again after every process start until isSettingReady is
 * set.
 */
private var settingReady = false

private var addKlinePeriodCache: MutableList<KlinePeriodBean>? = null

private var klinePeriodCache: MutableList<KlinePeriodBean>? = null

private var quotaHeaderVolCache: MutableList<QuotaHeaderBean>? = null

private var quotaHeaderGainCache: MutableList<QuotaHeaderBean>? = null

private var commonIndexCache: MutableList<CommonIndexBean>? = null
/**
 * The literal key is the same string as KLINE_X_TIME_KEY below, so renaming only one of them would
 * split the setting in two; it reads true until set.
 */
var isKlineXTime: Boolean
    get() = Hawk.get("kline_X_time", true)
    set(value) { Hawk.put("kline_X_time", value) }

private const val BASE_APP_URL_KEY = "baseAppUrl"

private const val BASE_FILE_URL_KEY = "baseFileUrl"

private const val BASE_DATA_URL_KEY = "baseDataUrl"

private const val BASE_TRADE_WS_URL_KEY = "baseTradeWsUrl"

private const val BASE_QUOTE_WS_URL_KEY = "baseQuoteWsUrl"

private const val OPEN_COMPANY_KEY = "OPEN_COMPANY"

private const val IS_MAIN_KEY = "is_main"

private const val SERVER_TIME_KEY = "server_time"

private const val KLINE_REMAINDER_TIME_KEY = "kline_remainder_time"

private const val KLINE_X_TIME_KEY = "kline_X_time"

private const val ORDER_CANCEL_REVERSE_KEY = "order_cancel_reverse"

private const val FINGERPRINT_LOGIN_KEY = "fingerprint_login"

private const val POSITION_LIST_FAST_SELL_KEY = "position_list_fast_sell"

private const val KLINE_PERIOD_KEY = "KLINE_PERIOD"

private const val ADD_KLINE_PERIOD_KEY = "add_kline_period"

private const val QUOTA_HEADER_GAIN_KEY = "quota_header_gain"

private const val QUOTA_HEADER_VOL_KEY = "quota_header_vol"

private const val BACK_HAND_ORDER_KEY = "back_hand_order"

private const val ORDER_PRICE_SETTING_KEY = "order_price_setting"

private const val CHOOSE_ORDER_PRICE_SETTING_KEY = "choose_order_price_setting"

private const val RISK_SETTING_KEY = "risk_setting"

private const val COMMON_INDEX_KEY = "common_index"

/**
 * Uses a literal key that has no constant in this file; it reads true until set.
 */
var isChooseLine: Boolean
    get() = Hawk.get("choose_line", true)
    set(value) { Hawk.put("choose_line", value) }

private const val STOP_PROFIT_LOSS_LINE_KEY = "stop_profit_loss_line"

private const val POSITION_LINE_KEY = "position_line"

private const val CHART_LINE_KEY = "chart_line"

/**
 * The literal matches STOP_PROFIT_LOSS_LINE_KEY, so both names address one stored value.
 */
var isStopProfitLossLine: Boolean
    get() = Hawk.get("stop_profit_loss_line", true)
    set(value) { Hawk.put("stop_profit_loss_line", value) }

/**
 * The literal matches ORDER_CANCEL_REVERSE_KEY; it reads true until set.
 */
var isOrderCancelReverse: Boolean
    get() = Hawk.get("order_cancel_reverse", true)
    set(value) { Hawk.put("order_cancel_reverse", value) }

/**
 * The literal matches POSITION_LINE_KEY; it reads true until set.
 */
var isPositionLine: Boolean
    get() = Hawk.get("position_line", true)
    set(value) { Hawk.put("position_line", value) }

fun init() {
}

/**
 * The literal matches POSITION_LIST_FAST_SELL_KEY; unlike the other literal-key flags, it reads
 * false until set.
 */
var isPositionListFastSell: Boolean
    get() = Hawk.get("position_list_fast_sell", false)
    set(value) { Hawk.put("position_list_fast_sell", value) }

fun setMain(`is`: Boolean) {
    Hawk.put(IS_MAIN_KEY, `is`)
}

/**
 * Reads true when setMain has never been called.
 */
fun isMain(): Boolean {
    return Hawk.get(IS_MAIN_KEY, true)
}

fun setOpenCompany(companies: List<ServicesBean>?) {
    Hawk.put(OPEN_COMPANY_KEY, companies)
}

/**
 * Returns null until setOpenCompany has stored a list, so callers must handle null.
 */
fun getOpenCompany(): MutableList<ServicesBean>? {
    return Hawk.get(OPEN_COMPANY_KEY, null)
}

// ======== 地址管理 =========

fun setBaseAppUrl(url: String) {
    Hawk.put(BASE_APP_URL_KEY, url)
}

/**
 * This getter and the file and data URL getters return an empty string until their setter runs.
 */
fun getBaseAppUrl(): String {
    return Hawk.get(BASE_APP_URL_KEY, "")
}

fun setBaseFileUrl(url: String) {
    Hawk.put(BASE_FILE_URL_KEY, url)
}

fun getBaseFileUrl(): String {
    return Hawk.get(BASE_FILE_URL_KEY, "")
}

fun setBaseDataUrl(url: String) {
    Hawk.put(BASE_DATA_URL_KEY, url)
}

fun getBaseDataUrl(): String {
    return Hawk.get(BASE_DATA_URL_KEY, "")
}

fun setBaseTradeWsUrl(url: String) {
    Hawk.put(BASE_TRADE_WS_URL_KEY, url)
}

fun getBaseTradeWsUrl(): String {
    // Unlike the HTTP base getters, this falls back to a fixed socket address, so it yields a
    // non-empty value even before setBaseTradeWsUrl is called.
    return Hawk.get(BASE_TRADE_WS_URL_KEY, "ws://203.0.113.10:8005")
}

fun setBaseQuoteWsUrl(url: String) {
    Hawk.put(BASE_QUOTE_WS_URL_KEY, url)
}

fun getBaseQuoteWsUrl(): String {
    // Falls back to the same host as the trade socket but on a different port.
    return Hawk.get(BASE_QUOTE_WS_URL_KEY, "ws://203.0.113.10:8010")
}


// ==========提醒管理==============

var isRemindEntrustSound: Boolean
    get() = Hawk.get(REMIND_ENTRUST_SOUND_KEY, false)
    set(remind) { Hawk.put(REMIND_ENTRUST_SOUND_KEY, remind) }
/**
 * Every sound and vibrate flag in this group has its own key and reads false until set, so turning
 * on sound leaves vibrate unchanged.
 */
var isRemindEntrustVibrate: Boolean
    get() = Hawk.get(REMIND_ENTRUST_VIBRATE_KEY, false)
    set(remind) { Hawk.put(REMIND_ENTRUST_VIBRATE_KEY, remind) }

var isRemindDealSound: Boolean
    get() = Hawk.get(REMIND_DEAL_SOUND_KEY, false)
    set(remind) { Hawk.put(REMIND_DEAL_SOUND_KEY, remind) }
var isRemindDealVibrate: Boolean
    get() = Hawk.get(REMIND_DEAL_VIBRATE_KEY, false)
    set(remind) { Hawk.put(REMIND_DEAL_VIBRATE_KEY, remind) }

var isRemindCancelSound: Boolean
    get() = Hawk.get(REMIND_CANCEL_SOUND_KEY, false)
    set(remind) { Hawk.put(REMIND_CANCEL_SOUND_KEY, remind) }
var isRemindCancelVibrate: Boolean
    get() = Hawk.get(REMIND_CANCEL_VIBRATE_KEY, false)
    set(remind) { Hawk.put(REMIND_CANCEL_VIBRATE_KEY, remind) }

var isRemindWarningSound: Boolean
    get() = Hawk.get(REMIND_WARNING_SOUND_KEY, false)
    set(remind) { Hawk.put(REMIND_WARNING_SOUND_KEY, remind) }
var isRemindWarningVibrate: Boolean
    get() = Hawk.get(REMIND_WARNING_VIBRATE_KEY, false)
    set(remind) { Hawk.put(REMIND_WARNING_VIBRATE_KEY, remind) }

// ========== 提醒管理 END =========


// ========== 连接们 =========

fun setLinksRegister(url: String) {
    Hawk.put(LINKS_REGISTER_KEY, url)
}

/**
 * The register and payment links both read as empty until they are set.
 */
fun getLinksRegister(): String {
    return Hawk.get(LINKS_REGISTER_KEY, "")
}

fun setLinksPayment(url: String) {
    Hawk.put(LINKS_PAYMENT_KEY, url)
}

fun getLinksPayment(): String {
    return Hawk.get(LINKS_PAYMENT_KEY, "")
}

// ========== 连接们 END =========

fun setServerTime(time: String) {
    Hawk.put(SERVER_TIME_KEY, time)
}

/**
 * Returns the last stored string unchanged, so it does not advance between calls to setServerTime.
 * Only when nothing is stored does it format the current device clock with the millisecond pattern
 * above. That fallback string is built on every call, even when it is not used.
 */
fun getServerTime(): String {
    val formatTime = DateUtils.formatMillisShanghai(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")
    return Hawk.get(SERVER_TIME_KEY, formatTime)
}

/**
 * 判断是否显示剩余时间
 */
var isKlineRemainderTime: Boolean
    get() = Hawk.get(KLINE_REMAINDER_TIME_KEY, true)
    set(boolean) { Hawk.put(KLINE_REMAINDER_TIME_KEY, boolean) }

fun setTimeLoadDaySetting(position: Int) {
    Hawk.put(TIME_LOAD_DAY_SETTING_KEY, position)
}

/**
 * Reads position 1 when nothing has been saved.
 */
fun getTimeLoadDaySetting(): Int {
    return Hawk.get(TIME_LOAD_DAY_SETTING_KEY, 1)
}

var isFingerprintLogin: Boolean
    get() = Hawk.get(FINGERPRINT_LOGIN_KEY, false)
    set(`is`) { Hawk.put(FINGERPRINT_LOGIN_KEY, `is`) }

/**
 * Once this has stored a list under its own key, getKlinePeriod returns that list and stops
 * deriving it from the added periods.
 */
fun setKlinePeriod(datas: MutableList<KlinePeriodBean>?) {
    klinePeriodCache = datas
    Hawk.put(KLINE_PERIOD_KEY, datas)
}

fun setAddKlinePeriod(datas: MutableList<KlinePeriodBean>?) {
    addKlinePeriodCache = datas
    Hawk.put(ADD_KLINE_PERIOD_KEY, datas)
}

/**
 * While nothing is stored, the default is a fresh list of 14 entries on every call, grouped by the
 * second argument: four with 1, five with 2, two with 3, and one each with 4, 5 and 6. Changing
 * the returned default does not persist anything until setAddKlinePeriod is called with it.
 */
fun getAddKlinePeriod(): MutableList<KlinePeriodBean>? {
    return Hawk.get(
        ADD_KLINE_PERIOD_KEY,
        mutableListOf(
            KlinePeriodBean(5, 1, false, false),
            KlinePeriodBean(10, 1, false, false),
            KlinePeriodBean(15, 1, false, false),
            KlinePeriodBean(30, 1, false, false),
            KlinePeriodBean(1, 2, false, true),
            KlinePeriodBean(3, 2, false, true),
            KlinePeriodBean(5, 2, false, true),
            KlinePeriodBean(15, 2, false, true),
            KlinePeriodBean(30, 2, false, true),
            KlinePeriodBean(1, 3, false, true),
            KlinePeriodBean(4, 3, false, true),
            KlinePeriodBean(1, 4, false, true),
            KlinePeriodBean(1, 5, false, false),
            KlinePeriodBean(1, 6, false, true)
        )
    )
}

/**
 * Has a fallback only when KLINE_PERIOD_KEY is unset. It then takes the added periods, built-in
 * defaults included, and keeps those whose show flag is true. The filtering runs on every call,
 * even when a stored list is returned instead.
 */
fun getKlinePeriod(): MutableList<KlinePeriodBean>? {
    val add: MutableList<KlinePeriodBean>? = getAddKlinePeriod()
    // 默认取已添加周期中显示的那些
    val klines = add?.filter { it.show }?.toMutableList()
    return Hawk.get(KLINE_PERIOD_KEY, klines)
}

/**
 * Writes to a different key than setQuotaHeaderVol, so the two header orders are saved
 * independently.
 */
fun setQuotaHeaderGain(quotaHeaderBeans: MutableList<QuotaHeaderBean>?) {
    quotaHeaderGainCache = quotaHeaderBeans
    Hawk.put(QUOTA_HEADER_GAIN_KEY, quotaHeaderBeans)
}

/**
 * The default holds four labels, with the second argument running from 0 to 3 in list order. The
 * first two entries are flagged true and the last two false.
 */
fun getQuotaHeaderGain(): MutableList<QuotaHeaderBean>? {
    return Hawk.get(
        QUOTA_HEADER_GAIN_KEY,
        mutableListOf(
            QuotaHeaderBean("涨幅", 0, true),
            QuotaHeaderBean("涨跌", 1, true),
            QuotaHeaderBean("成交量", 2, false),
            QuotaHeaderBean("持仓量", 3, false)
        )
    )
}

fun setQuotaHeaderVol(quotaHeaderBeans: MutableList<QuotaHeaderBean>?) {
    quotaHeaderVolCache = quotaHeaderBeans
    Hawk.put(QUOTA_HEADER_VOL_KEY, quotaHeaderBeans)
}

/**
 * Uses the same four labels as the gain default, but with the volume pair first and flagged true
 * and the gain pair last and flagged false.
 */
fun getQuotaHeaderVol(): MutableList<QuotaHeaderBean>? {
    return Hawk.get(
        QUOTA_HEADER_VOL_KEY,
        mutableListOf(
            QuotaHeaderBean("成交量", 0, true),
            QuotaHeaderBean("持仓量", 1, true),
            QuotaHeaderBean("涨幅", 2, false),
            QuotaHeaderBean("涨跌", 3, false)
        )
    )
}

var isChartLine: Boolean
    get() = Hawk.get(CHART_LINE_KEY, true)
    set(boolean) { Hawk.put(CHART_LINE_KEY, boolean) }

fun setBackHandOrder(id: Int) {
    Hawk.put(BACK_HAND_ORDER_KEY, id)
}

/**
 * Reads 1 when no id has been saved.
 */
fun getBackHandOrder(): Int {
    return Hawk.get(BACK_HAND_ORDER_KEY, 1)
}

/**
 * 下单价格
 */
fun setOrderPriceSetting(position: Int) {
    Hawk.put(ORDER_PRICE_SETTING_KEY, position)
}

/**
 * Reads 0 when unset. It is stored under a separate key from the chosen order price setting, which
 * reads 1 when unset, so changing one leaves the other unchanged.
 */
fun getOrderPriceSetting(): Int {
    return Hawk.get(ORDER_PRICE_SETTING_KEY, 0)
}

/**
 * 下单价格
 */
fun setChooseOrderPriceSetting(position: Int) {
    Hawk.put(CHOOSE_ORDER_PRICE_SETTING_KEY, position)
}

fun getChooseOrderPriceSetting(): Int {
    return Hawk.get(CHOOSE_ORDER_PRICE_SETTING_KEY, 1)
}

/**
 * 风险提示
 */
fun setRiskSetting(position: Int) {
    Hawk.put(RISK_SETTING_KEY, position)
}

/**
 * Reads 80 until a value has been saved.
 */
fun getRiskSetting(): Int {
    return Hawk.get(RISK_SETTING_KEY, 80)
}

/**
 * 常用指标
 */
fun setCommonIndex(datas: MutableList<CommonIndexBean>?) {
    commonIndexCache = datas
    Hawk.put(COMMON_INDEX_KEY, datas)
}

/**
 * The default lists 17 indicators, all flagged true. The first six carry group 1 and the remaining
 * eleven carry group 2. It is rebuilt on each call until setCommonIndex stores a list.
 */
fun getCommonIndex(): MutableList<CommonIndexBean>? {
    return Hawk.get(
        COMMON_INDEX_KEY,
        mutableListOf(
            CommonIndexBean("MA", 1, true),
            CommonIndexBean("BBI", 1, true),
            CommonIndexBean("EMA", 1, true),
            CommonIndexBean("PUBU", 1, true),
            CommonIndexBean("BOLL", 1, true),
            CommonIndexBean("SAR", 1, true),
            CommonIndexBean("CJL", 2, true),
            CommonIndexBean("MACD", 2, true),
            CommonIndexBean("RSI", 2, true),
            CommonIndexBean("BIAS", 2, true),
            CommonIndexBean("PSY", 2, true),
            CommonIndexBean("KDJ", 2, true),
            CommonIndexBean("WR", 2, true),
            CommonIndexBean("CR", 2, true),
            CommonIndexBean("DMA", 2, true),
            CommonIndexBean("CCI", 2, true),
            CommonIndexBean("OBV", 2, true)
        )
    )
}

/**
 * Reads true until set, as does the regis line flag below.
 */
var isChartWarningLine: Boolean
    get() = Hawk.get(CHART_WARNING_LINE_KEY, true)
    set(boolean) { Hawk.put(CHART_WARNING_LINE_KEY, boolean) }

var isRegisLine: Boolean
    get() = Hawk.get(REGIS_LINE_KEY, true)
    set(boolean) { Hawk.put(REGIS_LINE_KEY, boolean) }

/**
 * Both the getter and the setter touch only the in-memory field, never Hawk, so the value does not
 * survive a restart.
 */
var isSettingReady: Boolean
    get() = settingReady
    set(boolean) {
        settingReady = boolean
    }
