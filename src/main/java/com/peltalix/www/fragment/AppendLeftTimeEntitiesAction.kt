/*
 * Prepends one batch of earlier day-line entities to the fragment's chart. While the fragment's
 * days counter stays below dayCount, it then asks the fragment for the next batch, so repeated
 * runs walk back one day at a time.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

internal class AppendLeftTimeEntitiesAction(
    private val entities: List<KEntity>,
    private val fragment: DayLineFragment2,
    private val tradeCalendarBean: TradeCalendarBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty batch changes nothing and ends the chain, because loadNextDayLines is not
        // called.
        if (entities.isNotEmpty()) {
            // Counting before the check stops the chain on time: with dayCount 3 and days 0, the
            // third non-empty batch brings days to 3 and loads nothing more.
            fragment.days = fragment.days + 1
            fragment.bindView.dayLine.isEnabled = true
            fragment.bindView.dayLine.appendLeftTimeEntities(entities, tradeCalendarBean)
            // 未达到偏移天数时继续加载前一天
            if (fragment.days < fragment.dayCount) {
                fragment.loadNextDayLines()
            }
        }
    }
}
