/*
 * After a 500 ms pause, updates the limit-order line on the fragment's day-line chart on the main
 * thread. A non-empty order list calls modifyLimit, while an empty one calls addOrder with an
 * empty direction and volume 1.0. Both calls use the price tick of the current contract.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DelayedChartRefreshLambda(
    private val orders: List<Trade3003Bean>,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        withContext(Dispatchers.Main) {
            if (orders.isNotEmpty()) {
                fragment.bindView.dayLine.modifyLimit(tickSize = PriceFormatter.getPriceTick(fragment.dataBean?.contractCode))
            } else {
                fragment.bindView.dayLine.addOrder(
                    direction = "",
                    volume = 1.0,
                    tickSize = PriceFormatter.getPriceTick(fragment.dataBean?.contractCode)
                )
            }
        }
    }
}
