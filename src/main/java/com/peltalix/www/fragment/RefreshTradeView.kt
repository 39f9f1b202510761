/*
 * Suspend block whose only effect is hiding the given DayLineFragment2's loading indicator.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshTradeView(private val fragment: DayLineFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
    }
}
