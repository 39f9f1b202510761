/*
 * Requests the server time through the logged-in API service and always returns an HttpResult,
 * even when the call throws. A thrown error is turned into a result by HttpErrorHandler and
 * logged. A non-zero errorCode then picks the reaction: a login redirect or a toast on the main
 * thread, or only a log line. The result is returned unchanged whichever branch runs.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.LoginRedirect

/**
 * 请求接口，失败时按错误码提示或记录日志
 * */
class ApiRequestCoroutine(
    private val context: Context,
    private val quoteChartFragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<String> {

    /**
     * The result comes either from getServerTime or from HttpErrorHandler.handleException, and the
     * also block only reacts to it without replacing it.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        return try {
            val service = ApiServiceFactory.getLoggedService(quoteChartFragment.hostContext)
            service.getServerTime()
        } catch (error: Throwable) {
            // A failed call still produces a typed result, so the errorCode switch below handles
            // thrown errors and server-reported errors the same way.
            val result = HttpErrorHandler.handleException<String>(context, error)
            LogUtils.e("ApiCaller", error.message)
            result
        }.also { result ->
            if (result.errorCode != 0) {
                when (result.errorCode) {
                    -1 -> {
                        // LoginRedirect(context) is passed as the block that withContext runs on
                        // the main dispatcher, so it is the code executed for errorCode -1.
                        withContext(Dispatchers.Main, LoginRedirect(context))
                    }

                    400 -> {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage("param error")
                        }
                    }

                    500 -> {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage("server error")
                        }
                    }

                    504 -> {
                        LogUtils.w("ApiRequestCoroutine", "断网中，没有网络缓存")
                    }

                    4000 -> {
                        // A missing networkStatus defaults to 1, so the server message is shown
                        // unless a different value has been stored.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(result.message)
                            }
                        }
                    }

                    4001 -> {
                        LogUtils.w("ApiRequestCoroutine", "网络连接超时或者网络连接不可达")
                    }

                    4002 -> {
                        LogUtils.i("ApiRequestCoroutine", "IO异常")
                    }

                    else -> {
                        // Any other non-zero code shows the server message only when message is
                        // non-null, and does nothing otherwise.
                        if (result.errorCode != 0) {
                            result.message?.let { message ->
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
