/*
 * Sends the add-optional request through the logged-in API service, turns any thrown error into an
 * HttpResult, then reacts to a nonzero error code. User messages and the login redirect are
 * switched to the Main dispatcher, while some codes are only logged. The result is returned
 * unchanged whatever the code.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeRequestCaller(
    private val context: Context?,
    private val fragment: MarketQuoteFragment,
    private val request: JSONObject
) : suspend (CoroutineScope) -> HttpResult<ExchangeBean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<ExchangeBean> {
        // The try expression yields either the service result or the converted error result, and
        // the also block then inspects whichever one it is.
        return try {
            // If the fragment is not attached, requireContext throws inside the try, so that case
            // also becomes an error result.
            ApiServiceFactory.getLoggedService(fragment.requireContext()).addOptional(request)
        } catch (e: Throwable) {
            // 将异常转化为一个异常的HttpResult数据
            HttpErrorHandler.handleException<ExchangeBean>(context, e)
                .also { LogUtils.e("ApiCaller", e.message) }
        }.also {
            // Error code 0 skips all handling.
            if (it.errorCode != 0) {
                // Code -1 runs LoginRedirect on Main with the possibly null context.
                when (it.errorCode) {
                    -1 -> {
                        //如果设备开启指纹登录并且之前有成功登录过-就以指纹登录登录身份。否则重新登录
                        withContext(Dispatchers.Main, LoginRedirect(context))
                    }
                    400 -> {
                        withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("param error") }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("server error") }
                    }
                    // Codes 504, 4001 and 4002 are only logged and show nothing.
                    504 -> LogUtils.d("ExchangeRequestCaller", "断网中，没有网络缓存")
                    4000 -> {
                        // The Hawk value "networkStatus" defaults to 1 when absent, and the
                        // message is shown only while it equals 1.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(it.message) }
                        }
                    }
                    4001 -> LogUtils.d("ExchangeRequestCaller", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.e("ExchangeRequestCaller", "IO异常")
                    else -> {
                        if (it.errorCode != 0) {
                            val message = it.message
                            // A null message shows nothing.
                            if (message != null) {
                                withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(message) }
                            }
                        }
                    }
                }
            }
        }
    }
}
