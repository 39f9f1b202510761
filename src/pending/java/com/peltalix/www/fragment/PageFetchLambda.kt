package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

/**
 * 分页获取分时数据，并按错误码提示
 */
suspend fun PageFetchLambda(
    fragment: FuturesKlineFragment,
    context: Context,
    pageSize: Int
): HttpResult<PageListBean<TimeLineBean>> {
    // Any throwable from building the request or the call becomes an error result from
    // HttpErrorHandler, so callers always get a result and never an exception.
    val result: HttpResult<PageListBean<TimeLineBean>> = try {
        // Type 1 uses getTimeLine, 4, 5 and 6 have their own endpoints, and 2, 3 and any other
        // type share getTimeLinePage.
        when (getPeriod(fragment).type) {
            1 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                // pageSize is written into the map from getRequestParams, overwriting any value
                // already under that key.
                params["pageSize"] = pageSize
                service.fetchTimeLine(params)
            }
            2 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineByDate(params)
            }
            3 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineByDate(params)
            }
            4 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineMonth(params)
            }
            5 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineWeek(params)
            }
            6 -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineYear(params)
            }
            else -> {
                val service = ApiServiceFactory.getService(fragment.hostContext)
                val params = getRequestParams(fragment)
                params["pageSize"] = pageSize
                service.fetchTimeLineByDate(params)
            }
        }
    } catch (e: Throwable) {
        val errorResult = HttpErrorHandler.handleException(context, e)
        LogUtils.e("ApiCaller", e.message)
        errorResult
    }

    // Errors are only acted on when retCode is nonzero; the branches below then switch on
    // errorCode, not retCode.
    if (result.retCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
            400 -> withContext(Dispatchers.Main, ShowParamError())
            500 -> withContext(Dispatchers.Main, ShowServerError())
            4000 -> {
                // A missing networkStatus counts as 1, so the message is shown unless some other
                // status has been stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main, ShowResultMessage(result))
                }
            }
            // 504, 4001 and 4002 are only logged, never shown to the user.
            504 -> LogUtils.w("PageFetchLambda", "断网中，没有网络缓存")
            4001 -> LogUtils.w("PageFetchLambda", "网络连接超时或者网络连接不可达")
            4002 -> LogUtils.i("PageFetchLambda", "IO异常")
            else -> {
                // Codes not listed above show the server message, but only when errorCode is
                // nonzero and a message is present.
                if (result.errorCode != 0) {
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main, ShowMessage(message))
                    }
                }
            }
        }
    }

    // The result is returned even after an error, so the caller can still check it.
    return result
}
