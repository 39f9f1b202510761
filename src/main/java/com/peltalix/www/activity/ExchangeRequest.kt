/*
 * Builds a suspending block that calls the logged-in exchange endpoint and turns any thrown error
 * into an HttpResult through HttpErrorHandler, logging the exception message. A non-zero errorCode
 * then triggers a reaction: some codes switch to Dispatchers.Main for a UI step, and others are
 * only logged. The result is returned unchanged either way.
 */
package com.peltalix.www.activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The returned lambda does nothing until a coroutine invokes it, and the caller picks the
 * dispatcher; LoadExchange, for example, runs it on IO.
 */
fun ExchangeRequest(context: Context, activity: MainActivity, jsonMap: JSONObject): suspend CoroutineScope.() -> HttpResult<List<ExchangeBean>> =
{
    val result = try
    {
        ApiServiceFactory.getLoggedService(activity).getExchange(jsonMap)
    }
    catch (e: Throwable)
    {
        (HttpErrorHandler.handleException<List<ExchangeBean>>(context, e)).also { LogUtils.e("ApiCaller", e.message) }
    }
    if (result.errorCode != 0) when (result.errorCode)
    {
        -1           -> withContext(Dispatchers.Main, LoginRedirect(context))
        400          -> withContext(Dispatchers.Main, ShowParamError())
        500          -> withContext(Dispatchers.Main, ShowServerError())
        504          -> LogUtils.w("ExchangeRequest", "断网中，没有网络缓存")
        // Code 4000 shows its message only when the stored networkStatus is 1. A missing key
        // defaults to 1, so the message is shown.
        4000         -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main, ShowResultMessage(result))
        4001         -> LogUtils.w("ExchangeRequest", "网络连接超时或者网络连接不可达")
        4002         -> LogUtils.i("ExchangeRequest", "IO异常")
        else         ->
        {
            // Any other non-zero code shows the server message only when it is non-null.
            result.message?.let { withContext(Dispatchers.Main, ShowMessage(it)) }
        }
    }
    result
}
