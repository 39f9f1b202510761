/*
 * Suspend action that redraws the chart's warn lines using the current contract's price tick. It
 * modifies existing warn lines when the warning list is non-empty, and adds a warn line when it is
 * empty.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope

internal class UpdateWarnLinesUi(
    private val warnings: List<WarningBean>,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (warnings.isNotEmpty()) {
            FuturesKlineFragment.getBinding(fragment).chart.modifyWarn(
                PriceFormatter.getPriceTick(FuturesKlineFragment.getExchange(fragment)?.contractCode)
            )
        } else {
            FuturesKlineFragment.getBinding(fragment).chart.addWarn(
                priceTick = PriceFormatter.getPriceTick(FuturesKlineFragment.getExchange(fragment)?.contractCode)
            )
        }
    }
}
