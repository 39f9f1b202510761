/*
 * Fetches the captcha image from the logged API service as a suspend function over a coroutine
 * scope. A thrown call is logged and turned into an error HttpResult by HttpErrorHandler. A
 * non-zero errorCode then picks the reaction: -1 redirects to login; 400 and 500 show error
 * prompts; 4000 shows the result message only when the stored networkStatus is 1; 504, 4001 and
 * 4002 are only logged; any other code shows result.message. UI steps switch to Dispatchers.Main.
 * The result is returned whether or not it failed, so callers must check errorCode before using
 * its data.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.CaptchaImageCodeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取验证码图片
 */
class FetchCaptchaImage(
    private val context: Context?,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> HttpResult<CaptchaImageCodeBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<CaptchaImageCodeBean> {
        // A failed call does not propagate; the handler builds an error result instead, so the
        // code below handles successes and failures the same way.
        val result = runCatching {
            ApiServiceFactory.getLoggedService(activity).getCaptchaImage()
        }.getOrElse { throwable ->
            val result: HttpResult<CaptchaImageCodeBean> = HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
            result
        }

        // Zero means success: nothing is shown and the result passes straight through.
        if (result.errorCode != 0) {
            when (result.errorCode) {
                -1 -> {
                    // 跳转到登录页面
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context).invoke(this)
                    }
                }
                400 -> {
                    // 参数错误
                    withContext(Dispatchers.Main) {
                        ShowParamError().invoke(this)
                    }
                }
                500 -> {
                    // 服务器错误
                    withContext(Dispatchers.Main) {
                        ShowServerError().invoke(this)
                    }
                }
                504 -> {
                    // 断网中，没有网络缓存
                    LogUtils.w("FetchCaptchaImage", "断网中，没有网络缓存")
                }
                4000 -> {
                    // 仅在网络状态为 1 时提示错误消息
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    // Hawk falls back to 1 when no status is stored, so a missing key still shows
                    // the message.
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result).invoke(this)
                        }
                    }
                }
                4001 -> {
                    // 网络连接超时或者网络连接不可达
                    LogUtils.w("FetchCaptchaImage", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    // IO异常
                    LogUtils.i("FetchCaptchaImage", "IO异常")
                }
                else -> {
                    // 显示错误消息
                    val message = result.message
                    // A null message shows nothing for an unknown error code.
                    if (result.errorCode != 0
                        && message != null) {
                        withContext(Dispatchers.Main) {
                            ShowMessage(message).invoke(this)
                        }
                    }
                }
            }
        }
        return result
    }
}
