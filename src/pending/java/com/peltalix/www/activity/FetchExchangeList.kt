/*
 * Fetches the exchange list from the logged-in API service and turns any thrown error into an
 * HttpResult through HttpErrorHandler. The result is returned unchanged. Before that, a nonzero
 * errorCode triggers a side effect: a UI action on the main thread for some codes, or a log line
 * for others.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchExchangeList(context: Context, activity: MainActivity): HttpResult<List<ExchangeBean>> = 
    try {
        ApiServiceFactory.getLoggedService(activity).getExchangeList()
    } catch (e: Throwable) {
        // A failure is returned as a result instead of being rethrown, so the error-code handling
        // below also covers exceptions.
        val result = HttpErrorHandler.handleException(context, e)
        LogUtils.d("ApiCaller", e.message)
        result
    }.also { result ->
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> {
                    // Each UI object here is passed as the block that withContext runs on the main
                    // dispatcher.
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                400 -> {
                    withContext(Dispatchers.Main, ShowParamError())
                }
                500 -> {
                    withContext(Dispatchers.Main, ShowServerError())
                }
                4000 -> {
                    // A missing networkStatus key defaults to 1, so the message is still shown
                    // then.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }
                4001 -> LogUtils.w("FetchExchangeList", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("FetchExchangeList", "IO异常")
                504 -> LogUtils.w("FetchExchangeList", "断网中，没有网络缓存")
                else -> {
                    if (result.errorCode != 0) {
                        // A null message shows nothing.
                        result.message?.let {
                            withContext(Dispatchers.Main, ShowMessage(it))
                        }
                    }
                }
            }
        }
    }
