/*
 * Sends the login request and reacts to its error code before returning the result to the caller.
 * Any thrown exception is turned into an error result, so the branch below always has a result to
 * inspect. Reactions that touch the UI switch to the main dispatcher through withContext. Log-only
 * cases stay on the calling dispatcher.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRequestCoroutine(
    private val context: Context,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> HttpResult<String> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        // A failed request is turned into an error result built from the exception
        val loginResult: HttpResult<String> = try {
            val apiService = ApiServiceFactory.getLoggedService(activity)
            apiService.login()
        } catch (e: Throwable) {
            val httpResult: HttpResult<String> = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
            httpResult
        }
        loginResult.errorCode.let { errorCode ->
            when (errorCode) {
                // Code 0 triggers no action, and the result is returned unchanged.
                0 -> {
                }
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
                    LogUtils.d("LoginRequestCoroutine", "断网中，没有网络缓存")
                }
                4000 -> {
                    // Hawk returns the default 1 when no "networkStatus" is stored. The message
                    // therefore also shows in that case and is held back only for other stored
                    // values.
                    Hawk.get("networkStatus", 1)?.let { networkStatus ->
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(loginResult))
                        }
                    }
                }
                4001 -> {
                    LogUtils.d("LoginRequestCoroutine", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.e("LoginRequestCoroutine", "IO异常")
                }
                else -> {
                    // A code not listed above, such as 401, shows the result message only when
                    // that message is not null.
                    if (loginResult.errorCode != 0) {
                        loginResult.message?.let { errorMessage ->
                            withContext(Dispatchers.Main, ShowMessage(errorMessage))
                        }
                    }
                }
            }
        }
        // The result is returned for every code, including those that only log or do nothing.
        return loginResult
    }
}
