/*
 * Sends the login request through the logged service and turns any thrown error into an HttpResult
 * through HttpErrorHandler instead of letting it propagate. A nonzero errorCode then picks a
 * reaction: handlers for -1, 400, 500, 4000 and unknown codes run on the main dispatcher, while
 * 504, 4001 and 4002 are only logged. The result is returned unchanged in every case.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.UserBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 登录请求，失败时按错误码在主线程处理提示
 */
internal suspend fun loginRequest(
    context: Context, activity: LoginActivity,
    params: JSONObject
): HttpResult<UserBean> {
    val result: HttpResult<UserBean>
    result = try {
        ApiServiceFactory.getLoggedService(activity).login(params)
    } catch (e: Throwable) {
        // The log line runs after handleException returns, so the error is recorded only if that
        // handler does not throw.
        HttpErrorHandler.handleException(context, e)
            .also { LogUtils.e("ApiCaller", e.message) }
    }
    // Zero means success, so the result is returned with no UI work.
    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
            400 -> withContext(Dispatchers.Main, ShowParamError())
            500 -> withContext(Dispatchers.Main, ShowServerError())
            504 -> LogUtils.w("LoginActivityDc", "断网中，没有网络缓存")
            4000 -> {
                // A missing networkStatus entry defaults to 1, so the server message is shown
                // unless some other status was stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main, ShowResultMessage(result))
                }
            }
            4001 -> LogUtils.w("LoginActivityDc", "网络连接超时或者网络连接不可达")
            4002 -> LogUtils.e("LoginActivityDc", "IO异常")
            else -> {
                if (result.errorCode != 0) {
                    val message = result.message
                    // A null message shows nothing for an unrecognised code.
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
    }
    // The result is returned even after a failure, so the caller can still read errorCode and
    // message.
    return result
}
