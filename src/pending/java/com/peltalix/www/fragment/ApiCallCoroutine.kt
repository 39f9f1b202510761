/*
 * Runs the logged-in getServerTime request, reacts to any non-zero error code with a UI action or
 * a log line, then returns the result unchanged. Thrown exceptions are turned into an HttpResult
 * by HttpErrorHandler, so the caller receives a result object on both the success and the failure
 * path. UI reactions switch to the main dispatcher through withContext, while the log-only codes
 * stay on the caller's dispatcher.
 */
package com.peltalix.www.fragment

import android.content.Context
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

fun ApiCallCoroutine(
    context: Context?,
    fragment: DayLineFragment
): suspend CoroutineScope.() -> HttpResult<String> = {
    val result: HttpResult<String> = try {
        // The service is built from the fragment's mContext, while error handling below uses the
        // context parameter.
        ApiServiceFactory.getLoggedService(fragment.mContext).getServerTime()
    } catch (e: Throwable) {
        // Converting the exception into a result lets the same error-code dispatch below handle
        // failures too.
        val handled: HttpResult<String> = HttpErrorHandler.handleException(context, e)
        LogUtils.e("ApiCaller", e.message) // 记录日志
        handled
    }
    if (result.errorCode != 0)
        when (result.errorCode) {
            -1 ->
                withContext(Dispatchers.Main, LoginRedirect(context))

            // Codes 400 and 500 each map to a fixed UI reaction and ignore the result's message.
            400 -> withContext(Dispatchers.Main, ShowParamError())
            500 -> withContext(Dispatchers.Main, ShowServerError())
            504 -> LogUtils.w("ApiCallCoroutine", "断网中，没有网络缓存")
            4001 -> LogUtils.w("ApiCallCoroutine", "网络连接超时或者网络连接不可达")
            4002 -> LogUtils.i("ApiCallCoroutine", "IO异常")
            // With code 4000, the message is shown only when the stored networkStatus is 1. A
            // missing key defaults to 1, so the message shows until another value is stored.
            4000 -> {
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1)
                    withContext(Dispatchers.Main, ShowResultMessage(result))
            }

            else -> {
                // Any other non-zero code shows the result's message, and nothing is shown when
                // that message is null.
                result.message?.let {
                    withContext(Dispatchers.Main, ShowMessage(it))
                }
            }
        }
    result
}
