/*
 * Handles a 3003 trade response: resets the fragment's loading, waits 500 ms, stores the trade for
 * the current user, then clears the "3003" order loading.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class Trade3003ResultTask(
    private val fragment: FuturesKlineFragment,
    private val result: HttpResult<Trade3003Bean>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        fragment.resetLoading()
        delay(500)
        // Null data ends here with a null result, skipping the cache and the tag reset.
        val bean = result.data ?: return null
        TradeOrderCache.saveTrade(UserSettings.userId, bean)
        fragment.setOrderLoading(false, "3003")
        return Unit
    }
}
