/*
 * Calls the bind-bank endpoint as a suspend function and turns any thrown error into an HttpResult
 * through HttpErrorHandler, so failures and server errors share one path. Nonzero error codes are
 * then handled by switching to the main thread for UI reactions, and the result is returned.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so an instance can be passed wherever a `suspend
 * (CoroutineScope) -> HttpResult<Any>` block is expected.
 */
class BindBankCall(
    private val context: Context,
    private val activity: BindBankActivity,
    private val params: JSONObject
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val result = try {
            ApiServiceFactory.getLoggedService(activity).bindBank(params)
        } catch (e: Throwable) {
            HttpErrorHandler.handleException<Any>(context, e).apply {
                LogUtils.e("ApiCaller", e.message)
            }
        }
        if (result.errorCode != 0) {
            when (result.errorCode) {
                504 -> LogUtils.w("BindBankCall", "断网中，没有网络缓存")
                -1 -> {
                    // Code -1 runs LoginRedirect on the main thread.
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                //以下错误不提示
                4002 -> LogUtils.i("BindBankCall", "IO异常")
                4001 -> LogUtils.w("BindBankCall", "网络连接超时或者网络连接不可达")
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                4000 -> {
                    // The message shows only when the stored networkStatus is 1, and a missing key
                    // defaults to 1.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }
                else -> if (result.errorCode != 0) {
                    result.message?.also {
                        withContext(Dispatchers.Main, ShowMessage(it))
                    }
                }
            }
        }
        // The result is returned whatever its code, so callers still need to check errorCode
        // themselves.
        return result

    }
}
