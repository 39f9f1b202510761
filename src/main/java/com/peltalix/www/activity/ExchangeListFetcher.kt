/*
 * Sends the supplied JSON map through the logged-in service's removeOptional call, then reacts to
 * the result's error code. Thrown errors become a result via HttpErrorHandler, so every outcome
 * reaches the same code switch. User feedback runs on Dispatchers.Main, while codes 504, 4001 and
 * 4002 are only logged. Because the class is a suspend function type, callers invoke it like a
 * lambda.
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

class ExchangeListFetcher(
    private val context: Context,
    private val activity: OptionalContractManagerActivity,
    private val jsonMap: JSONObject
) : suspend (CoroutineScope) -> HttpResult<ExchangeBean> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<ExchangeBean> {
        // 调用接口
        val exchangeList: HttpResult<ExchangeBean> = try {
            val apiService = ApiServiceFactory.getLoggedService(activity)
            apiService.removeOptional(jsonMap)
        } catch (e: Throwable) {
            // Converts the failure into an HttpResult so the error-code handling below still runs;
            // the exception message is logged under the tag ApiCaller.
            HttpErrorHandler.handleException<ExchangeBean>(context, e).also {
                LogUtils.e("ApiCaller", e.message)
            }
        }
        // 错误码检测 -------
        when (exchangeList.errorCode) {
            0 -> {
                // 成功，无需提示
            }
            400 -> {
                // UI feedback must run on the main thread; withContext suspends this coroutine
                // until it finishes.
                withContext(Dispatchers.Main) {
                    ShowParamError().invoke(this)
                }
            }
            500 -> {
                // 服务器错误提示
                withContext(Dispatchers.Main) {
                    ShowServerError().invoke(this)
                }
            }
            -1 -> {
                // 登录信息失效，跳转登录页
                withContext(Dispatchers.Main, LoginRedirect(context))
            }
            504 -> {
                LogUtils.w("ExchangeListFetcher", "断网中，没有网络缓存")
            }
            4001 -> {
                LogUtils.w("ExchangeListFetcher", "网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.e("ExchangeListFetcher", "IO异常")
            }
            4000 -> {
                // A missing stored value defaults to 1, so the message is shown unless
                // networkStatus was saved as something else.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(exchangeList).invoke(this)
                    }
                }
            }
            else -> {
                // 其他错误码，有消息时提示
                val message = exchangeList.message
                // A null message means nothing is shown for unlisted codes.
                if (exchangeList.errorCode != 0
                    && message != null
                ) {
                    withContext(Dispatchers.Main) {
                        ShowMessage(message).invoke(this)
                    }
                }
            }
        }
        // The result is returned as is in every branch, including results built from caught
        // exceptions.
        return exchangeList
    }
}
