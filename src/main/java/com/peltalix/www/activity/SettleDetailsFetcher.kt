/*
 * Requests position details for one settle date through the logged-in API service and returns the
 * HttpResult whatever its error code. The class is itself a suspend function taking a
 * CoroutineScope, so callers invoke it like a lambda. Any throwable is turned into an HttpResult
 * by HttpErrorHandler, so one path then routes every nonzero code to a main-thread handler or a
 * log line.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage

class SettleDetailsFetcher(
    private val context: Context,
    private val settleDate: String,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> HttpResult<PositionDetailsBean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<PositionDetailsBean> {
        // The try is an expression: its value is either the service reply or the converted
        // failure, so response is always set.
        val response = try {
            val params = JSONObject().apply {
                put("settleDate", settleDate)
            }
            ApiServiceFactory.getLoggedService(activity).getPositionDetails(params)
        } catch (t: Throwable) {
            HttpErrorHandler.handleException<PositionDetailsBean>(context, t).also {
                LogUtils.e("ApiCaller", t.message)
            }
        }

        // Zero skips all handling.
        if (response.errorCode != 0) {
            when (response.errorCode) {
                -1 -> {
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                400 -> {
                    withContext(Dispatchers.Main, ShowParamError())
                }
                500 -> {
                    withContext(Dispatchers.Main, ShowServerError())
                }
                504 -> {
                    LogUtils.w("SettleDetailsFetcher", "断网中，没有网络缓存")
                }
                4000 -> {
                    // The message is shown only while the stored networkStatus is 1, which is also
                    // the default when nothing is stored.
                    val status = Hawk.get<Int>("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(response))
                    }
                }
                4001 -> {
                    LogUtils.w("SettleDetailsFetcher", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.e("SettleDetailsFetcher", "IO异常")
                }
                else -> {
                    // Unlisted codes show the server message only when it is non-null.
                    response.message?.let {
                        withContext(Dispatchers.Main, ShowMessage(it))
                    }
                }
            }
        }
        return response
    }

}
