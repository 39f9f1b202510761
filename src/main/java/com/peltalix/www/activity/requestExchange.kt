/*
 * Calls the logged-in service's addOptional with the given JSON parameters. Any exception from
 * that call becomes an HttpResult through HttpErrorHandler. A non-zero errorCode is then
 * dispatched: -1 opens a login screen, some codes show a message on the main thread, some only
 * log, and other codes show the server message. The result is returned unchanged on every path.
 */
package com.peltalix.www.activity

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestExchange(
    context: Context?,
    searchActivity: SearchActivity,
    param: JSONObject
): HttpResult<ExchangeBean> {
    // Both branches yield an HttpResult, so from here on it holds either the server reply or the
    // result built from the exception.
    val it = try {
        val markets = ApiServiceFactory.getLoggedService(searchActivity).addOptional(param)
        markets
    } catch (e: Throwable) {
        val caused = HttpErrorHandler.handleException<ExchangeBean>(context, e)
        LogUtils.e("ApiCaller", e.message)
        caused

    }
    // An errorCode of zero skips all handling, and the result is still returned.
    if (it.errorCode != 0) {
        when (it.errorCode) {
            -1 -> {
                // Send the user to the fingerprint login when enabled and cached logins exist
                withContext(Dispatchers.Main) {
                    // A null loginCache also counts as having logins, because null?.isEmpty()
                    // gives null, and null != true is true.
                    val isFingerprintLogin =
                        isFingerprintLogin && UserSettings.loginCache
                            ?.isEmpty() != true
                    if (isFingerprintLogin) {
                        context?.startActivity(
                            Intent(
                                context,
                                FingerprintLoginActivity::class.java
                            )
                        )
                    } else {
                        context?.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }

            }
            4000 -> {
                // A missing networkStatus key defaults to 1, so the message is shown in that case
                // too.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(it.message)
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("server error")
                }
            }
            // These three codes only write to the log and show nothing to the user.
            4002 -> LogUtils.e("requestExchange", "IO异常")
            4001 -> LogUtils.i("requestExchange", "网络连接超时或者网络连接不可达")
            504 -> LogUtils.i("requestExchange", "断网中，没有网络缓存")
            else -> {
                if (it.errorCode != 0) {
                    val message = it.message
                    // A null message shows nothing.
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
    }
    // Callers get this result whether it succeeded or failed and must check errorCode themselves.
    return it
}
