/*
 * Requests cancellation of one condition order and reacts to the result's error code. A thrown
 * exception is logged and turned into an HttpResult by HttpErrorHandler, so success and failure
 * pass through the same error-code switch. Codes 400, 500, -1, 4000 and unlisted codes run a block
 * on Dispatchers.Main through withContext. Codes 504, 4001 and 4002 are only logged. The result is
 * returned unchanged whatever its code.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage

// ================= 网络请求相关 =================

class OrderApiCallLambda(
    private val context: Context,
    private val entity: OrderEntity,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val result = try {
            val params = HashMap<String, Any>()
            // The request parameters hold only the order id.
            params["orderId"] = entity.id

            // The service is built from fragment.hostContext, while errors are handled with the
            // context passed in.
            val api = ApiServiceFactory.getLoggedService(fragment.hostContext)
            api.cancelConditionOrder(params)
        } catch (e: Throwable) {
            val handler = HttpErrorHandler
            val error = handler.handleException<Any>(context, e)
            LogUtils.e("ApiCaller", e.message)
            error
        }

        // Error code 0 skips every reaction.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                504 -> LogUtils.i("OrderApiCallLambda", "断网中，没有网络缓存")
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val networkStatus = Hawk.get("networkStatus", 1)
                    // Hawk.get falls back to 1 when no status is stored, so the message is shown
                    // by default.
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }
                4001 -> LogUtils.i("OrderApiCallLambda", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("OrderApiCallLambda", "IO异常")
                else -> {
                    // Unlisted codes show the result's message only when it is non-null.
                    result.message?.let { msg ->
                        withContext(Dispatchers.Main, ShowMessage(msg))
                    }
                }
            }
        }
        return result
    }
}
