/*
 * Suspend callable that adds a stop line to the fragment's day-line chart, sized by the price tick
 * of its current contract.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope

internal class AddStopLineLambda(
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bindView.dayLine.addStop(tickSize = PriceFormatter.getPriceTick(fragment.dataBean?.contractCode))
    }
}
