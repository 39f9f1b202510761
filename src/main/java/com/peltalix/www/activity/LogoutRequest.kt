/*
 * Asks the server, through the logged-in API service, to end the current session. It returns the
 * HTTP result, or on any throwable logs it and returns the HttpErrorHandler result instead.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * 退出登录：服务端作废当前 token；失败时返回错误结果，由调用方提示
 */
class LogoutRequest(
    private val context: Context?,
    private val params: JSONObject?,
    private val activity: ChangePasswordActivity
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> = try {
        // Null params are sent as an empty JSON object.
        ApiServiceFactory.getLoggedService(activity).logout(params ?: JSONObject())
    } catch (e: Throwable) {
        LogUtils.e("ApiCaller", e.message)
        // The exception becomes an HttpResult, so the caller always gets a result to check instead
        // of a throw.
        HttpErrorHandler.handleException(context, e)
    }
}
