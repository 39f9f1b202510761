/*
 * Requests the time-line for a code up to the calendar's endDateTime and reacts to failures before
 * returning the result unchanged. The request sits in a try, and any throwable is turned into an
 * HttpResult, so callers get a result instead of an exception. The also block then branches on
 * errorCode whenever retCode is non-zero. Messages and login screens go through Dispatchers.Main,
 * while the fetch stays on the caller's dispatcher.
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

/**
 * context is used only for error handling and starting login; the API service is built from
 * fragment.hostContext.
 */
class FetchTimeLineTask(
    private val context: Context?,
    private val code: String,
    private val tradeCalendar: TradeCalendarBean,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        return try {
            val params = HashMap<String, Any>()
            params["code"] = code
            params["endDate"] = tradeCalendar.endDateTime
            params["minSize"] = 1
            // Page size is the minute total derived from the calendar.
            params["pageSize"] = TradeTimeUtils.totalMinutes(tradeCalendar)
            ApiServiceFactory.getService(fragment.hostContext).fetchTimeLine(params)
        } catch (throwable: Throwable) {
            // Thrown and returned failures then pass through the same errorCode handling below.
            val baseRet = HttpErrorHandler.handleException<PageListBean<TimeLineBean>>(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
            baseRet
        }.also { baseRet ->
            if (baseRet.retCode != 0) {
                when (baseRet.errorCode) {
                    400 -> {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage("param error")
                        }
                    }
                    4000 -> {
                        // The message shows only when the stored networkStatus is 1; a missing key
                        // defaults to 1, so it shows then too.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(baseRet.message)
                            }
                        }
                    }
                    4001 -> {
                        // Codes 4001, 4002 and 504 are only logged, with no message to the user.
                        LogUtils.w("FetchTimeLineTask", "网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.i("FetchTimeLineTask", "IO异常")
                    }
                    504 -> {
                        LogUtils.w("FetchTimeLineTask", "断网中，没有网络缓存")
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage("server error")
                        }
                    }
                    -1 -> {
                        // Nothing happens with a null context. A null loginCache gives null != 0,
                        // which is true, so with fingerprint login on the fingerprint screen
                        // opens.
                        withContext(Dispatchers.Main) {
                            context?.also {
                                if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
                                    it.startActivity(Intent(it, FingerprintLoginActivity::class.java))
                                } else {
                                    it.startActivity(Intent(it, LoginActivity::class.java))
                                }
                            }
                        }
                    }
                    else -> {
                        // Other codes show the server message only when errorCode is non-zero and
                        // message is not null.
                        if (baseRet.errorCode != 0) {
                            baseRet.message?.also {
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
