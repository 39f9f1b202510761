/*
 * Runs a fingerprint login request as a suspend function value that takes a CoroutineScope and
 * always returns an HttpResult. Any exception from getting the service or making the call becomes
 * a result via HttpErrorHandler. A nonzero errorCode is then matched to a message on the main
 * dispatcher, a log line or a login redirect before the same result is returned.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.UserBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FingerprintLoginRequest(
    private val context: Context,
    private val activity: FingerprintLoginActivity,
    private val jsonParams: JSONObject
) : suspend (CoroutineScope) -> HttpResult<UserBean> {

    /**
     * The scope argument is never read; each branch that touches the UI opens its own withContext
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<UserBean> {
        // Declared as var so that either the try or the catch branch can assign it before it is
        // checked.
        var httpResult: HttpResult<UserBean>
        try {
            val api =ApiServiceFactory.getLoggedService(activity)
            httpResult=  api.fingerprintLogin(jsonParams)
        } catch (throwable: Throwable) {
            httpResult= HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
        }

        // An errorCode of 0 skips all handling and the result is returned untouched.
        if (httpResult.errorCode != 0) {
            when (httpResult.errorCode) {
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val networkStatus = Hawk.get("networkStatus",1)
                    if(networkStatus==1){
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(httpResult.message)
                        }
                    }
                }
                4001 -> {
                    LogUtils.w("FingerprintLoginRequest", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.i("FingerprintLoginRequest", "IO异常")
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("param error")
                    }
                }
                500-> {
                    withContext(Dispatchers.Main) {
                        QuoteFormatUtils.showMessage("server error")
                    }
                }
                -1 -> {
                    withContext(Dispatchers.Main) {
                        // Here this is the CoroutineScope of the withContext block, not the invoke
                        // argument.
                        LoginRedirect(context).invoke(this)
                    }
                }
                504 -> {
                    LogUtils.w("FingerprintLoginRequest", "断网中，没有网络缓存")
                }

                else -> {
                    // For unlisted codes, a null message shows nothing.
                    httpResult.message?.let {
                        withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(it)
                        }
                    }
                }
            }
        }
        // Both success and error results come back, so callers must still check errorCode.
        return httpResult
    }
}
