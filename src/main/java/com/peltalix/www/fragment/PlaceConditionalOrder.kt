/*
 * Sends a conditional-order modification built from two sources: the cached order with state 0 and
 * the entity's id, plus the entity's direction, price and volume. The payload is built on the
 * caller's dispatcher. The request and error-code handling run on Dispatchers.IO, and each
 * user-facing reaction switches to Dispatchers.Main. Thrown failures become an HttpResult, so they
 * take the same error-code path as server replies. A zero code then runs TradeResultCoroutine with
 * the result, and any other code runs RefreshCoroutine.
 */
package com.peltalix.www.fragment

import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowMessage

internal class PlaceConditionalOrder(
    private val entity: OrderEntity,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val payload = HashMap<String, Any?>()
        payload["orderId"] = entity.id
        // If no cached order has state 0 and this id, the function returns early. No request is
        // sent, and neither follow-up coroutine runs.
        val bean = TradeOrderCache.getOrders().filter { it.state == 0 }.firstOrNull { it.orderId == entity.id }
        if (bean == null) return
        payload["dealControlCondition"] = bean.dealControlCondition
        payload["dealLossPoint"] = bean.dealLossPoint
        // A null trigger price is sent as 0.0. The other nullable cached fields are passed on
        // unchanged.
        payload["dealLossTriggerPrice"] = bean.dealLossTriggerPrice ?: 0.0
        val dealOrderType = bean.dealOrderType ?: ""
        payload["dealOrderType"] = dealOrderType.ifBlank { "L" }
        payload["dealOrderVolume"] = QuoteFormatUtils.formatInteger(bean.dealOrderVolume)
        payload["dealProfitPoint"] = bean.dealProfitPoint
        payload["dealProfitTriggerPrice"] = bean.dealProfitTriggerPrice
        payload["dealTimeConditionType"] = bean.dealTimeConditionType
        payload["dealTriggerConditionType"] = "N"
        payload["direction"] = entity.direction
        payload["orderPrice"] = entity.price
        payload["orderType"] = "M"
        payload["timeConditionType"] = bean.timeConditionType
        payload["triggerCondition"] = bean.triggerCondition
        val triggerType = bean.triggerConditionType ?: ""
        payload["triggerConditionType"] = triggerType.ifBlank { "N" }
        // The entity's price fills both orderPrice and triggerPrice.
        payload["triggerPrice"] = entity.price
        payload["volume"] = QuoteFormatUtils.formatInteger(entity.volume)
        val context = fragment.hostContext
        val result: HttpResult<Trade3003Bean> = withContext(Dispatchers.IO) {
            val response: HttpResult<Trade3003Bean> = try {
                ApiServiceFactory.getLoggedService(fragment.hostContext).modifyConditionOrder(payload)
            } catch (t: Throwable) {
                // The handler converts the throwable into an HttpResult, so the when below handles
                // it by its errorCode.
                val handled = HttpErrorHandler.handleException<Trade3003Bean>(context, t)
                LogUtils.e("ApiCaller", t.message)
                handled
            }
            when (response.errorCode) {
                0 -> Unit
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                504 -> LogUtils.d("PlaceConditionalOrder", "断网中，没有网络缓存")
                4001 -> LogUtils.d("PlaceConditionalOrder", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("PlaceConditionalOrder", "IO异常")
                4000 -> {
                    // Only reported while the stored network status flag is 1
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    // Hawk's default of 1 means a missing networkStatus key still shows the
                    // message.
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(response))
                    }
                }
                else -> {
                    // A null message shows nothing, but the nonzero code still leads to
                    // RefreshCoroutine.
                    response.message?.let { msg ->
                        withContext(Dispatchers.Main, ShowMessage(msg))
                    }
                }
            }
            response
        }
        // Any nonzero code, including handled exceptions, ends in RefreshCoroutine after the
        // code-specific feedback above.
        if (result.errorCode == 0) {
            withContext(Dispatchers.Main, TradeResultCoroutine(fragment, result))
        } else {
            withContext(Dispatchers.Main, RefreshCoroutine(fragment))
        }
    }
}
