/*
 * Only hides the fragment's loading indicator when run; it fetches or refreshes no orders.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshOrders(
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
    }
}
