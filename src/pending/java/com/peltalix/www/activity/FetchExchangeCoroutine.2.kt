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

/**
 * Runs the exchange request and shows any non-zero error code's message on the main thread; the
 * result is returned for every code.
 */
class FetchExchangeCoroutine(
    private val context: Context,
    private val activity: FuturesDetailActivity,
    private val request: com.alibaba.fastjson.JSONObject
) : suspend (CoroutineScope) -> HttpResult<ExchangeBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<ExchangeBean> {
        val v: HttpResult<ExchangeBean> = try {
            ApiServiceFactory.getLoggedService(activity).getExchangeDetail(request)
        } catch (e: Throwable) {
            // A thrown exception becomes an error result through HttpErrorHandler, so the code
            // checks below also cover network failures.
            HttpErrorHandler.handleException(context, e).also {
                LogUtils.e("ApiCaller", e.message)
            }
        }

        when (v.errorCode) {
            0 -> return v
            -1 -> {
                // -1 sends the user to login; UI work must run on Dispatchers.Main.
                withContext(Dispatchers.Main, LoginRedirect(context))
                return v
            }
            400 -> {
                withContext(Dispatchers.Main, ShowParamError())
                return v
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("server error")
                }
                return v
            }
            504 -> {
                LogUtils.d("FetchExchangeCoroutine", "断网中，没有网络缓存")
                return v
            }
            4000 -> {
                // Only show the message when the stored network status is 1
                val networkStatus = Hawk.get("networkStatus", 1)
                // The stored status defaults to 1, so the message is also shown when no status was
                // ever saved.
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(v.message)
                    }
                }
                return v
            }
            // 4001 and 4002 only log and fall through to the final return, with no message shown.
            4001 -> {
                LogUtils.d("FetchExchangeCoroutine", "网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.e("FetchExchangeCoroutine", "IO异常")
            }
            else -> {
                // This check always passes here, since code 0 is handled above; a null message
                // shows nothing.
                if (v.errorCode != 0) {
                    v.message?.let { message ->
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
                return v
            }
        }
        return v
    }
}
