/*
 * Suspend function object that clears the fragment's order loading state for the tag carried by
 * the given order entity.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import kotlinx.coroutines.CoroutineScope

internal class RefreshOrderTagTask(
    private val fragment: FuturesKlineFragment,
    private val entity: OrderEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setOrderLoading(false, entity.tag)
    }
}
