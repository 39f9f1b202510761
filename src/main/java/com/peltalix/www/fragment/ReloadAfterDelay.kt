/*
 * Suspend block that hides the fragment's loading indicator, suspends for 500 ms, then dismisses
 * the drawing matching the order entity's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope

internal class ReloadAfterDelay(
    private val fragment: DayLineFragment2,
    private val entity: OrderEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
        kotlinx.coroutines.delay(500)
        fragment.dismissDrawing(tag = entity.tag)
    }
}
