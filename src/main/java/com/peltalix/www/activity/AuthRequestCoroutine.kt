package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.AuthBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Requests the auth info and reports any error code on the main thread.
class AuthRequestCoroutine(private val context: Context,private val activity: AuthActivity) :
    suspend (CoroutineScope) -> HttpResult<AuthBean> {
    /**
     * Fetches the auth result on the caller's dispatcher and switches to Dispatchers.Main only for
     * the UI callbacks, so it can run from a background scope.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<AuthBean> {
        // Any exception from the request is turned into an HttpResult by HttpErrorHandler, so the
        // code below always has an errorCode to branch on.
        val result = try {
            ApiServiceFactory.getLoggedService(activity).requestAuth()

        } catch (t: Throwable) {
            val httpResult = HttpErrorHandler.handleException<AuthBean>(context, t)
            LogUtils.e("ApiCaller", t.message)
            httpResult
        }
        // An errorCode of 0 skips all handling and the result is returned unchanged.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                4000 -> {
                    // Reads the stored "networkStatus" flag, defaulting to 1 when nothing is
                    // stored, so the message shows unless another value was saved.
                    val networkStatus:Int? = Hawk.get("networkStatus", 1)
                    networkStatus?.let {
                        if (it == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(result))
                        }
                    }
                }

                // Codes 4001, 4002 and 504 are only logged, with nothing shown to the user.
                4001 -> {
                    LogUtils.w("AuthRequestCoroutine", "网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.i("AuthRequestCoroutine", "IO异常")
                }

                504 -> LogUtils.w("AuthRequestCoroutine", "断网中，没有网络缓存")
                else -> {
                    if (result.errorCode != 0) {
                        // Any other nonzero code shows the result's message, but only when it is
                        // non-null.
                        result.message?.let {
                            withContext(Dispatchers.Main, ShowMessage(it))
                        }
                    }
                }
            }
        }
        // Error results are returned too, so the caller must still check errorCode.
        return result
    }
}
