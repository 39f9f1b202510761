package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TradeCalendarBean

private const val TRADE_CALENDAR_KEY = "trade_calendar"

/**
 * 交易日历：品种代码 -> 各交易日（启动页从服务器取得后存入）
 */
object AppRepository {
    private var tradeCalendar: Map<String, List<TradeCalendarBean>>? = null

    fun setTradeCalendar(calendar: Map<String, List<TradeCalendarBean>>) {
        tradeCalendar = calendar
        Hawk.put(TRADE_CALENDAR_KEY, calendar)
    }

    /**
     * A calendar read back from Hawk after a restart holds plain JSON objects in its lists, so
     * using an entry can throw ClassCastException; callers then drop it with
     * clearTradeCalendarCache until the splash screen stores a fresh one.
     */
    fun getTradeCalendarList(code: String): List<TradeCalendarBean> {
        val calendar = tradeCalendar ?: Hawk.get<Map<String, List<TradeCalendarBean>>?>(TRADE_CALENDAR_KEY, null)
        return calendar?.get(code) ?: emptyList()
    }

    fun clearTradeCalendarCache() {
        tradeCalendar = null
        Hawk.delete(TRADE_CALENDAR_KEY)
    }
}
