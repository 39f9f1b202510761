/*
 * Wraps f.refresh() as a suspend block, so it can be launched in any coroutine scope; the scope it
 * receives is not used.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

/** 仅刷新数据的协程块。 */
internal class Refresh(private val f: StopProfitLossFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        f.refresh()
    }
}
