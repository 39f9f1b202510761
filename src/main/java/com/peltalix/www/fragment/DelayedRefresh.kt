/*
 * Hides the fragment's loading indicator, suspends for 500 ms, then dismisses the drawing whose
 * tag matches the order entity's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefresh(
    private val fragment: DayLineFragment2,
    private val entity: OrderEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
        delay(500L)
        fragment.dismissDrawing(tag = entity.tag)
    }
}
