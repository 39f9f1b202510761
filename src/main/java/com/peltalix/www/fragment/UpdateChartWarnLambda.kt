/*
 * Updates warning lines on the fragment's day-line chart using the current contract's price tick.
 * A non-empty warning list calls modifyWarn, and an empty one calls addWarn, with no dispatcher
 * switch.
 */
package com.peltalix.www.fragment

import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.PriceFormatter
import kotlinx.coroutines.CoroutineScope

internal class UpdateChartWarnLambda(
    private val warnings: List<WarningBean>,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (warnings.isNotEmpty()) {
            fragment.bindView.dayLine.modifyWarn(PriceFormatter.getPriceTick(fragment.dataBean?.contractCode))
        }else{
            fragment.bindView.dayLine.addWarn(tickSize = PriceFormatter.getPriceTick(fragment.dataBean?.contractCode))
        }
    }
}
