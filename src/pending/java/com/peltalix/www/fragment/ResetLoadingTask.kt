/*
 * Suspend function object that only calls the fragment's resetLoading when invoked, leaving its
 * scope unused.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

internal class ResetLoadingTask(
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.resetLoading()
    }
}
