/*
 * Builds a coroutine block that sends params through the logged-in service's addOptional call and
 * returns its HttpResult after reacting to any non-zero errorCode. A thrown request is turned into
 * an error result by HttpErrorHandler, so the block returns a result instead of throwing. Login
 * redirects, error toasts and messages run on Dispatchers.Main. Network-condition codes are only
 * logged.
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

fun ExchangeRequestAction(context: Context?, activity: OptionalContractManagerActivity, params: JSONObject): suspend CoroutineScope.() -> HttpResult<ExchangeBean> = {
    // Any failure of the request is turned into an error result
    var v = try {
        ApiServiceFactory.getLoggedService(activity).addOptional(params)
    } catch (e: Throwable) {
        val error = HttpErrorHandler.handleException<ExchangeBean>(context, e)
        LogUtils.e("ApiCaller", e.message)
        error
    }
    if (v.errorCode != 0) {
        when(v.errorCode){
            -1 -> {
                withContext(Dispatchers.Main) {
                    // Code -1 sends the user to a login screen.
                    LoginRedirect(context).invoke(this)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerError().invoke(this)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamError().invoke(this)
                }
            }
            504 -> {//断网中，没有网络缓存
                LogUtils.w("ExchangeRequestAction", "断网中，没有网络缓存")
            }
            4000 -> {
                // Code 4000 shows the result message only when the stored networkStatus is 1. A
                // missing value defaults to 1, so the message shows then too.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(v).invoke(this)
                    }
                }
            }
            4001 -> {//网络链接超时或者网络链接不可达
                LogUtils.w("ExchangeRequestAction", "网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.i("ExchangeRequestAction", "IO异常")
            }
            else -> {
                // Any other non-zero code shows v.message, and shows nothing when it is null.
                v.message?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessage(it).invoke(this)
                    }
                }
            }
        }
    }
    v
}
