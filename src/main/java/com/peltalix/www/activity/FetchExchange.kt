/*
 * Calls the logged-in service with a JSON parameter and turns any thrown error into a failed
 * result. It then reacts to the result's error code and returns the result unchanged. Code -1
 * opens a login screen, several codes show a message on the main thread, and the rest only log.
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

suspend fun fetchExchange(
    transeverFragment: Context?,
    activity: SearchActivity,
    param: JSONObject
): HttpResult<ExchangeBean> {
    val result: HttpResult<ExchangeBean> = try {
        ApiServiceFactory.getLoggedService(activity).removeOptional(param)
    } catch (t: Throwable) {
        // A thrown exception becomes a failed result here instead of propagating, so the
        // error-code handling below also covers failed calls.
        val failed = HttpErrorHandler.handleException<ExchangeBean>(transeverFragment, t)
        LogUtils.e("ApiCaller", t.message)
        failed
    }
    if (result.errorCode != 0) {
        when (result.errorCode) {
            -1 -> withContext(Dispatchers.Main) {
                // Fingerprint login when it is enabled and the login cache is not empty
                if (isFingerprintLogin && UserSettings.loginCache?.size != 0) {
                    // A null loginCache also passes the size check, since null is not equal to 0,
                    // so fingerprint login is picked then too; with a null context no screen
                    // opens.
                    transeverFragment?.startActivity(Intent(transeverFragment, FingerprintLoginActivity::class.java))
                } else {
                    transeverFragment?.startActivity(Intent(transeverFragment, LoginActivity::class.java))
                }
            }
            400 -> withContext(Dispatchers.Main) {
                QuoteFormatUtils.showMessage("param error")
            }
            500 -> withContext(Dispatchers.Main) {
                QuoteFormatUtils.showMessage("server error")
            }
            // Codes 504, 4001 and 4002 only write a log line and show nothing to the user.
            504 -> LogUtils.d("FetchExchange", "\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            4000 -> {
                // The message is only shown while networkStatus is 1 (also the default)
                if (Hawk.get("networkStatus", 1) == 1) {
                    // If networkStatus was never stored, Hawk returns the default 1, so the
                    // message is shown.
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(result.message)
                    }
                }
            }
            4001 -> LogUtils.d("FetchExchange", "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            4002 -> LogUtils.e("FetchExchange", "IO\u5f02\u5e38")
            else -> {
                if (result.errorCode != 0) {
                    val message = result.message
                    // An unlisted nonzero code with a null message shows nothing and logs nothing.
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
    }
    // The same result is returned for every code, so callers must still check errorCode
    // themselves.
    return result
}
