/*
 * Handles a trade reply for DayLineFragment2. It hides loading and waits half a second. If the
 * reply carries data, it stores that data under the current user id and closes the drawing.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TradeResultCoroutine(
    private val fragment: DayLineFragment2,
    private val result: HttpResult<Trade3003Bean>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        fragment.hideLoading()
        delay(500L)
        // Null data skips both caching and dismissal, and the block then returns null.
        return result.data?.let { data ->
            TradeOrderCache.saveTrade(UserSettings.userId, data)
            fragment.dismissDrawing(false, "3003")
        }
    }
}
