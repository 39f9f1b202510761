/*
 * Coroutine block whose only step is asking the given FuturesKlineFragment to refresh its data.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshData()
    }
}
