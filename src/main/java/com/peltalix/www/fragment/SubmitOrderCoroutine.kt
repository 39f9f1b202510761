/*
 * Sends an order modification request and reacts to its result. invoke builds a JSON map from the
 * order, the selected quote and two Trade3004Bean values, then posts it through the logged-in API
 * service. Any thrown error is turned into an HttpResult. A non-zero error code then picks a
 * reaction, mostly run on the main dispatcher: a login redirect, a fixed error text, a log line or
 * the server message. The result is returned whatever its code.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

class SubmitOrderCoroutine(
    private val context: Context?,
    private val orderEntity: OrderEntity,
    private val futuresKlineFragment: FuturesKlineFragment,
    private val selectQuote: QuoteBean,
    private val volume: Double?,
    private val trade3004Bean4: Trade3004Bean,
    private val isSlipPrice: Boolean,
    private val trade3004Bean: Trade3004Bean
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        var orderResult: HttpResult<Any>
        try {
            // Compares the order's price tag with the fragment's string resource Ua; this picks
            // which trigger field the order price fills.
            val isSpreadPriceTag =
                orderEntity.priceTag == futuresKlineFragment.getString(R.string.Ua)

            val params: JSONObject = JSONObject()
            params["orderId"] = orderEntity.id
            params["latestPrice"] = selectQuote.lp
            params["timeConditionType"] = 2
            // A null volume falls back to the volume stored on the order.
            params["volume"] = volume ?: orderEntity.volume
            params["direction"] = orderEntity.direction

            // 浮动止损
            params["floatLoss"] = trade3004Bean4.floatLoss

            /**
             * 设置止损和止盈价格
             */
            if (orderEntity.direction == "S") {
                // The order price fills one trigger, depending on the tag and on where the price
                // lies against the latest price lp; for direction S the comparisons are mirrored.
                // Example: S, tag not Ua, price 10.5, lp 10.0: the profit trigger comes from
                // trade3004Bean, and the loss trigger is 10.5, or 0 when isSlipPrice is set.
                if (isSpreadPriceTag) {
                    if (orderEntity.price < selectQuote.lp) {
                        params["triggerProfitPrice"] =
                            if (isSlipPrice) 0 else orderEntity.price
                        params["triggerLossPrice"] = trade3004Bean.triggerLossPrice
                    } else {
                        params["triggerProfitPrice"] = 0
                        params["triggerLossPrice"] = orderEntity.price
                    }
                } else {
                    if (orderEntity.price > selectQuote.lp) {
                        params["triggerProfitPrice"] = trade3004Bean.triggerProfitPrice
                        params["triggerLossPrice"] =
                            if (isSlipPrice) 0 else orderEntity.price
                    } else {
                        params["triggerProfitPrice"] = orderEntity.price
                        params["triggerLossPrice"] = 0
                    }
                }
            } else {
                // Example for a non-S direction with tag Ua: price 10.5 over lp 10.0 sets profit
                // to 10.5 (0 when isSlipPrice is set) and takes loss from trade3004Bean. Price
                // 9.5, or a price equal to lp, sets loss to the price and profit to 0.
                if (isSpreadPriceTag) {
                    if (orderEntity.price > selectQuote.lp) {
                        params["triggerProfitPrice"] =
                            if (isSlipPrice) 0 else orderEntity.price
                        params["triggerLossPrice"] = trade3004Bean.triggerLossPrice
                    } else {
                        params["triggerProfitPrice"] = 0
                        params["triggerLossPrice"] = orderEntity.price
                    }
                } else {
                    if (orderEntity.price < selectQuote.lp) {
                        params["triggerProfitPrice"] = trade3004Bean.triggerProfitPrice
                        params["triggerLossPrice"] =
                            if (isSlipPrice) 0 else orderEntity.price
                    } else {
                        params["triggerProfitPrice"] = orderEntity.price
                        params["triggerLossPrice"] = 0
                    }
                }
            }

            val service = ApiServiceFactory.getLoggedService(
                futuresKlineFragment.hostContext
            )
            orderResult = service.modifyOrder(params)
        } catch (throwable: Throwable) {
            // Every thrown error becomes an HttpResult, so exceptions pass through the same
            // error-code handling as server replies.
            orderResult = HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
        }

        // 按错误码处理结果
        if (orderResult.errorCode != 0) {
            // Each UI reaction is switched to Dispatchers.Main through withContext; codes 504,
            // 4001 and 4002 are only logged.
            when (orderResult.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                504 -> LogUtils.w("SubmitOrderCoroutine", "\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                4000 -> {
                    // Reads the stored network status, which defaults to 1 when none is saved; the
                    // result message is shown only when the status equals 1.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(orderResult))
                    }
                }
                4001 -> LogUtils.w("SubmitOrderCoroutine", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.i("SubmitOrderCoroutine", "IO\u5f02\u5e38")
                else -> if (orderResult.errorCode != 0) {
                    // Any other code shows the server message, and shows nothing when the message
                    // is null.
                    orderResult.message?.let { message ->
                        withContext(Dispatchers.Main, ShowMessage(message))
                    }
                }
            }
        }

        // Returned for success and failure alike, so callers must check errorCode themselves.
        return orderResult
    }
}
