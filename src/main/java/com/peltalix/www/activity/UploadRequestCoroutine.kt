/*
 * Runs the log upload as a suspend function that a coroutine builder can invoke, then reacts to
 * the result's error code. The upload goes through the logged-in service from ApiServiceFactory,
 * and any thrown error becomes an HttpResult through HttpErrorHandler, so a result is always
 * produced. Code -1 leads to a login redirect and 0 does nothing. Other codes either log or show a
 * message, and any message is shown on the main dispatcher.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRequestCoroutine(
    private val context: Context,
    private val activity: UploadLogActivity,
    private val part: MultipartBody.Part,
    private val body: RequestBody,
    private val satrtDate: RequestBody
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val result: HttpResult<Any>
        // Catching Throwable means network and parsing failures still yield a result, and its
        // errorCode drives the branches below.
        result = try {
            val service = ApiServiceFactory.getLoggedServiceAlt(activity)
            service.uploadLog(part, body, satrtDate)
        } catch (e: Throwable) {
            val r = HttpErrorHandler.handleException<Any>(context, e)
            LogUtils.e("ApiCaller", e.message)
            r
        }

        val code = result.errorCode
        if (code == -1) {
            withContext(Dispatchers.Main, LoginRedirect(context))
        } else if (code == 0) {
            // ok
        } else {
            when (code) {
                4000 -> {
                    // The 4000 message shows only while the stored networkStatus is 1, and a
                    // missing key defaults to 1.
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(
                            result.message
                        )
                    }
                }
                4001 -> LogUtils.d("UploadRequestCoroutine", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.w("UploadRequestCoroutine", "IO异常")
                500 -> withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("server error") }
                400 -> withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage("param error") }
                504 -> LogUtils.d("UploadRequestCoroutine", "断网中，没有网络缓存")
                else -> {
                    val msg = result.message
                    // Any unlisted nonzero code shows the server's message, unless that message is
                    // null.
                    if (result.errorCode != 0 && msg != null) withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage(
                            msg
                        )
                    }
                }
            }
        }
        // The result is returned whatever the code, so the caller also sees failures.
        return result
    }
}
