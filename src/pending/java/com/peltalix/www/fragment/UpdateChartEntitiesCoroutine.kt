/*
 * Loads a complete entity list into the fragment's K2 chart, configured from cached market data
 * for marketDataKey. Nothing changes when the list is empty or no market data is cached.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

fun UpdateChartEntitiesCoroutine(
    entities: List<KEntity>,
    marketDataKey: String,
    fragment: DayLineFragment,
    tradeCalendarBean: TradeCalendarBean?
): suspend CoroutineScope.() -> Unit = update@{
    if (entities.isEmpty()) return@update
    val marketData = MarketDataCache.getMarketData(marketDataKey)?.data ?: return@update

    fragment.binding.K2.initConfig(marketData.py, fragment.dayIndex)
    fragment.binding.K2.setKEntities(
        entities,
        tradeCalendarBean,
        if (marketData.pslp > 0) marketData.pslp else marketData.pclp,
        marketDataKey
    )
}
