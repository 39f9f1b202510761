/*
 * Fetches position details for the activity's selectedDate through the logged-in API service and
 * always produces a result, even when the call throws. Nonzero error codes are then either handled
 * on the main dispatcher or only logged. The result is returned in every case. Because the class
 * is a suspend function type over CoroutineScope, it can be passed wherever such a block is
 * expected.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Requests the settlement statement for the selected date and reports error codes to the user
class SettlementRequestCoroutine(
    private val context: Context,
    private val activity: HisSettlementStatementActivity,
) : suspend (CoroutineScope) -> HttpResult<PositionDetailsBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<PositionDetailsBean> {
        var result: HttpResult<PositionDetailsBean>
        try {
            val params = JSONObject().apply {
                put("settleDate", activity.selectedDate)
            }
            result = ApiServiceFactory.getLoggedService(activity).getPositionDetails(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", (e.message))
        }
        // UI actions are switched onto Dispatchers.Main, so the request itself can run on another
        // dispatcher.
        if (result?.errorCode != 0) {
            when (result?.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("server error") }
                4000 -> {
                    // The 4000 message is shown only when the stored networkStatus is 1, which is
                    // also the default when nothing is stored.
                    val pn = Hawk.get("networkStatus", 1)
                    if (pn != null && pn == 1) withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(result?.message)
                    }
                }

                // Codes 4001, 4002 and 504 are only logged and never shown.
                4001 -> LogUtils.w("SettlementRequestCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.i("SettlementRequestCoroutine", "IO异常")
                504 -> LogUtils.w("SettlementRequestCoroutine", "断网中，没有网络缓存")
                else -> if (result?.errorCode != 0) result?.message?.let {
                    withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(it) }
                }

            }
        }
        return result
    }
}
