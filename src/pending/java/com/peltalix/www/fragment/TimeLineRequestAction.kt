/*
 * Requests time-line data for the fragment's contract up to the calendar's end time and returns
 * the HTTP result. A thrown error becomes a result through HttpErrorHandler. When retCode is
 * nonzero, errorCode picks the reaction: a login redirect, a dialog, a log entry, or the result's
 * message. Dialogs run on Dispatchers.Main, and the same result is returned in every case.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.TradeTimeUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

class TimeLineRequestAction(
    private val context: Context,
    private val fragment: DayLineFragment,
    private val calendar: TradeCalendarBean,
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        // Exceptions are caught and replaced by the result HttpErrorHandler builds, so the checks
        // below see a single result type.
        val v = try {
            val map = HashMap<String, Any>()
            // A null exchange sends an empty code instead of failing.
            val contractCode = fragment.exchange?.contractCode ?: ""
            map["code"] = contractCode
            //结束时间
            map["endDate"] = calendar.endDateTime
            map["minSize"] = 1
            // pageSize comes from TradeTimeUtils.totalMinutes for this calendar, so the page size
            // follows the calendar's minute count.
            map["pageSize"] = TradeTimeUtils.totalMinutes(calendar)
            ApiServiceFactory.getService(fragment.mContext).fetchTimeLine(map)
        } catch (e: Throwable) {
            val result = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
            result
        }
        // Only failed results with a nonzero retCode are handled, and errorCode then selects the
        // reaction.
        if (v.retCode != 0) {
            when (v.errorCode) {
                -1 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context).invoke(this)
                }

                400 -> withContext(Dispatchers.Main) {
                    ShowParamError().invoke(this)
                }

                500 -> withContext(Dispatchers.Main) {
                    ShowServerError().invoke(this)
                }

                504 -> {
                    LogUtils.d("TimeLineRequestAction", "断网中，没有网络缓存")
                }

                4000 -> {
                    // Hawk falls back to 1 when nothing is stored, so the message shows unless
                    // another status was saved.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(v).invoke(this)
                        }
                    }
                }

                4001 -> {
                    LogUtils.d("TimeLineRequestAction", "网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.e("TimeLineRequestAction", "IO异常")
                }

                else -> if (v.errorCode != 0) {
                    v.message?.let {
                        withContext(Dispatchers.Main) {
                            ShowMessage(it).invoke(this)
                        }
                    }
                }
            }
        }
        return v
    }
}
