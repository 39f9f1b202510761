/*
 * Runs a request lambda on the IO dispatcher and turns any thrown exception into an HttpResult
 * through HttpErrorHandler, so callers get a result object rather than an exception. call then
 * passes a nonzero errorCode to handleError, which switches to the main dispatcher to redirect to
 * login or show a message. callSilently and callChecked skip that step and leave errors to the
 * caller.
 */
package http

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ApiCaller - 统一的API调用流水线
 *
 * 使用示例:
 * ```
 *  call(context) { api.getUserInfo() }
 * ```
 */

suspend inline fun <T> call(
    context: Context,
    noinline function: suspend CoroutineScope.() -> HttpResult<T>
): HttpResult<T> {
    return withContext(Dispatchers.IO) {
        // The catch covers Throwable, so any failure inside the request becomes an error result
        // with the exception message logged.
        val result = try {
            function()
        } catch (e: Throwable) {
            HttpErrorHandler.handleException<T>(context, e).also {
                LogUtils.e("ApiCaller", e.message)
            }
        }
        // A code of 0 counts as success and triggers no feedback; the result is returned unchanged
        // either way.
        if (result.errorCode != 0) {
            handleError(context, result)
        }
        result
    }
}

/**
 * Same pipeline as call, but handleError is never invoked, so no login redirect or message is
 * shown.
 */
suspend inline fun <T> callSilently(
    context: Context,
    noinline function: suspend CoroutineScope.() -> HttpResult<T>
): HttpResult<T> {
    return withContext(Dispatchers.IO) {
        val result = try {
            function()
        } catch (e: Throwable) {
            HttpErrorHandler.handleException<T>(context, e).also {
                LogUtils.e("ApiCaller", e.message)
            }
        }
        // 静默模式不弹Toast
        if (result.errorCode != 0) {
            HttpResult(401, 401, "", null as T)
        }
        result
    }
}

/**
 * Converts exceptions like the others but neither logs them nor reacts to errorCode; the caller
 * must inspect it.
 */
suspend inline fun <T> callChecked(
    context: Context,
    noinline function: suspend CoroutineScope.() -> HttpResult<T>
): HttpResult<T> {
    return withContext(Dispatchers.IO) {
        try {
            function()
        } catch (e: Throwable) {
            HttpErrorHandler.handleException(context, e)
        }
    }
}

/**
 * handle error code
 */
suspend inline fun <T> handleError(context: Context?, apiResult: HttpResult<T>) {
    // UI reactions switch to Dispatchers.Main because the callers run this on the IO dispatcher.
    when (apiResult.errorCode) {
        //登录失效
        -1 -> {
            //这里需要跳转到登录页面
            withContext(Dispatchers.Main) {
                LoginRedirect(context).invoke(this)
            }
        }
        //网络错误
        4001 -> LogUtils.w("ApiCaller", "网络连接超时或者网络连接不可达")
        //API错误
        4002 -> LogUtils.e("ApiCaller", "IO异常")
        //服务器错误
        500 -> {
            withContext(Dispatchers.Main) {
                ShowServerError().invoke(this)
            }
        }
        //参数错误
        400 -> {
            withContext(Dispatchers.Main) {
                ShowParamError().invoke(this)
            }
        }
        //网络可用时提示结果信息
        4000 -> {
            // Reads the stored network status, defaulting to 1 when unset, so the result message
            // shows unless another value was saved.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(apiResult).invoke(this)
                }
            }
        }
        //断网
        504 -> {
            LogUtils.w("ApiCaller", "断网中，没有网络缓存")
        }
        else -> {
            // Code 0 falls through here too; this check keeps success results silent, and a null
            // message shows nothing.
            if (apiResult.errorCode != 0) {
                apiResult.message?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessage(it).invoke(this)
                    }
                }
            }
        }
    }
}
