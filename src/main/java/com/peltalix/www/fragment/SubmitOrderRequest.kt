package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.http.ApiServiceFactory
import http.call
import kotlinx.coroutines.CoroutineScope

/**
 * 从持仓线新下一张止盈止损单：线价在最新价的盈利一侧为止盈触发价，另一侧为止损触发价
 */
class SubmitOrderRequest(
    private val context: Context,
    private val quote: QuoteBean,
    private val entity: OrderEntity,
    private val volume: Double?,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> = call(context) {
        val profit = if (entity.direction == "S") entity.price < quote.lp else entity.price > quote.lp
        val params = hashMapOf<String, Any?>(
            "contractId" to fragment.dataBean?.contractCode,
            "direction" to entity.direction,
            "volume" to (volume ?: entity.volume),
            "latestPrice" to quote.lp,
            "timeConditionType" to 2,
            "triggerProfitPrice" to if (profit) entity.price else 0.0,
            "triggerLossPrice" to if (profit) 0.0 else entity.price
        )
        ApiServiceFactory.getLoggedService(fragment.hostContext).submitOrder(params)
    }
}
