/*
 * Fetches the time-line points for the fragment's contract over one trade calendar, then reacts to
 * a failed result before returning it. The request ends at the calendar's end time, uses minSize
 * 1, and sets its page size to the calendar's total minutes. A thrown error becomes a result built
 * by HttpErrorHandler, so both paths reach the same check. When retCode is nonzero, errorCode
 * picks the reaction: a login screen, a shown message or a log line. Screen work switches to the
 * main dispatcher.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.TradeTimeUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TimeLineFetch(
    private val context: Context?,
    private val fragment: DayLineFragment,
    private val tradeCalendar: TradeCalendarBean,
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        return try {
            // A missing exchange sends an empty code instead of failing.
            val params = hashMapOf<String, Any>(
                "code" to (fragment.exchange?.contractCode ?: ""),
                "endDate" to tradeCalendar.endDateTime,
                "minSize" to 1,
                "pageSize" to TradeTimeUtils.totalMinutes(tradeCalendar),
            )
            // The service is built from the fragment's mContext, while error handling and
            // navigation use the constructor context.
            val apiService = ApiServiceFactory.getService(fragment.mContext)
            apiService.fetchTimeLine(params)
        } catch (t: Throwable) {
            // This result then goes through the same retCode check below as a server reply.
            HttpErrorHandler.handleException(context, t).also {
                LogUtils.e("ApiCaller", t.message)
            }
        }.also {
            // The result is returned unchanged whichever branch runs.
            if (it.retCode != 0) {
                when (it.errorCode) {
                    -1 -> withContext(Dispatchers.Main) {
                        // Same routing as LoginRouteCheck: a null cache counts as not empty.
                        if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
                            context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                        } else {
                            context?.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    }
                    // A nonzero retCode with errorCode 0 is returned without any reaction.
                    0 -> Unit
                    400 -> withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                    500 -> withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                    // Logged only, with no message shown to the user.
                    504 -> LogUtils.w("TimeLineFetch", "断网中，没有网络缓存")
                    4000 -> {
                        // The message is only shown while the stored network status is 1
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(it.message)
                            }
                        }
                    }
                    // Timeouts and IO errors are only logged, at warn and info levels.
                    4001 -> LogUtils.w("TimeLineFetch", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.i("TimeLineFetch", "IO异常")
                    else -> it.message?.let { message ->
                        withContext(Dispatchers.Main) {
                            // Reached for unlisted codes, and a null message shows nothing.
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
    }
}
