/*
 * Cancels one contract order by sending its id to the logged-in API service, then maps any
 * non-zero error code in the result to a UI or log reaction. A thrown exception is turned into an
 * HttpResult by HttpErrorHandler, so failed requests and server errors reach the same dispatch. UI
 * reactions switch to the main dispatcher, and the result is returned either way.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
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

/**
 * 撤销合约委托订单 撤单
 */
class CancelOrderRequestLambda(
    private val context: Context,
    private val order: OrderEntity,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<Any?> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any?> {
        return try {

            val params = JSONObject()
            params["orderId"] = order.id
            // The service is built from the fragment's hostContext, while error handling below
            // uses the constructor's context.
            val loggedService = ApiServiceFactory.getLoggedService(fragment.hostContext)
            loggedService.cancelOrder(params)
        } catch (e: Throwable) {
            val errBean = HttpErrorHandler.handleException<Any?>(context, e)
            LogUtils.e("ApiCaller", e.message)
            errBean
        }.apply {
            // Zero means success, so nothing is shown or logged in that case.
            if (errorCode != 0) {
                when (errorCode) {
                    -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                    400 -> withContext(Dispatchers.Main, ShowParamError())
                    500 -> withContext(Dispatchers.Main, ShowServerError())
                    504 -> LogUtils.d("CancelOrderRequestLambda", "断网中，没有网络缓存")
                    4000 -> {
                        // Code 4000 shows the result message only when the stored networkStatus,
                        // which defaults to 1 when absent, is still 1.
                        val status = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(this@apply))
                        }
                    }
                    4001 -> LogUtils.d("CancelOrderRequestLambda", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.e("CancelOrderRequestLambda", "IO异常")
                    else -> {
                        if (errorCode != 0) {
                            val errorMsg = message
                            // Any unlisted code shows the server's message, and nothing is shown
                            // when that message is null.
                            if (errorMsg != null) {
                                withContext(Dispatchers.Main, ShowMessage(errorMsg))
                            }
                        }
                    }
                }
            }
        }
    }
}
