/*
 * Sends a trigger order for an OrderEntity through the logged-in service and returns its
 * HttpResult, turning any thrown error into an error result through HttpErrorHandler. The entity's
 * price goes into the profit or loss trigger field depending on the order direction and which side
 * of the latest price it lies on. After the call, code -1 leads to a login redirect, and other
 * non-zero codes show a message on the main thread or only log a warning.
 */
package com.peltalix.www.fragment

import android.content.Context
import base.BaseBindingFragment
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

internal suspend fun BaseBindingFragment<*>.placeOrderCoroutine(
    context: Context,
    quote: QuoteBean,
    entity: OrderEntity,
    volume: Double?
): HttpResult<Any> {
    val response = try {
        val json = JSONObject()
        json["contractId"] = quote.cd
        json["direction"] = entity.direction
        json["latestPrice"] = quote.lp
        json["timeConditionType"] = 2
        // A non-null volume argument overrides the entity's own volume.
        json["volume"] = volume ?: entity.volume
        json["timeConditionType"] = 2
        json["floatLoss"] = 0
        // For direction "S", a price below the latest price is the profit trigger, and at or above
        // it the loss trigger. For example, lp 100 with price 95 sets triggerProfitPrice 95 and
        // triggerLossPrice 0.
        if (entity.direction == "S") {
            if (entity.price < quote.lp) {
                json["triggerProfitPrice"] = entity.price
                json["triggerLossPrice"] = 0
            } else {
                json["triggerProfitPrice"] = 0
                json["triggerLossPrice"] = entity.price
            }
        } else {
            // Any other direction is mirrored: above the latest price is profit, and at or below
            // it is loss. For example, lp 100 with price 105 sets triggerProfitPrice 105.
            if (entity.price > quote.lp) {
                json["triggerProfitPrice"] = entity.price
                json["triggerLossPrice"] = 0
            } else {
                json["triggerProfitPrice"] = 0
                json["triggerLossPrice"] = entity.price
            }
        }
        // Built inside the try, so a failure to get the service is also turned into an error
        // result.
        val service = ApiServiceFactory.getLoggedService(hostContext)
        service.submitOrder(json)
    } catch (t: Throwable) {
        // 失败
        val errorResponse = HttpErrorHandler.handleException<Any>(context, t)
        // 打印错误信息
        LogUtils.e("ApiCaller", t.message)
        errorResponse
    }

    // 成功
    if (response.errorCode == 0) return response

    // Returns straight after the redirect, so the code switch below never sees -1.
    if (response.errorCode == -1) {
        withContext(Dispatchers.Main) {
            LoginRedirect(context).invoke(this)
        }
        return response
    }
    when (response.errorCode) {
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
            LogUtils.w("PlaceOrderCoroutine", "断网中，没有网络缓存")
        }

        4000 -> {
            // Defaults to 1 when nothing is stored, so a missing status counts as online and the
            // message shows.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(response).invoke(this)
                }
            }
        }

        4001 -> {
            LogUtils.w("PlaceOrderCoroutine", "网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.w("PlaceOrderCoroutine", "IO异常")
        }

        else -> {
            if (response.errorCode != 0) {
                response.message?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessage(it).invoke(this)
                    }
                }
            }
        }
    }
    return response
}
