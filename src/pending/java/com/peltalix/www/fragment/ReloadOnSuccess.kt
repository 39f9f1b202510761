/*
 * Suspend callback, invoked with a CoroutineScope, that reacts to success by reloading the held
 * StopProfitLossFragment.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class ReloadOnSuccess(
    private val receiver: StopProfitLossFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.reload()
    }
}
