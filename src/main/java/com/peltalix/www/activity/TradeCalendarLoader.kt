/*
 * Fetches the trade calendar and always returns an HttpResult. An exception thrown during the
 * request becomes an error result through HttpErrorHandler. When retCode is nonzero, errorCode
 * picks the response. Codes -1, 400 and 500 each run their own block on the main thread. Codes
 * 504, 4001 and 4002 are only logged. Code 4000 shows the message only when the stored network
 * status is 1. Any other nonzero code shows the server message if there is one.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求交易日历，失败时按错误码在主线程处理
 */
class TradeCalendarLoader(
    private val context: Context,
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> HttpResult<Map<String, List<TradeCalendarBean>>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Map<String, List<TradeCalendarBean>>> {
        val response: HttpResult<Map<String, List<TradeCalendarBean>>> = try {
            ApiServiceFactory.getService(activity).getTradeCalendar()
        } catch (e: Throwable) {
            val errorResult: HttpResult<Map<String, List<TradeCalendarBean>>> =
                HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
            errorResult
        }
        if (response.retCode != 0) {
            when (response.errorCode) {
                -1 -> {
                    // The LoginRedirect instance is the block that withContext runs, so its code
                    // runs on the main thread.
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }

                400 -> {
                    withContext(Dispatchers.Main, ShowParamError())
                }

                500 -> {
                    withContext(Dispatchers.Main, ShowServerError())
                }

                504 -> LogUtils.w("TradeCalendarLoader", "断网中，没有网络缓存")
                4000 -> {
                    // Hawk returns the default of 1 when no status has been stored, so a missing
                    // key counts as connected and the message is shown.
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(response.message)
                        }
                    }
                }

                4001 -> LogUtils.w("TradeCalendarLoader", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("TradeCalendarLoader", "IO异常")
                else -> {
                    // A failed retCode with errorCode 0 falls through here and shows nothing.
                    if (response.errorCode != 0) {
                        response.message?.let { errorMessage ->
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(errorMessage)
                            }
                        }
                    }
                }
            }
        }
        // The error result is returned as well, so callers must check retCode before they use the
        // data.
        return response
    }
}
