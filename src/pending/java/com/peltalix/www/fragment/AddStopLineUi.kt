package com.peltalix.www.fragment

import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a stop line using the contract's price tick; a null exchange passes a null contract code.
 */
internal class AddStopLineUi(private val fragment: FuturesKlineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FuturesKlineFragment.getBinding(fragment).chart.addStop(
            priceTick = PriceFormatter.getPriceTick(FuturesKlineFragment.getExchange(fragment)?.contractCode)
        )
    }
}
