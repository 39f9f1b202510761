/*
 * Sends a modify-order request for one order, carrying either a take-profit or a stop-loss trigger
 * price, and then reacts to the result's error code. An instance is itself a suspend function of a
 * CoroutineScope, so it can be passed wherever such a lambda is expected. invoke builds the
 * parameters and calls the logged-in API service. Any thrown error is turned into an HttpResult by
 * HttpErrorHandler, feedback is shown on the main thread where needed, and the result is returned
 * in every case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.LoginRedirect

class PlaceOrderWithRetry(
    private val context: Context,
    private val order: Trade3004Bean,
    private val fragment: PositionFragment,
    private val element: Trade3004Bean,
    private val elementByType: Trade3004Bean
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val result = try {
            val paramMap = JSONObject()
            paramMap["orderId"] = order.orderId

            // 获取行情数据
            val quoteData = MarketDataCache.getMarketData(order.contractCode)?.data?.lp ?: 0.0

            // When the cache has no quote for the contract, the latest price is sent as 0.0.
            paramMap["latestPrice"] = quoteData
            paramMap["timeConditionType"] = order.timeConditionType.toString()
            // A selectedFlag of 1 sends only the profit trigger, with the loss trigger as 0; any
            // other value does the reverse. The element price is used unless it is exactly 0.0, in
            // which case elementByType's price is used instead, e.g. element 0.0 and elementByType
            // 12.5 send 12.5.
            if (fragment.selectedFlag == 1) {
                paramMap["triggerProfitPrice"] = if (element.triggerProfitPrice == 0.0) {
                    elementByType.triggerProfitPrice
                } else {
                    element.triggerProfitPrice
                }
                paramMap["triggerLossPrice"] = 0
            } else {
                paramMap["triggerProfitPrice"] = 0
                paramMap["triggerLossPrice"] = if (element.triggerLossPrice == 0.0) {
                    elementByType.triggerLossPrice
                } else {
                    element.triggerLossPrice
                }
            }
            paramMap["volume"] = order.volume

            // The service is built from fragment.hostContext, not the constructor's context.
            val apiService = ApiServiceFactory.getLoggedService(fragment.hostContext)
            apiService.modifyOrder(paramMap)

        } catch (e: Throwable) {
            // 使用错误处理器
            val errorResult = HttpErrorHandler.handleException<Any>(context, e)

            LogUtils.e("ApiCaller", e.message)

            // Caught errors become the result, so the when below handles request failures and
            // server error codes alike.
            errorResult
        }

        when (result.errorCode) {
            0 -> { // success

            }

            400 -> {
                withContext(Dispatchers.Main, ShowParamError())
            }

            500 -> {
                withContext(Dispatchers.Main, ShowServerError())
            }

            -1 -> {
                withContext(Dispatchers.Main, LoginRedirect(context))
            }

            4000 -> {
                // The message for code 4000 is shown only when the stored networkStatus is 1,
                // which is also the default when the key is absent.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(result.message)
                    }
                }
            }

            // 网络连接错误
            4001 -> {
                LogUtils.w("PlaceOrderWithRetry", "网络连接超时或者网络连接不可达")
            }

            // IO错误
            4002 -> {
                LogUtils.e("PlaceOrderWithRetry", "IO异常")
            }

            504 -> {
                LogUtils.w("PlaceOrderWithRetry", "断网中，没有网络缓存")
            }

            else -> {
                // 显示错误信息给用户
                if (result.errorCode != 0) {
                    // Only a non-null server message is shown.
                    result.message?.let { msg ->
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(msg)
                        }
                    }
                }
            }
        }

        // The result is returned whatever the code, so the caller can still inspect it.
        return result
    }
}
