/*
 * Loads a page of time line entries for a futures kline fragment and reacts to failed responses.
 * fetch runs request, which takes the service and parameters from the fragment, and any thrown
 * exception is turned into an error result by HttpErrorHandler, so callers get an HttpResult
 * rather than an exception. handleResult then checks that result, shows feedback on the main
 * dispatcher or writes a log, and returns the same object unchanged. The nested objects wrap login
 * navigation and message display as suspend calls.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.isFingerprintLogin
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PageListBean
import com.peltalix.www.bean.TimeLineBean
import com.peltalix.www.app.UserSettings
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage

internal object FetchPageLambda {

    suspend fun fetch(context: Context, fragment: FuturesKlineFragment): HttpResult<PageListBean<TimeLineBean>> {
        val result = try {
            request(fragment)
        } catch (throwable: Throwable) {
            // The handler turns the failure into a result, so handleResult still runs and can show
            // the matching feedback.
            val errorResult = HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
            errorResult
        }
        return handleResult(context, result)
    }

    private suspend fun request(fragment: FuturesKlineFragment): HttpResult<PageListBean<TimeLineBean>> {
        val service = ApiServiceFactory.getService(fragment.currentContext())
        val params = fragment.getRequestParams()
        // pageSize is set after the fragment fills the map, replacing any value it put there, so
        // every request sends 500.
        params["pageSize"] = Integer.valueOf(500)
        // Every request type value, including unlisted ones, reaches fetchTimeLine with the same
        // parameters.
        return when (fragment.getRequestType().type) {
            1 -> service.fetchTimeLine(params)
            2,
            3 -> service.fetchTimeLine(params)
            4 -> service.fetchTimeLine(params)
            5 -> service.fetchTimeLine(params)
            6 -> service.fetchTimeLine(params)
            else -> service.fetchTimeLine(params)
        }
    }

    private suspend fun handleResult(
        context: Context,
        result: HttpResult<PageListBean<TimeLineBean>>
    ): HttpResult<PageListBean<TimeLineBean>> {
        // Only a non-zero retCode is examined, and errorCode then picks the reaction; the result
        // is returned unchanged in every case.
        if (result.retCode != 0) {
            when (result.errorCode) {
                -1 -> {
                    // UI work runs under Dispatchers.Main, and this coroutine waits for it to
                    // finish before returning the result.
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context).invoke(this)
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ShowParamError().invoke(this)
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerError().invoke(this)
                    }
                }
                // Codes 504, 4001 and 4002 only write a log entry and show nothing to the user.
                504 -> {
                    LogUtils.i("FetchPageLambda", "断网中，没有网络缓存")
                }
                4001 -> {
                    LogUtils.i("FetchPageLambda", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.e("FetchPageLambda", "IO异常")
                }
                // If no networkStatus is stored, Hawk returns the default 1, so the message is
                // shown.
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result).invoke(this)
                        }
                    }
                }
                else -> {
                    // A zero errorCode or a null message shows nothing; any other code that
                    // carries text, for example 403 with a message, shows that text.
                    if (result.errorCode != 0) {
                        result.message?.let { message ->
                            withContext(Dispatchers.Main) {
                                ShowMessage(message).invoke(this)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Starts the fingerprint login screen when the fingerprint flag is set and the cached account
     * list is null or non-empty. An empty list, or the flag being off, falls through to the
     * regular login screen, and a null context starts nothing.
     */
    internal object LaunchLoginLambda {
        internal suspend fun invoke(context: Context?) {
            if (isFingerprintLogin) {
                val accounts = UserSettings.loginCache
                if (accounts == null || accounts.size != 0) {
                    context?.startActivity(
                        Intent(
                            context,
                            FingerprintLoginActivity::class.java
                        )
                    )
                    return
                }
            }

            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * This object and the three after it each pass a fixed text, the result's message or the given
     * string to QuoteFormatUtils.showMessage.
     */
    internal object ShowParamErrorLambda {
        internal suspend fun invoke() {
            QuoteFormatUtils.showMessage("param error")
        }
    }

    internal object ShowResultMessageLambda {
        internal suspend fun invoke(result: HttpResult<*>) {
            QuoteFormatUtils.showMessage(result.message)
        }
    }

    internal object ShowServerErrorLambda {
        internal suspend fun invoke() {
            QuoteFormatUtils.showMessage("server error")
        }
    }

    internal object ShowTextLambda {
        internal suspend fun invoke(message: String) {
            QuoteFormatUtils.showMessage(message)
        }
    }
}
