/*
 * Sends a change-password request through the logged-in API service and turns any thrown failure
 * into an HttpResult via HttpErrorHandler. It then reacts to a nonzero error code and returns the
 * result to the caller.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程类：执行密码提交
 */
class SubmitPasswordCoroutine(
    private val context: Context,
    private val activity: ChangePasswordActivity,
    private val params: com.alibaba.fastjson.JSONObject
) {
    suspend operator fun invoke(): HttpResult<Any> {
        var result: HttpResult<Any>
        
        // Catching Throwable means a failed request still yields a result instead of propagating
        // an exception.
        try {
            result = ApiServiceFactory.getLoggedService(activity).changePassword(params)
        } catch (exception: Throwable) {
            result = HttpErrorHandler.handleException(context, exception)
            LogUtils.e("ApiCaller", exception.message)
        }
        
        // Zero skips all handling; UI reactions switch to Dispatchers.Main, while log-only codes
        // stay on the current dispatcher.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main) { LoginRedirect(context).invoke(this) }
                400 -> withContext(Dispatchers.Main) { ShowParamError().invoke(this) }
                500 -> withContext(Dispatchers.Main) { ShowServerError().invoke(this) }
                504 -> LogUtils.i("SubmitPasswordCoroutine", "断网中，没有网络缓存")
                4000 -> {
                    // Reads the stored network status with a default of 1, so the message appears
                    // only when that stored value is 1 or absent.
                    val status = Hawk.get("networkStatus", 1)
                    if (status != null && status == 1) {
                        withContext(Dispatchers.Main) { ShowResultMessage(result).invoke(this) }
                    }
                }
                4001 -> LogUtils.i("SubmitPasswordCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.w("SubmitPasswordCoroutine", "IO异常")
                else -> result.message?.let { msg -> withContext(Dispatchers.Main) { ShowMessage(msg).invoke(this) } }
            }
        }
        
        return result
    }
}
