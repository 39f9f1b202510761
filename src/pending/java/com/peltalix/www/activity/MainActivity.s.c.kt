/*
 * Sends a JSON request through the logged API service and turns any thrown error into a result
 * with HttpErrorHandler, so failures come back as an error code instead of escaping. Non-zero
 * codes then pick a handler: some run a block on the main dispatcher, and others only log.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.fetchResult(context: Context?, json: JSONObject): HttpResult<String> {
    var r: HttpResult<String> = try {
        ApiServiceFactory
            .getLoggedService(this@fetchResult)
            .request(json)
    } catch (t: Throwable) {
        HttpErrorHandler.handleException(context, t).also {
            LogUtils.e("ApiCaller", t.message)
        }
    }
    // Zero means success and skips all handling.
    if (r.errorCode == 0)
        return r
    when (r.errorCode) {
        -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
        400 -> withContext(Dispatchers.Main, ShowParamError())
        500 -> withContext(Dispatchers.Main, ShowServerError())

        504 -> {
            LogUtils.d("MainActivity", "断网中，没有网络缓存")
        }

        4000 -> {
            // The stored "networkStatus" defaults to 1 when absent, so the message is shown unless
            // a different value was saved.
            val f = Hawk.get<Int>("networkStatus", 1)
            if (f == 1) {
                withContext(Dispatchers.Main, ShowResultMessage(r))
            }
        }

        4001 -> {
            LogUtils.d("MainActivity", "网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.i("MainActivity", "IO异常")
        }
        else -> {
            // Codes not listed above show their message only when it is non-null.
            r.message?.let {
                withContext(Dispatchers.Main, ShowMessage(it))
            }
        }
    }
    // Error results are returned too, so callers must check errorCode themselves.
    return r
}
