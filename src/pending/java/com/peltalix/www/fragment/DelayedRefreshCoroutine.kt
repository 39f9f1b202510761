/*
 * Coroutine block that refreshes the kline fragment, then sets its state to false with the order
 * entity's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshCoroutine(
    private val fragment: FuturesKlineFragment,
    private val entity: OrderEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshData()
        // Pauses 500 ms between the refresh call and the state update.
        delay(500L)
        fragment.updateState(false, entity.tag)
    }
}
