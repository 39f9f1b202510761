/*
 * Sends a JSON parameter object through the logged service and returns the result, with any thrown
 * error turned into a result by the error handler. A nonzero error code then picks a reaction:
 * helpers that touch the UI run on the main dispatcher, while the 504, 4001 and 4002 codes are
 * only logged. The result is returned unchanged in every case.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调用后台接口
 * string请求
 */
class ApiCallCoroutine(
    private val context: Context,
    private val activity: MainActivity,
    private val parameters: JSONObject
) : suspend (CoroutineScope) -> HttpResult<String> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<String> {
        var v : HttpResult<String> = try {
            val call = ApiServiceFactory.getLoggedService(activity)
            call.request(parameters)
        } catch (e: Throwable) {
            // Failures in building the service or in the request both land here, so the code below
            // always has a result to check.
            val er = HttpErrorHandler.handleException(context, e)
            LogUtils.e("ApiCaller", e.message)
            er
        }
        if (v.errorCode != 0) {
            when (val errorCode = v.errorCode) {
                -1 -> {
                    // Code -1 runs LoginRedirect with the context; it switches to the main thread
                    // because starting an activity is UI work.
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context).invoke(this)
                    }
                }
                400 -> {
                    // 提示:param error
                    withContext(Dispatchers.Main) { ShowParamError().invoke(this) }
                }
                500 -> {
                    // 提示:server error
                    withContext(Dispatchers.Main) { ShowServerError().invoke(this) }
                }
                504 -> {
                    LogUtils.i("ApiCallCoroutine", "断网中，没有网络缓存")
                }
                4000 -> {
                    //如果是有网络情况，则需要将接口服务端返回的错误信息提示出来。
                    //如果是无网络状况，则不需要提示
                    val networkStatus: Int? = Hawk.get("networkStatus", 1) //网络是否连接上
                    // Hawk returns the default 1 when nothing is stored, so an unknown status
                    // counts as connected and the message is shown.
                    if (networkStatus==1) {
                        withContext(Dispatchers.Main) { ShowResultMessage(v).invoke(this) }
                    }
                }
                4001 -> {
                    LogUtils.i("ApiCallCoroutine", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.w("ApiCallCoroutine", "IO异常")
                }
                else -> {
                    // Other codes show the server message only when one is present; a null message
                    // shows nothing.
                    v.message?.let { m -> withContext(Dispatchers.Main) { ShowMessage(m).invoke(this) } }
                }
            }
        }
        return v
    }
}
