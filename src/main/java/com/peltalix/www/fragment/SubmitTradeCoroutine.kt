/*
 * Builds a stop-profit or stop-loss order from a Trade3001Bean and the fragment's current inputs,
 * then submits it through the logged-in API service. Thrown errors are turned into an HttpResult
 * by HttpErrorHandler, so one errorCode switch handles both the success and failure paths. The
 * same result is returned to the caller in every case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3001Bean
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

class SubmitTradeCoroutine(
    private val activityContext: Context?,
    private val bean: Trade3001Bean,
    private val fragment: StopProfitLossFragment
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val context = activityContext

        val result = try {
            // Prices and volume are sent as the raw text of the input views, without parsing.
            val queryMap = JSONObject().apply {
                put("contractId", bean.contractId)
                put("direction", bean.direction)
                put("latestPrice", fragment.lastPrice)
                put("timeConditionType", fragment.orderType)

                // Tab 0 sets only the profit trigger. Any other tab sets only the loss trigger,
                // and takes floatLoss from its field when that option is enabled. Example: tab 1
                // with fdzs off and price "12.5" sends triggerProfitPrice 0, triggerLossPrice
                // "12.5" and floatLoss 0.
                if (fragment.tabIndex == 0) {
                    put("triggerProfitPrice", fragment.bindView.price.text.toString())
                    put("triggerLossPrice", 0)
                } else {
                    put("triggerProfitPrice", 0)
                    put("triggerLossPrice", fragment.bindView.price.text.toString())
                    if (fragment.fdzsEnabled) {
                        put("floatLoss", fragment.bindView.fdzsTv.text.toString())
                    } else {
                        put("floatLoss", 0)
                    }
                }

                put("volume", fragment.bindView.numTv.text.toString())
            }

            ApiServiceFactory.getLoggedService(fragment.hostContext)
                .submitOrder(queryMap)
        } catch (e: Throwable) {
            // Any exception, including network failures, becomes an HttpResult here, so the
            // errorCode handling below covers it too.
            val info = HttpErrorHandler.handleException<Any>(context, e)
            LogUtils.e("ApiCaller", e.message)
            info
        }

        // Code 0 means success and gets no reaction. Each reaction that shows something is
        // switched to Dispatchers.Main, while the logging cases stay on the calling dispatcher.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context).invoke(this)
                }
                400 -> withContext(Dispatchers.Main) {
                    ShowParamError().invoke(this)
                }
                500 -> withContext(Dispatchers.Main) {
                    ShowServerError().invoke(this)
                }
                504 -> LogUtils.w("SubmitTradeCoroutine", "断网中，没有网络缓存")
                // The result message is shown only when the stored networkStatus is 1; a missing
                // value defaults to 1.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(result).invoke(this)
                    }
                }
                4001 -> LogUtils.w("SubmitTradeCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.i("SubmitTradeCoroutine", "IO异常")
                else -> result.message?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessage(it).invoke(this)
                    }
                }
            }
        }

        return result
    }
}
