/*
 * Fetches time-line data for FuturesKlineFragment using the fragment's request context and
 * parameters. A thrown exception becomes an HttpResult through HttpErrorHandler, so the caller
 * always gets a result. When retCode is nonzero, errorCode picks the reaction. User-facing actions
 * run on the main dispatcher, while some codes are only logged.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.LoginRedirect

// 分时接口请求
class TimeLineRequestLambda(
    private val context: Context,
    private val fragment: FuturesKlineFragment,
    private val flag: Boolean
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        // The value of this try expression is either the fetched result or the handled error. The
        // also block inspects that value and then returns it unchanged.
        return try {
            if (fragment.getRequestMode().type == 1) {
                ApiServiceFactory.getService(fragment.getRequestContext(), flag).fetchTimeLine(fragment.getRequestParams())
            } else {
                ApiServiceFactory.getService(fragment.getRequestContext(), flag).fetchTimeLine(fragment.getRequestParams())
            }
        } catch (e: Throwable) {
            // apply writes the log entry and still yields the HttpResult built from the exception.
            HttpErrorHandler.handleException(context, e).apply {
                LogUtils.e("ApiCaller", e.message)
            }
        }.also { httpResult ->
            if (httpResult.retCode != 0) {
                when (httpResult.errorCode) {
                    -1 -> {
                        // errorCode -1 sends the user to login, switching to the main thread
                        // first.
                        withContext(Dispatchers.Main, LoginRedirect(context))
                    }
                    400 -> {
                        withContext(Dispatchers.Main, ShowParamError())
                    }
                    500 -> {
                        withContext(Dispatchers.Main, ShowServerError())
                    }
                    // Codes 504, 4001 and 4002 are only logged, so nothing is shown to the user.
                    504 -> LogUtils.w("TimeLineRequestLambda", "断网中，没有网络缓存")
                    4000 -> {
                        // Falls back to 1 when no networkStatus is stored, so by default the
                        // message is shown.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(httpResult))
                        }
                    }
                    4001 -> LogUtils.w("TimeLineRequestLambda", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.e("TimeLineRequestLambda", "IO异常")
                    else -> {
                        // Codes not matched above show the result's own message, but only when
                        // errorCode is nonzero and message is non-null.
                        if (httpResult.errorCode != 0) {
                            httpResult.message?.let {
                                withContext(Dispatchers.Main) {
                                    QuoteFormatUtils.showMessage(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
