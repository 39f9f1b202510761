/*
 * Refreshes the fragment, suspends for 500 ms, then hides the fragment's popup for the order
 * entity's tag.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RefreshAfterDelay(
    private val fragment: FuturesKlineFragment,
    private val entity: OrderEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refresh()
        delay(500)
        fragment.setPopupVisible(false, entity.tag)
    }
}
