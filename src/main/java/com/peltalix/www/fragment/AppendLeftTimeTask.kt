/*
 * Suspend function object that, for a non-empty entity list, increments the fragment's dayCount,
 * enables its day-line view and hands that view the entities with the calendar.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.KEntity
import com.peltalix.www.bean.TradeCalendarBean
import kotlinx.coroutines.CoroutineScope

internal class AppendLeftTimeTask(
    private val entities: List<KEntity>,
    private val fragment: DayLineFragment2,
    private val calendar: TradeCalendarBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list leaves counter and view untouched.
        if (entities.isNotEmpty()) {
            fragment.dayCount += 1
            fragment.bindView.dayLine.isEnabled = true
            fragment.bindView.dayLine.appendLeftTimeEntities(entities, calendar)
        }
    }
}
