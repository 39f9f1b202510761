/*
 * Sends the given JSON params through the logged-in API service and returns the resulting
 * HttpResult, turning a thrown exception into an error result via HttpErrorHandler. A non-zero
 * errorCode triggers a side effect chosen by code: -1 opens a login screen, some codes show a
 * message and others only log. Screens and messages are switched onto Dispatchers.Main with
 * withContext, so invoke can run on a background dispatcher. The result is returned in every case,
 * so callers still see the errorCode after the side effects.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch data coroutine
 */
class FetchDataCoroutine(
    private val context: Context?,
    private val activity: FuturesDetailActivity,
    private val params: JSONObject
) : suspend (CoroutineScope) -> HttpResult<String> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        // Fetch data from server
        val v = try {
            ApiServiceFactory.getLoggedService(activity).request(params)
        } catch (e1: Throwable) {
            // The handled exception becomes the result, so v holds an HttpResult on both paths and
            // the errorCode checks below also apply to failures.
            val e = HttpErrorHandler.handleException(context, e1)
            LogUtils.e("ApiCaller", e1.message)
            e
        }
        // An errorCode of 0 skips all handling and the result is returned unchanged.
        if (v.errorCode != 0) {
            when (v.errorCode) {
                -1 -> {
                    // Send the user to the login screen, using fingerprint login when enabled and logins are cached
                    withContext(Dispatchers.Main) {
                        if (isFingerprintLogin) {
                            val loginCaches = UserSettings.loginCache
                            // Only a non-null, empty login cache opens the plain login screen; a
                            // null cache or one with entries, such as size 2, opens fingerprint
                            // login.
                            if (loginCaches != null && loginCaches.size == 0) {
                                // With a null context no screen opens, but the result is still
                                // returned.
                                context?.startActivity(Intent(context, LoginActivity::class.java))
                            } else {
                                context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
                            }
                        } else {
                            context?.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    }
                }

                400 -> {
                    // Params error
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                }

                500 -> {
                    // Server error
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                }

                504 -> {
                    // Network error
                    LogUtils.i("FetchDataCoroutine", "断网中，没有网络缓存")
                }

                4000 -> {
                    // Show the result's message only while the stored network status is 1
                    val networkState = Hawk.get("networkStatus", 1)
                    // Hawk returns the default 1 when no status is stored, so the message is also
                    // shown in that case.
                    if (networkState == 1) {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(v.message)
                        }
                    }
                }

                4001 -> {
                    // Timeout error
                    LogUtils.i("FetchDataCoroutine", "网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    // IO error
                    LogUtils.e("FetchDataCoroutine", "IO异常")
                }

                else -> {
                    // Show message from server result
                    if (v.errorCode != 0) {
                        val message = v.message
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
        return v
    }
}
