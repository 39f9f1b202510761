/*
 * Cancels a stop order through the logged-in service and returns the resulting HttpResult whatever
 * its error code is. Any throwable from the request is turned into an HttpResult by
 * HttpErrorHandler, so failures arrive as codes rather than exceptions. Each code then picks one
 * side effect: a login redirect, a log line, or a shown message. Zero does nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.LoginRedirect

class ApiCallerCoroutine(
        private val context: Context,
        private val bean: Trade3004Bean,
        private val fragment: PositionFragment
) : suspend (CoroutineScope) -> HttpResult<Any?> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any?> {
        val v = try {
            val data = JSONObject().apply {
                put("orderId", bean.orderId)
            }
            // The service is built from the fragment's host context, while error handling and the
            // redirect use the constructor's context.
            val service = ApiServiceFactory.getLoggedService(fragment.hostContext)
            //        请求网络
            service.cancelStopOrder(data)
        } catch (e: Throwable) {
            val result = HttpErrorHandler.handleException<Any?>(context, e)
            LogUtils.e("ApiCaller", e.message)
            result
        }
        // UI work switches to Dispatchers.Main whatever dispatcher invoke runs on. Codes not
        // listed show the server message only when it is non-null.
        when (v.errorCode) {
            0 -> {

            }
            -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
            504 -> {
//                    断网,没网络缓存
                LogUtils.w("ApiCallerCoroutine", "断网中，没有网络缓存")
            }
            4001 -> {
                LogUtils.w("ApiCallerCoroutine", "网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.i("ApiCallerCoroutine", "IO异常")
            }
            4000 -> {
                // Hawk returns 1 when networkStatus was never stored, so a missing entry still
                // lets the message show.
                val netStatus: Int? = Hawk.get("networkStatus", 1)
                if (netStatus == 1) {
                    withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(v.message) }
                }
            }
            400 -> withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("param error") }
            500 -> withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("server error") }
            else -> v.message?.let { withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(it) } }
        }
        return v
    }

}
