/*
 * Suspendable block that only calls reload on the given FuturesKlineFragment, ignoring the scope.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(
    private val futuresKlineFragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        futuresKlineFragment.reload()
    }
}
