/*
 * Fetches position details for the activity's trade date and reacts to the result's error code
 * before returning that result. The request runs in the caller's coroutine context. Only the UI
 * reactions switch to Dispatchers.Main: the -1 and 400 codes run the LoginRedirect and
 * ShowParamError blocks there, and other codes show messages there. Codes that only log stay on
 * the current thread.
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

/**
 * The class implements the suspend function type itself, so an instance can be passed wherever a
 * suspend (CoroutineScope) -> HttpResult block is expected. The scope argument is never read.
 */
class PositionDetailsFetcher(private val context: Context, private val activity: ConfirmSettlementStatementActivity) :
    suspend (CoroutineScope) -> HttpResult<PositionDetailsBean> {
    /**
     * Failures never escape: a thrown request becomes the result of HttpErrorHandler.handleException, so
     * the error-code dispatch below always runs and the same result is returned.
     */
    override suspend operator fun invoke(scope: CoroutineScope): HttpResult<PositionDetailsBean> {
        val response = try {
            val params = JSONObject().apply {
                // settleDate is read from the activity at each call, not at construction, so it
                // reflects the activity's current tradeDate.
                put("settleDate", activity.tradeDate)
            }

            ApiServiceFactory.getLoggedService(activity).getPositionDetails(params)
        } catch (t: Throwable) {
            HttpErrorHandler.handleException<PositionDetailsBean>(context, t).apply {
                LogUtils.e("ApiCaller", t.message)
            }

        }

        when (response.errorCode) {
            0 -> {
            }

            -1 -> {
                withContext(Dispatchers.Main, LoginRedirect(context))
            }

            400 -> {
                withContext(Dispatchers.Main, ShowParamError())
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("server error")
                }
            }

            4000 -> {
                // When nothing is stored, the value defaults to 1. The 4000 message therefore
                // shows only while networkStatus is 1, and any other stored value returns early
                // with no message.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != 1) return response
                withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage(response.message)
                }
            }

            4001 -> LogUtils.w("PositionDetailsFetcher", "网络连接超时或者网络连接不可达")
            4002 -> LogUtils.e("PositionDetailsFetcher", "IO异常")
            504 -> LogUtils.w("PositionDetailsFetcher", "断网中，没有网络缓存")
            else -> {
                // A null message shows nothing; for example, errorCode 403 with message "x" shows
                // "x".
                if (response.errorCode != 0) {
                    response.message?.let {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(it)
                        }
                    }
                }
            }
        }

        // Every path except the 4000 early return reaches here and returns the response unchanged.
        return response
    }
}
