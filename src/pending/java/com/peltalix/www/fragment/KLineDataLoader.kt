/*
 * Pushes a batch of K-line entries into the fragment's K2 chart once quote data for the current
 * contract is cached, either replacing the series or appending to the right. Afterwards it marks
 * the fragment loaded and refreshes its title and indicators.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.isKlineXTime
import kotlinx.coroutines.CoroutineScope

internal class KLineDataLoader(
    private val fragment: FuturesKlineFragment,
    private val list: MutableList<KEntity>,
    private val isInitial: Boolean
) : suspend (CoroutineScope) -> Unit? {

    // Returns null when no quote data is cached for the current contract
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val quote = MarketDataCache.getMarketData(fragment.exchangeBean?.contractCode ?: "")?.data ?: return null

        if (list.isNotEmpty()) {
            // Finds the newest entry with both avg and volume; if only index 3 of 5 has both,
            // index 3 is used.
            val i = list.indexOfLast { it.avg != null && it.volume != null }
            if (i != -1) {
                fragment.avg = list[i].avg ?: 0.0
                fragment.volume = list[i].volume ?: 0.0
            }
        }
        fragment.binding.K2.initConfig(quote.py, fragment.period.type)

        // An initial load uses pslp as the reference price when it is positive, otherwise pclp.
        if (isInitial) fragment.binding.K2.setKEntities(list, if (quote.pslp > 0.0) quote.pslp else quote.pclp, fragment.exchangeBean?.contractCode ?: "")
        else fragment.binding.K2.appendRightKEntities(list)
        fragment.isDataLoaded = true
        fragment.binding.K2.setTimeBarShow(isKlineXTime())
        fragment.refreshTitle()
        fragment.refreshIndicators()
        return Unit
    }
}
