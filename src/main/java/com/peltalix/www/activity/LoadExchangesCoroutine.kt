/*
 * Fetches the exchange list through the logged-in API service and returns it as an HttpResult,
 * with any exception thrown by the call turned into a result by HttpErrorHandler. When retCode is
 * nonzero, errorCode picks the reaction: some codes only log, while others run a UI block on
 * Dispatchers.Main to redirect to login or show a message. The same result is returned whichever
 * branch runs.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadExchangesCoroutine(
    private val context: Context,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> HttpResult<List<ExchangeBean>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<List<ExchangeBean>> {
        var resultExchanges: HttpResult<List<ExchangeBean>>
        // Failures while building the service or making the request both end in the catch, so the
        // checks below get a result object instead of an exception.
        try {
            resultExchanges = ApiServiceFactory.getLoggedService(activity).getExchangeList()
        } catch (e: Throwable) {
            resultExchanges = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
        }

        // A zero retCode skips all handling, and errorCode is read only when retCode is nonzero.
        if (resultExchanges.retCode != 0) {
            when (resultExchanges.errorCode) {
                // not logged in
                -1 -> {
                    // withContext runs the redirect block on the main thread, and this coroutine
                    // suspends until that block finishes.
                    withContext(Dispatchers.Main, LoginRedirect(context))
                }
                504 -> {
                    LogUtils.d("LoadExchangesCoroutine", "断网中，没有网络缓存")
                }
                4002 -> {
                    LogUtils.e("LoadExchangesCoroutine", "IO异常")
                }
                4000 -> {
                    // The default of 1 means the message is shown when no networkStatus has been
                    // stored. Any other stored value suppresses it.
                    val isNetworkConnected: Int? = Hawk.get("networkStatus", 1)
                    if (isNetworkConnected != null && isNetworkConnected == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(resultExchanges))
                    }
                }
                4001 -> {
                    LogUtils.d("LoadExchangesCoroutine", "网络连接超时或者网络连接不可达")
                }
                400 -> {
                    withContext(Dispatchers.Main, ShowParamError())
                }

                500 -> {
                    withContext(Dispatchers.Main, ShowServerError())
                }

                else -> {
                    // A nonzero retCode with errorCode 0, or a null message, ends here with no UI
                    // and no log.
                    if (resultExchanges.errorCode != 0) {
                        resultExchanges.message?.let {
                            withContext(Dispatchers.Main, ShowMessage(it))
                        }
                    }
                }
            }
        }

        return resultExchanges
    }
}
