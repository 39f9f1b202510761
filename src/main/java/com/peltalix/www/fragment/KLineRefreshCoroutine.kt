/*
 * Pushes freshly loaded K-line entities into the fragment's chart and then triggers the fragment's
 * follow-up loads. It returns null and does nothing when no market data is cached, and Unit once
 * the chart has been updated. It has no dispatcher switch, so the view calls run on whatever
 * dispatcher invokes it.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

/**
 * 用最新的K线数据更新图表
 * */
internal class KLineRefreshCoroutine(
    private val fragment: DayLineFragment2,
    private val list: List<KEntity>,
    private val firstLoad: Boolean,
    private val forceReload: Boolean,
    private val tradeCalendar: TradeCalendarBean?,
    private val contractCode: String
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Market data is looked up by the fragment's dataBean code, not by the contractCode
        // parameter, and a null dataBean looks up an empty code.
        val ci = fragment.dataBean?.contractCode ?: ""

        val exchangeKTimes = MarketDataCache.getMarketData(ci)
        val data = exchangeKTimes?.data ?: return null
        if (list.isNotEmpty()) {
            // 取最后一条均价和成交量都有值的数据
            val te = list.indexOfLast { k -> k.avg != null && k.volume != null }
            if (te != -1) {
                fragment.tickVolume = list[te].avg ?: 0.0
                fragment.elapsedTs = list[te].volume ?: 0.0
            }
        }
        // A first load or forced reload rebuilds the chart, resets days to 0 and loads further day
        // lines. Otherwise only today's entities are updated.
        if (firstLoad || forceReload) {
            val fixedValue = data.py
            val notice = if (data.pslp > 0) {
                data.pslp
            } else {
                data.pclp
            }
            fragment.bindView.dayLine.initConfig(fixedValue, fragment.dayCount)
            fragment.bindView.dayLine.setKEntities(
                list,
                tradeCalendar,
                notice,
                contractCode
            )
            fragment.days = 0
            fragment.loadNextDayLines()
        } else {
            fragment.bindView.dayLine.updateTodayEntities(list, tradeCalendar)
        }
        // These run after either branch, so overlays and the server-time fetch follow every
        // successful refresh.
        fragment.quoteActive = true
        fragment.refreshOverlays()             //显示k线数据
        fragment.fetchServerTime()   //显示日k数据
        return Unit
    }
}
