/*
 * Fetches time-line data for one code up to the trade calendar's end time and reacts to any
 * non-zero retCode by error code. Depending on the code, it redirects to login, shows a toast on
 * the main dispatcher or only logs. The result is returned unchanged in every case, so callers
 * must check retCode themselves.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.toastInUi
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class FetchTimeLineAction(
    private val context: Context?,
    private val code: String,
    private val tradeCalendarBean: TradeCalendarBean,
    private val fragment: DayLineFragment2
) : suspend (CoroutineScope) -> HttpResult<PageListBean<TimeLineBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TimeLineBean>> {
        var httpResult: HttpResult<PageListBean<TimeLineBean>>
        // Any Throwable from building the request or making the call is turned into a result by
        // HttpErrorHandler, so request failures come back as a value, not an exception.
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["code"] = code
            params["endDate"] = tradeCalendarBean.endDateTime
            params["minSize"]=1
            // The page size comes from the calendar through TradeTimeUtils, while minSize is fixed
            // at 1.
            params["pageSize"]=TradeTimeUtils.getPageSize(tradeCalendarBean)
            val mApiService = ApiServiceFactory.getService(fragment.hostContext)
            httpResult = mApiService.fetchTimeLine(params)
        } catch (e: Throwable) {
            httpResult = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
        }
        // Only a failed retCode reaches the error handling below; a successful result goes
        // straight to the return.
        if (httpResult.retCode != 0) {
            val errorCode: Int = httpResult.errorCode
            // An errorCode of -1 starts a login screen using the same rule as
            // ShowLoginOnExpiredAction, where a null loginCache counts as non-empty. Nothing is
            // started when context is null.
            if (errorCode == -1) {
                withContext(Dispatchers.Main) {
                    val isFp = com.peltalix.www.app.isFingerprintLogin
                    val isFingerLogin =
                        isFp && UserSettings.loginCache?.size != 0
                    if (context != null) {
                        context.startActivity(
                            Intent(
                                context, if (isFingerLogin
                                ) FingerprintLoginActivity::class.java
                                else LoginActivity::class.java
                            )
                        )
                    }
                }
            } else if (errorCode == 400) {
                withContext(Dispatchers.Main) {
                   toastInUi("param error")
                }

            } else if (errorCode != 500) {
                // Codes 500, 504, 4000, 4001 and 4002 each have their own branch. Any other
                // non-zero code shows the server message when it is not null.
                if (errorCode != 504) {
                    if (errorCode != 4000) {
                        if (errorCode != 4001) {
                            if (errorCode != 4002) {
                                // A failed retCode paired with an errorCode of 0 falls through
                                // without any message or log.
                                if (httpResult.errorCode != 0) {
                                    val message = httpResult.message
                                    if (message != null) {
                                        withContext(Dispatchers.Main) {
                                            toastInUi(message)
                                        }
                                    }
                                }
                            } else {
                                // 504, 4001 and 4002 are only logged and show nothing to the user.
                                LogUtils.e("FetchTimeLineAction", "IO异常")
                            }
                        } else {
                            LogUtils.i("FetchTimeLineAction", "网络连接超时或者网络连接不可达")
                        }
                    } else {
                        // Hawk returns 1 when networkStatus was never stored, so the 4000 message
                        // is shown by default. It is suppressed only when some other status has
                        // been saved.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                toastInUi(httpResult.message)
                            }
                        }
                    }
                } else {
                    LogUtils.i("FetchTimeLineAction", "断网中，没有网络缓存")
                }
            } else {
                withContext(Dispatchers.Main) {
                    toastInUi("server error")
                }
            }
        }
        // The same object is returned whether it came from the service or from HttpErrorHandler.
        return httpResult

    }
}
