/*
 * Suspend action that adds a stop line to the fragment's chart view, sized by the price tick of
 * the fragment's current contract code.
 */
package com.peltalix.www.fragment

import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope

internal class AddStopLineUi(private val fragment: FuturesKlineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bindView.chartView.addStop(
            tickSize = PriceFormatter.getPriceTick(fragment.exchange?.contractCode)
        )
    }
}
