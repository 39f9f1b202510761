/*
 * After an order succeeds, this hides the loading state and waits 500 ms. It then caches the
 * returned trade for the current user and closes the drawing panel.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 处理下单成功后的刷新、缓存和UI更新。
 */
class TradeSaveCoroutine(
    private val fragment: FuturesKlineFragment,
    private val result: HttpResult<Trade3003Bean>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // 立即刷新界面
        fragment.hideLoading()

        // 延迟 500 毫秒后再处理下单结果
        delay(500)

        // 将 3003 下单返回的数据写入本地下单缓存
        val tradePosition = result.data ?: return null
        // If the result's data is null, it returns null after the delay, so nothing is cached and
        // the panel stays open.
        TradeOrderCache.saveTrade(UserSettings.userId, tradePosition)
        fragment.closeDrawPanel(false, "3003")
        return Unit
    }
}
