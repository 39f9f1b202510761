/*
 * Refreshes the fragment in two steps: it calls reload, then, after a 500 ms suspension, calls
 * updateOrderState with false and the order's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RefreshAfterDelay(
    private val futuresKlineFragment: FuturesKlineFragment,
    private val orderEntity: OrderEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        futuresKlineFragment.reload()
        // Suspends rather than blocks, so the thread stays free during the pause before the state
        // update.
        delay(500L)
        futuresKlineFragment.updateOrderState(
            false,
            orderEntity.tag
        )
    }
}
