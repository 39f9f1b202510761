/*
 * Sends a status update for one message id through the logged-in API service and reacts to the
 * outcome, as a suspend function value that takes a CoroutineScope. The request and its error
 * mapping run on Dispatchers.IO, and each reaction that touches the screen switches to
 * Dispatchers.Main. The progress dialog shown by MessageCenterActivity is dismissed after the
 * request, once the result has been handled.
 */
package com.peltalix.www.activity

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MessageStatusUpdater(
    private val id: String,
    private val activity: MessageCenterActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject().apply { put("id", id) }
        val result: HttpResult<Any> = withContext(Dispatchers.IO) {
            // A thrown exception is turned into an error result and logged, so a failed call still
            // goes through the same errorCode checks below.
            val response = try {
                ApiServiceFactory
                    .getLoggedService(activity)
                    .updateMessageStatus(params)
            } catch (throwable: Throwable) {
                val errorResult = HttpErrorHandler.handleException<Any>(activity, throwable)
                LogUtils.e("ApiCaller", throwable.message)
                errorResult
            }
            // errorCode 0 skips all handling; for any other code the branch either switches to the
            // main thread to show something or only logs.
            if (response.errorCode != 0) {
                when (response.errorCode) {
                    -1 -> withContext(Dispatchers.Main, LoginRedirect(activity))
                    500 -> withContext(Dispatchers.Main, ShowServerError())
                    400 -> withContext(Dispatchers.Main, ShowParamError())
                    504 -> LogUtils.w("MessageStatusUpdater", "断网中，没有网络缓存")
                    4001 -> LogUtils.w("MessageStatusUpdater", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.e("MessageStatusUpdater", "IO异常")
                    4000 -> {
                        // The stored networkStatus defaults to 1 when unset, and the result
                        // message for code 4000 is shown only while it equals 1.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(response))
                        }
                    }
                    else -> {
                        // Any unlisted code shows the server's message, but only when the response
                        // carries one.
                        val message = response.message
                        if (message != null && response.errorCode != 0) {
                            withContext(Dispatchers.Main, ShowMessage(message))
                        }
                    }
                }
            }
            response
        }
        // The progress dialog is always closed, whichever way the call ends.
        withContext(Dispatchers.Main, DismissProgressCoroutine(activity))
    }
}
