/*
 * Hides the loading indicator of a DayLineFragment2 from a suspend block; nothing else is
 * refreshed.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
    }
}
