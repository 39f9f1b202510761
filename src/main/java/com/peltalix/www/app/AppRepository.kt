/*
 * Keeps the trade calendar in memory and mirrors it to Hawk as JSON text. A read uses the copy in
 * memory, or else parses the stored text once and caches the result.
 */
package com.peltalix.www.app

import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.JsonHolder

private const val TRADE_CALENDAR_KEY = "trade_calendar"

/**
 * 交易日历：品种代码 -> 各交易日（启动页从服务器取得后存入）
 */
object AppRepository {
    private var tradeCalendar: Map<String, List<TradeCalendarBean>>? = null

    // Stored as JSON text with its full type: a map stored through Hawk comes back with plain
    // JSON objects in its lists.
    private val calendarType = object : TypeToken<Map<String, List<TradeCalendarBean>>>() {}.type

    fun setTradeCalendar(calendar: Map<String, List<TradeCalendarBean>>) {
        tradeCalendar = calendar
        // The memory copy is set first, so reads in this process never need to parse.
        Hawk.put(TRADE_CALENDAR_KEY, JsonHolder.gson().toJson(calendar))
    }

    /**
     * An unknown code, or no calendar at all, gives an empty list rather than null.
     */
    fun getTradeCalendarList(code: String): List<TradeCalendarBean> {
        val calendar = tradeCalendar
            ?: Hawk.get<String?>(TRADE_CALENDAR_KEY, null)?.let {
                JsonHolder.gson().fromJson<Map<String, List<TradeCalendarBean>>>(it, calendarType)
            }?.also { tradeCalendar = it }
        return calendar?.get(code) ?: emptyList()
    }

    /**
     * Clears both copies, so reads return empty lists until setTradeCalendar runs again.
     */
    fun clearTradeCalendarCache() {
        tradeCalendar = null
        Hawk.delete(TRADE_CALENDAR_KEY)
    }
}
