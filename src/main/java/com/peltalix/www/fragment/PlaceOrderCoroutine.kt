/*
 * Sends a modify-condition-order request that combines the price, direction and volume of an
 * OrderEntity with the cached trade that has the same order id and state 0, then hands the outcome
 * to the fragment. The request runs on Dispatchers.IO through fragment.requestApi. When errorCode
 * is 0, control moves to TradeSaveCoroutine on the main thread. Otherwise the fragment hides its
 * loading state and calls loadMarketInternal("3003").
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resubmits the order as a market order, reusing the conditions of the pending trade with the same order id.
internal class PlaceOrderCoroutine(
    private val entity: OrderEntity,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = hashMapOf<String, Any?>()
        params["orderId"] = entity.id
        // When no cached order with state 0 matches entity.id, the coroutine returns before any
        // request is sent and before any UI call.
        val order = TradeOrderCache.getOrders().filter { it.state == 0 }.firstOrNull { it.orderId == entity.id } ?: return
        params["dealControlCondition"] = order.dealControlCondition
        params["dealLossPoint"] = order.dealLossPoint
        params["dealLossTriggerPrice"] = order.dealLossTriggerPrice ?: 0.0
        // A null or blank dealOrderType becomes "L", so both null and "" send "L".
        params["dealOrderType"] = order.dealOrderType?.ifBlank { "L" } ?: "L"
        params["dealOrderVolume"] = QuoteFormatUtils.formatInteger(order.dealOrderVolume)
        params["dealProfitPoint"] = order.dealProfitPoint
        params["dealProfitTriggerPrice"] = order.dealProfitTriggerPrice
        params["dealTimeConditionType"] = order.dealTimeConditionType
        // The deal trigger type is always "N", while triggerConditionType below falls back to "N"
        // only when it is null or blank.
        params["dealTriggerConditionType"] = "N"
        params["direction"] = entity.direction
        params["orderPrice"] = entity.price
        params["orderType"] = "M"
        params["timeConditionType"] = order.timeConditionType
        params["triggerCondition"] = order.triggerCondition
        params["triggerConditionType"] = order.triggerConditionType?.ifBlank { "N" } ?: "N"
        // orderPrice and triggerPrice both take entity.price.
        params["triggerPrice"] = entity.price
        params["volume"] = QuoteFormatUtils.formatInteger(entity.volume)
        val result = withContext(Dispatchers.IO) {
            fragment.requestApi(fragment.hostContext) { it.modifyConditionOrder(params) }
        }
        if (result.errorCode == 0) {
            // TradeSaveCoroutine is passed as the block itself, so it runs on Main and receives
            // the result of the call.
            withContext(Dispatchers.Main, TradeSaveCoroutine(fragment, result))
        } else {
            withContext(Dispatchers.Main) {
                fragment.hideLoading()
                fragment.loadMarketInternal("3003")
            }
        }
    }
}
