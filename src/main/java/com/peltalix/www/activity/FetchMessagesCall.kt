/*
 * Posts the JSON body through the logged-in API service and returns its HttpResult, with
 * exceptions turned into a result by HttpErrorHandler. A nonzero errorCode then selects a
 * reaction. UI reactions are run on the main dispatcher, and other codes are only logged. The
 * result is returned unchanged whatever its code.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.MessageBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMessagesCall(
    private val context: Context,
    private val activity: MessageCenterActivity,
    private val jsonMap: JSONObject
) : suspend (CoroutineScope) -> HttpResult<MessageBean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<MessageBean> {
        val result: HttpResult<MessageBean> = try {
            ApiServiceFactory.getLoggedService(activity).postJson(jsonMap)
        } catch (e: Throwable) {
            val errorResult: HttpResult<MessageBean> = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
            errorResult
        }
        // Zero skips every reaction, so a successful result goes straight back to the caller.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                504 -> LogUtils.w("FetchMessagesCall", "断网中，没有网络缓存")
                // Hawk returns the default 1 when networkStatus was never stored, so the toast
                // shows unless the status was saved as something else.
                4000 -> {
                    // The toast is only shown while the network is marked as available
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }
                4001 -> LogUtils.w("FetchMessagesCall", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.i("FetchMessagesCall", "IO异常")
                else -> {
                    if (result.errorCode != 0) {
                        // For unlisted codes, the server's own message is shown, and nothing is
                        // shown when message is null.
                        result.message?.let { withContext(Dispatchers.Main, ShowMessage(it)) }
                    }
                }
            }
        }
        return result
    }
}
