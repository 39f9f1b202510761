/*
 * Submits the auth parameters through the logged-in API service. If that call throws,
 * HttpErrorHandler turns the exception into an HttpResult, so every path yields a result. The
 * result's errorCode then picks one side effect: opening a login screen, showing a message, or
 * only logging. Message and screen work runs on the main dispatcher, while logging runs on the
 * caller's context.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils

import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the auth request and reacts to the returned error code; the result is always returned.
 */
class RequestCoroutine(
    private val context: Context?,
    private val activity: AuthEditActivity,
    private val params: JSONObject
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        // runCatching catches any Throwable thrown by submitAuth, and the error is logged under
        // the ApiCaller tag.
        return runCatching {
            ApiServiceFactory.getLoggedService(activity).submitAuth(params)
        }.getOrElse { e ->
            HttpErrorHandler.handleException<Any>(context, e)
                .also { LogUtils.e("ApiCaller", e.message) }
        }.also {
            // The branches are checked in order, and at most one of them runs. A code of 0 leaves
            // the also block with no side effect.
            when {
                it.errorCode == 0 -> return@also
                it.errorCode == -1 -> {
                    withContext(Dispatchers.Main) {
                        // The fingerprint screen opens only if fingerprint login is on and the
                        // cache size is not 0. A null cache also passes, because null != 0 is
                        // true. Otherwise the login screen opens. If context is null, no screen
                        // starts.
                        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
                            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                        } else {
                            context?.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    }
                }
                // 400错误码
                it.errorCode == 400 -> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                }
                // Like the 400 branch, this shows a fixed text instead of the result's own
                // message.
                it.errorCode == 500 -> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                }
                // 服务器响应超时
                it.errorCode == 504 -> {
                    // Codes 504, 4001 and 4002 are only logged, and the user sees nothing.
                    LogUtils.w("RequestCoroutine", "断网中，没有网络缓存")
                }
                /** 客户端错误码 **/
                //需要判断用户是否设置无网络模式
                it.errorCode == 4000 -> {
                    // networkStatus defaults to 1 when it is unset. Only a value of 1 shows the
                    // message; any other value keeps 4000 silent.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(it.message)
                        }
                    }
                }
                // 网络连接超时
                it.errorCode == 4001 -> {
                    LogUtils.w("RequestCoroutine", "网络连接超时或者网络连接不可达")
                }
                // 客户端发生IO异常
                it.errorCode == 4002 -> {
                    LogUtils.d("RequestCoroutine", "IO异常")
                }
                // Code 0 was handled first, so this branch takes every remaining code; for
                // example, 403 shows the result's message. A null message shows nothing.
                it.errorCode != 0 -> {
                    it.message?.let { message ->
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
    }
}
