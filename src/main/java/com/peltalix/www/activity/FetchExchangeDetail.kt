/*
 * Calls addOptional on the logged-in API service with the given params and turns any thrown
 * failure into an HttpResult through HttpErrorHandler, so a result always comes back. A nonzero
 * errorCode is then matched: some codes only log, while others run a UI step on the main
 * dispatcher before the same result is returned.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the contract to the watch-list and reports its error codes, always returning the result to the
 * caller.
 */
class FetchExchangeDetail(
    private val context: Context,
    private val activity: FuturesDetailActivity,
    private val params: JSONObject
) : suspend (CoroutineScope) -> HttpResult<ExchangeBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<ExchangeBean> {
        // call api, handle error
        var result = try {
            ApiServiceFactory.getLoggedService(activity).addOptional(params)
        } catch (e: Throwable) {
            // The converted result carries an error code and goes through the same matching below
            // as a code sent by the server.
            val handled = HttpErrorHandler.handleException<ExchangeBean>(context, e)
            LogUtils.e("ApiCaller", e.message)
            handled
        }

        // handle error code
        if (result.errorCode != 0) {
            // Codes 504, 4001 and 4002 only log on the caller's dispatcher; the other branches
            // switch to Dispatchers.Main before running UI code.
            when (result.errorCode) {
                504 -> LogUtils.w("FetchExchangeDetail", "断网中，没有网络缓存")
                400 -> withContext(Dispatchers.Main) {
                    ShowParamError().invoke(this)
                }

                500 -> withContext(Dispatchers.Main) {
                    ShowServerError().invoke(this)
                }

                4001 -> LogUtils.w("FetchExchangeDetail", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.e("FetchExchangeDetail", "IO异常")
                -1 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context).invoke(this)
                }

                4000 -> {
                    // Hawk returns the default 1 when no networkStatus is stored, so the message
                    // also shows in that case.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result).invoke(this)
                        }
                    }
                }

                else -> {
                    if (result.errorCode != 0)
                        // With a null message nothing is shown, so an unlisted code such as 403
                        // without text stays silent.
                        result.message?.let {
                            withContext(Dispatchers.Main) {
                                ShowMessage(it).invoke(this)
                            }
                        }
                }
            }
        }

        return result
    }
}
