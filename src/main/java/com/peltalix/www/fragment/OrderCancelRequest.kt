/*
 * Sends a cancel request for one order through the logged-in API service and returns its
 * HttpResult. Any thrown error becomes a result through HttpErrorHandler instead. A non-zero
 * errorCode is then dispatched by value: some codes redirect to login or show a message on the
 * main thread, and others are only logged. The caller always gets the same result object back,
 * whatever its code.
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

class OrderCancelRequest(
    private val context: Context,
    private val entity: OrderEntity,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> HttpResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val response = try {
            // The request body holds only the order's id, under the key orderId.
            val json = JSONObject().apply { put("orderId", entity.id) }
            val apiService = ApiServiceFactory.getLoggedService(
                fragment.hostContext
            )
            @Suppress("UNCHECKED_CAST")
            apiService.cancelOrder(json) as HttpResult<Any>
        } catch (e: Throwable) {
            // A failure while building the body, getting the service or calling it lands here. The
            // handler's result then takes the response's place, so the error-code handling below
            // covers these failures too.
            val handled = HttpErrorHandler.handleException<Any>(context, e)
            LogUtils.e("ApiCaller", e.message)
            handled
        }
        // Non-zero error codes are either logged or reported to the user on the main thread
        if (response.errorCode != 0) {
            when (response.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                504 -> LogUtils.w("OrderCancelRequest", "断网中，没有网络缓存")
                4000 -> {
                    // networkStatus defaults to 1 when nothing is stored in Hawk, so the message
                    // shows unless a different value was saved.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(response))
                    }
                }
                4001 -> LogUtils.w("OrderCancelRequest", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("OrderCancelRequest", "IO异常")
                else -> {
                    if (response.errorCode != 0) {
                        // Codes not listed above show the result's message, but only when it is
                        // non-null.
                        response.message?.let { withContext(Dispatchers.Main, ShowMessage(it)) }
                    }
                }
            }
        }
        return response
    }
}
