/*
 * Draws the day-line chart from cached K-line entities for one contract and trading day. The cache
 * is read on the calling dispatcher and only the view work moves to Main. Nothing is drawn if the
 * entity list is empty or no market data is cached for the contract.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.KLineCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从缓存读取K线数据，并在主线程显示
 * */
internal class KLineLoadCoroutine(
    private val contractCode: String,
    private val tradeCalendar: TradeCalendarBean?,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null tradeCalendar still builds a key, because the string template writes "null" in
        // place of nowDate.
        val key = "${contractCode}_${tradeCalendar?.nowDate}"
        val ke = KLineCache.get(key).kEntities

        withContext(Dispatchers.Main) {
            if (ke.isNotEmpty()) {
                val exchangeKTimes = MarketDataCache.getMarketData(contractCode)
                val data = exchangeKTimes?.data
                if (data != null) {
                    val fixedValue = data.py
                    // A positive pslp wins; for example, pslp 0 and pclp 12.5 give notice 12.5.
                    val notice = if (data.pslp > 0) {
                        data.pslp
                    } else {
                        data.pclp
                    }
                    // initConfig runs before setKEntities so the chart is configured with py and
                    // dayCount before the entities are set.
                    fragment.bindView.dayLine.initConfig(fixedValue, fragment.dayCount)
                    fragment.bindView.dayLine.setKEntities(ke, tradeCalendar, notice, contractCode)
                }
            }
        }
    }
}
