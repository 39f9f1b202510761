/*
 * Suspend callback taking a CoroutineScope, whose only step is to reload the given
 * StopProfitLossFragment.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class ReloadAfterDelete(
    private val receiver: StopProfitLossFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.reload()
    }
}
