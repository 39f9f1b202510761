/*
 * Cancels a condition order by its id through the logged-in API service, then reacts to the
 * result's error code and returns that same result. A thrown exception is first turned into an
 * error result by HttpErrorHandler, so the reaction runs on one HttpResult either way. Codes -1,
 * 400, 500 and 4000 open login or show a message on the main thread. Codes 4001, 4002 and 504 are
 * only logged, and any other nonzero code shows the result's own message when it has one.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.LoginRedirect

/**
 * 按订单 ID 请求接口，并根据错误码提示信息或跳转登录。
 */
class OrderApiCall(
    private val context: Context,
    private val entity: OrderEntity,
    private val fragment: FuturesKlineFragment
) : suspend (CoroutineScope) -> HttpResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        return try {
            val queries = HashMap<String, Any?>()
            queries["orderId"] = entity.id
            // The service is built from the fragment's hostContext; the constructor context serves
            // only error handling, the login redirect and the message display.
            val loggedService = ApiServiceFactory.getLoggedService(fragment.hostContext)
            loggedService.cancelConditionOrder(queries)
        } catch (e: Throwable) {
            // Any failure, including one while building the service, becomes an error result
            // instead of leaving this call.
            val errorResult = HttpErrorHandler.handleException<Any>(context, e)
            LogUtils.e("ApiCaller", e.message)
            errorResult
        }.also {
            when (it.errorCode) {
                0 -> {
                }
                -1 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context).invoke(this)
                    }
                }
                4000 -> {
                    // A missing key reads as 1, so the message shows unless some other network
                    // status has been stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(it).invoke(this)
                        }
                    }
                }
                4001 -> {
                    LogUtils.w("OrderApiCall", "网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.e("OrderApiCall", "IO异常")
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
                504 -> {
                    LogUtils.w("OrderApiCall", "断网中，没有网络缓存")
                }
                else -> {
                    if (it.errorCode != 0) {
                        val message = it.message
                        // A null message shows nothing; for example, code 403 with no message just
                        // returns the result.
                        if (message != null) {
                            withContext(Dispatchers.Main) {
                                QuoteFormatUtils.showMessage(message)
                            }
                        }
                    }
                }
            }
        }
    }
}
