/*
 * Appends one page of left-time entities to the fragment's K2 chart and advances forwardOffset,
 * then asks the fragment to refresh the forward day while forwardOffset is still below dayIndex.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

class PagedLeftTimeAppendAction(
    private val entities: List<KEntity>,
    private val fragment: DayLineFragment,
    private val calendar: TradeCalendarBean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (entities.isNotEmpty()) {
            fragment.forwardOffset++
            fragment.binding.K2.isEnabled = true
            fragment.binding.K2.appendLeftTimeEntities(entities, calendar)
            // With dayIndex 3 and forwardOffset now 2, refreshForwardDay runs again; at 3 the
            // chain stops.
            if (fragment.forwardOffset < fragment.dayIndex) {
                fragment.refreshForwardDay()
            }
        }
    }
}
