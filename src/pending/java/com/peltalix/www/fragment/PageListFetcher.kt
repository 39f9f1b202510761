/*
 * Fetches one page of timeline data for the kline fragment and sends failures to user-facing
 * handlers. The map from fragment.queryParams gets pageSize and an endDate before fetchTimeLine is
 * called. A thrown error becomes a result through HttpErrorHandler. When retCode is non-zero,
 * errorCode picks one of these reactions: a main-thread message, a login redirect, or a log line.
 * The result is returned in every case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

class PageListFetcher(
    private val context: Context,
    private val fragment: FuturesKlineFragment,
    private val pageSize: Int
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        val result = try {
            val apiService = ApiServiceFactory.getService(fragment.hostContext)

            val baseParams = fragment.queryParams
            baseParams["pageSize"] = pageSize
            // Period types 4 to 6 send only the date part of endDate
            when (fragment.klinePeriodBean.type) {
                // Types 1 to 3 and any type outside 1 to 6 send endDate unchanged. Every branch
                // calls the same fetchTimeLine.
                1 -> {
                    baseParams["endDate"] = fragment.endDate
                    apiService.fetchTimeLine(
                        baseParams
                    )
                }
                2 -> {
                    baseParams["endDate"] = fragment.endDate
                    apiService.fetchTimeLine(
                        baseParams
                    )
                }
                3 -> {
                    baseParams["endDate"] = fragment.endDate
                    apiService.fetchTimeLine(
                        baseParams
                    )

                }
                4 -> {
                    // This keeps the first 10 characters, so a 19-character endDate is cut to 10.
                    // A shorter string throws, and the catch below turns that into an error
                    // result.
                    baseParams["endDate"] = fragment.endDate.substring(0, 10)
                    apiService.fetchTimeLine(
                        baseParams
                    )

                }
                5 -> {
                    baseParams["endDate"] = fragment.endDate.substring(0, 10)
                    apiService.fetchTimeLine(
                        baseParams
                    )

                }
                6 -> {
                    baseParams["endDate"] = fragment.endDate.substring(0, 10)
                    apiService.fetchTimeLine(
                        baseParams
                    )
                }
                else -> {
                    baseParams["endDate"] = fragment.endDate
                    apiService.fetchTimeLine(
                        baseParams
                    )
                }
            }
        } catch (e: Throwable) {
            // Because Throwable is caught, any failure becomes the result from handleException
            // instead of propagating. apply returns that result after logging the exception
            // message.
            HttpErrorHandler.handleException(context, e).apply {
                LogUtils.e("ApiCaller", e.message)
            }
        }

        // A retCode of 0 skips all handling. An errorCode of 0 also does nothing.
        if (result.retCode != 0) {
            when (result.errorCode) {
                0 -> {
                }
                400 -> {
                    // withContext suspends this call until the handler finishes on the main
                    // thread.
                    withContext(Dispatchers.Main, ShowParamError())
                }
                500 -> {
                    withContext(Dispatchers.Main, ShowServerError())
                }
                -1 -> {
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                4000 -> {
                    // The default of 1 means a missing networkStatus entry still shows the
                    // message. Any other stored value hides it.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(result))
                    }
                }
                4001 -> {
                    // Codes 4001, 4002 and 504 are only logged and show nothing to the user.
                    LogUtils.i("PageListFetcher", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                }
                4002 -> {
                    LogUtils.w("PageListFetcher", "IO\u5f02\u5e38")
                }
                504 -> {
                    LogUtils.i("PageListFetcher", "\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                }
                else -> {
                    // Unlisted codes show the server message only when it is non-null.
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main, ShowMessage(message))
                    }
                }
            }
        }
        // Error results come back too, so callers must check retCode themselves.
        return result
    } // end of HTTP Request
}
