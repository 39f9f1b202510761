/*
 * Coroutine block whose only effect is to hide the fragment's loading view.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class RefreshLambda(private val fragment: DayLineFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoading()
    }
}
