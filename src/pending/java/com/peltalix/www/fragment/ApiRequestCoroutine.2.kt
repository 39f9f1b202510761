/*
 * Sends one condition-order modification and folds its outcome, success or thrown failure, into a
 * single HttpResult. It then picks at most one reaction from the result's error code: a redirect,
 * a message, or only a log line. The result is returned in every case, so the caller can still
 * inspect it after any reaction has run.
 */
package com.peltalix.www.fragment

import android.content.Context

import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils

import http.ApiService
import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

/**
 * 统一API调用协程。
 * 发起交易接口请求，内置错误处理，
 * 按错误码在主线程派发后续操作（ShowMessage、ErrorMessage、StartLogin等）。
 */
class ApiRequestCoroutine(
    private val context: Context?,
    private val fragment: FuturesKlineFragment,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> HttpResult<Trade3003Bean> {
    /**
     * Never throws for request failures: any Throwable is turned into a result by
     * HttpErrorHandler, so callers always get a result to inspect.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Trade3003Bean> {
        var result: HttpResult<Trade3003Bean>
        try {
            val apiService: ApiService =
                ApiServiceFactory.getLoggedService(fragment.hostContext)
            // The params map is posted unchanged to conditionOrder/modify.
            result = apiService.modifyConditionOrder(params)
        } catch (throwable: Throwable) {
            // The failure is logged as well as turned into a result, so it is not lost when no
            // message reaches the user.
            result = HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
        }

        // UI actions are switched to Dispatchers.Main because this body may run on a background
        // dispatcher.
        if (result.errorCode != 0) {
            // Code -1 runs LoginRedirect, 400 runs ShowParamError and 500 runs ShowServerError.
            // withContext suspends until that block finishes, so the result is returned only after
            // the reaction has run.
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))

                400 -> withContext(Dispatchers.Main, ShowParamError())

                500 -> withContext(Dispatchers.Main, ShowServerError())

                //无网络
                504 -> {
                    // Code 504 only logs; no message is shown to the user.
                    LogUtils.i("ApiRequestCoroutine", "\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                }

                4000 -> {
                    // A message for 4000 is shown only when the stored "networkStatus" is 1, and 1
                    // is also the default when nothing is stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }

                // Codes 4001 and 4002 are the ones HttpErrorHandler gives to unreachable or
                // timed-out hosts and to other IO failures; here they are only logged.
                4001 -> LogUtils.i("ApiRequestCoroutine", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.w("ApiRequestCoroutine", "IO\u5f02\u5e38")
                else -> if (result.errorCode != 0) {
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main, ShowMessage(message))
                    }
                }
            }
        }

        return result
    }
}
