/*
 * Coroutine block that hides the fragment's loading view, waits 500 ms, then dismisses the
 * fragment's drawing whose tag matches the given order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedTagLambda(
    private val fragment: DayLineFragment2,
    private val entity: OrderEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
        delay(500L)
        fragment.dismissDrawing(tag = entity.tag)
    }
}
