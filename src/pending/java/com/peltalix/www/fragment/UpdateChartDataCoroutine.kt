/*
 * Pushes K-line data for a code into the fragment's K2 chart, either as a full reload or as an
 * incremental update of today's entries. Market data from MarketDataCache is required; without it
 * the block returns null and changes nothing. Both paths then mark the fragment updated and
 * refresh chart and history.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

fun UpdateChartDataCoroutine(
    code: String,
    kLineData: List<KEntity>,
    fragment: DayLineFragment,
    socEvent: Boolean,
    isOpenDialog: Boolean,
    tcb: TradeCalendarBean?
): suspend CoroutineScope.() -> Unit? = update@{
    val marketData = MarketDataCache.getMarketData(code)
    val price = marketData?.data ?: return@update null

    if (kLineData.isNotEmpty()) {
        // The last entry with both avg and volume set is used, e.g. if only the final entry lacks
        // volume, the one before it supplies both values.
        val validIndex = kLineData.indexOfLast {
            it.avg != null && it.volume != null
        }
        if (validIndex != -1) {
            fragment.setRunningValue(kLineData[validIndex].avg ?: 0.0)
            fragment.setElapsedTime(kLineData[validIndex].volume ?: 0.0)
        }
    }
    // 全量更新条件判断
    if (socEvent || isOpenDialog) {
        // A full reload reconfigures the chart and resets the forward offset to 0 before
        // refreshing the forward day.
        fragment.binding.K2.initConfig(price.py, fragment.dayIndex)
        fragment.binding.K2.setKEntities(
            kLineData, tcb, if (price.pslp > 0) price.pslp else price.pclp, code
        )
        fragment.setForwardOffset(0)
        fragment.refreshForwardDay()
    } else {
        // 增量更新情况
        fragment.binding.K2.updateTodayEntities(kLineData, tcb)
    }

    // 公共更新操作
    fragment.setUpdated(true)
    fragment.refreshChart()
    fragment.refreshHistory()
    Unit
}
