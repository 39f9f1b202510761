/*
 * Suspend callback used for a retry, whose single action is calling reload() on the held
 * StopProfitLossFragment.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class ReloadOnRetry(
    private val receiver: StopProfitLossFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.reload()
    }
}
