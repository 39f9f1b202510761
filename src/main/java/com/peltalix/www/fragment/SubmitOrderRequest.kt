/*
 * Adapts placeOrderCoroutine to a suspend function of a CoroutineScope so it can be passed to
 * withContext. The fragment is the receiver and supplies the host context for the service; the
 * scope argument is not used.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import kotlinx.coroutines.CoroutineScope

/**
 * 从持仓线新下一张止盈止损单：与 K 线页同一个下单（placeOrderCoroutine）
 */
class SubmitOrderRequest(
    private val context: Context,
    private val quote: QuoteBean,
    private val entity: OrderEntity,
    private val volume: Double?,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> =
        fragment.placeOrderCoroutine(context, quote, entity, volume)
}
