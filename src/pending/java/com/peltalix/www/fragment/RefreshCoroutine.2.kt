/*
 * A suspend function object that runs the fragment's normal refresh; the scope argument is unused.
 */
package com.peltalix.www.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * 普通刷新
 */
class RefreshCoroutine(
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refresh()
    }
}
