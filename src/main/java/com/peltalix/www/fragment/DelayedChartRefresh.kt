/*
 * Suspend action that waits half a second and then updates the chart on the main thread. It
 * modifies the limit line when trades were passed in, or adds an order line when the list is
 * empty.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedChartRefresh(
    private val trades: List<Trade3003Bean>,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait runs in the caller's context before switching threads. Cancelling the caller
        // during the wait skips the chart update.
        delay(500)
        withContext(Dispatchers.Main) {
            // Only the list's emptiness is read; no trade data reaches the chart.
            if (trades.isNotEmpty()) {
                fragment.bindView.chartView.modifyLimit(
                    tickSize = PriceFormatter.getPriceTick(fragment.exchange?.contractCode)
                )
            } else {
                fragment.bindView.chartView.addOrder(
                    direction = "",
                    volume = 1.0,
                    tickSize = PriceFormatter.getPriceTick(fragment.exchange?.contractCode)
                )
            }
        }
    }
}
