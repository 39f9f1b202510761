/*
 * Draws a list of K-line entities on the fragment's chart, after checking that cached market data
 * exists for the current contract, then switches the fragment into realtime mode. It returns null
 * and leaves the chart untouched when the cache has no entry or that entry has no data, and
 * returns Unit otherwise. The chart is configured before entities are set or appended, and
 * realtime mode, the countdown and the market load are started only after that.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.isKlineXTime
import kotlinx.coroutines.CoroutineScope

internal class RefreshKLineCoroutine(
    private val fragment: FuturesKlineFragment,
    private val entities: MutableList<KEntity>,
    private val replace: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val contractCode = fragment.exchange?.contractCode ?: ""
        val marketDataBean = MarketDataCache.getMarketData(contractCode) ?: return null
        val lastData = marketDataBean.data ?: return null
        if (entities.isNotEmpty()) {
            // take average and volume from the last entry that has both
            val lastElement = entities.indexOfLast { it.avg != null && it.volume != null }
            // When no entry has both values, indexOfLast gives -1 and the fragment keeps its
            // earlier smoothedVolume and elapsedTime.
            if (lastElement != -1) {
                fragment.smoothedVolume = entities[lastElement].avg ?: 0.0
                fragment.elapsedTime = entities[lastElement].volume ?: 0.0
            }
        }

        fragment.bindView.apply {
            chartView.initConfig(lastData.py, fragment.period.type)
            // Replace mode sets the full series with a price: pslp when it is above zero,
            // otherwise pclp; for example, a pslp of 0 falls back to pclp.
            if (replace) {
                chartView.setKEntities(
                    entities,
                    if (lastData.pslp.toDouble() > 0) lastData.pslp.toDouble() else lastData.pclp.toDouble(),
                    fragment.exchange?.contractCode ?: ""
                )
            } else {
                chartView.appendRightKEntities(entities)
            }
        }
        fragment.isRealtime = true
        fragment.bindView.chartView.setTimeBarShow(isKlineXTime)
        fragment.startCountdown(System.currentTimeMillis())
        fragment.loadMarketInternal()
        return Unit
    }
}
