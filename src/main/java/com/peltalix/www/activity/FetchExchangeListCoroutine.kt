/*
 * Fetches the exchange list from the logged-in API service and turns any thrown error into an
 * HttpResult through HttpErrorHandler. For a failed result, the errorCode decides the reaction:
 * some codes show a message on Dispatchers.Main and others are only logged. The result is returned
 * in every case.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchExchangeListCoroutine(
    private val context: Context?,
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> HttpResult<List<ExchangeBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<ExchangeBean>> {
        // This is assigned on both the success path and the catch path, so it is set before the
        // retCode check reads it.
        lateinit var result: HttpResult<List<ExchangeBean>>
        try {
            result = ApiServiceFactory.getLoggedService(activity).getExchangeList()
        } catch (e: Throwable) {
            // Any Throwable becomes a result here, so callers get a value instead of an exception.
            result = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
        }

        // Only a nonzero retCode reaches the errorCode dispatch, so a retCode of 0 skips every
        // branch.
        if (result.retCode != 0) {
            when (result.errorCode) {
                -1 -> {
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                }
                4000 -> {
                    // Hawk returns the default 1 when nothing is stored, so the message appears
                    // unless some other value was saved.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(result.message)
                        }
                    }
                }
                4001 -> {
                    LogUtils.d("FetchExchangeListCoroutine", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.e("FetchExchangeListCoroutine", "IO异常")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                }
                504 -> {
                    LogUtils.d("FetchExchangeListCoroutine", "断网中，没有网络缓存")
                }
                else -> {
                    // An errorCode of 0 or a null message shows nothing. For example, retCode 2
                    // with errorCode 0 returns silently.
                    if (result.errorCode != 0) {
                        val message = result.message
                        if (message != null)
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(message)
                            }
                    }
                }
            }
        }
        return result
    }
}
