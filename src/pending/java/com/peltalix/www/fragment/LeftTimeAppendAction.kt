/*
 * Appends a non-empty batch of left-time entities to the fragment's K2 chart and re-enables it; an
 * empty batch changes nothing.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

class LeftTimeAppendAction(
    private val entities: List<KEntity>,
    private val fragment: DayLineFragment,
    private val calendar: TradeCalendarBean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (entities.isNotEmpty()) {
            // dayIndex grows only when entities arrived, so it counts loaded days.
            fragment.dayIndex++
            fragment.binding.K2.isEnabled = true
            fragment.binding.K2.appendLeftTimeEntities(entities, calendar)
        }
    }
}
