/*
 * Builds a modify-order request for the stop-profit or stop-loss of an existing order and sends it
 * through the logged-in API service. The HttpResult is returned to the caller whether the request
 * succeeds or fails. Any exception is turned into an HttpResult by HttpErrorHandler, so a thrown
 * error and a failed response follow the same errorCode dispatch. Depending on the code, that
 * dispatch shows a message on the main thread, opens a login screen, or only writes a log entry.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils

import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the stop-profit / stop-loss order and reports request errors on the main thread.
 */
class PlaceOrderCoroutine(
    private val context: Context?,
    private val placeOrder: Trade3004Bean,
    private val fragment: StopProfitLossFragment,
    private val trigger: Trade3004Bean,
    private val bean: Trade3004Bean
) : suspend (CoroutineScope) -> HttpResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        var exception: HttpResult<Any>
        try {
            var map = JSONObject()
            map["orderId"] = placeOrder.orderId
            // Sends the cached last price of the contract, or 0.0 when no market data is cached
            // for it.
            map["latestPrice"] = (MarketDataCache.getMarketData(placeOrder.contractCode)?.data?.lp) ?: 0.0
            map["timeConditionType"] = placeOrder.timeConditionType.toString()

            // stopType 1 sends only a profit price, with the loss price set to 0. Any other value
            // sends only a loss price and floatLoss.
            if(fragment.stopType==1){
                // A trigger value of exactly 0.0 counts as unset and falls back to bean. For
                // example, trigger 0.0 with bean 1250.5 sends 1250.5.
                map["triggerProfitPrice"] = if(trigger.triggerProfitPrice==0.0) bean.triggerProfitPrice else trigger.triggerProfitPrice
                map["triggerLossPrice"]=0
            }else{
                map["triggerProfitPrice"] = 0
                map["triggerLossPrice"] = if(trigger.triggerLossPrice==0.0) bean.triggerLossPrice else trigger.triggerLossPrice
                if(fragment.isFdzsEnabled)
                    // Sends the raw text of the float-loss field when isFdzsEnabled is set,
                    // otherwise 0.
                    map["floatLoss"]=fragment.binding.etFloatLoss.text.toString()
                else  map["floatLoss"]=0
            }
            map["volume"]=placeOrder.volume
            exception = ApiServiceFactory.getLoggedService(fragment.activityContext).modifyOrder(map)
        } catch (u: Throwable) {
            // Throwables from building the map and from the request both end up here, so exception
            // is always assigned before the check below.
            exception = HttpErrorHandler.handleException(context, u)
            LogUtils.e("ApiCaller", u.message)
        }
        if (exception.errorCode != 0) {
            when (exception.errorCode) {
                // Shows the message only when the networkStatus value stored in Hawk, which
                // defaults to 1, equals 1.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage(exception.message)
                }
                400 -> withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("param error")
                }
                500 -> withContext(Dispatchers.Main) {
                    QuoteFormatUtils.showMessage("server error")
                }
                -1 -> withContext(Dispatchers.Main) {
                    // With fingerprint login, a non-null empty loginCache opens LoginActivity,
                    // while a null or non-empty cache opens FingerprintLoginActivity. A null
                    // context starts nothing.
                    if(isFingerprintLogin){
                        var logins= UserSettings.loginCache
                        if(logins!=null&&logins.size==0)context?.startActivity(Intent(context,LoginActivity::class.java))
                        else context?.startActivity(Intent(context,FingerprintLoginActivity::class.java))
                    }else context?.startActivity(Intent(context,LoginActivity::class.java))
                }

                // The codes 4002, 4001 and 504 are only logged and show nothing to the user.
                4002 -> {
                    LogUtils.e("PlaceOrderCoroutine", "IO异常")
                }
                4001 -> {
                    LogUtils.d("PlaceOrderCoroutine", "网络连接超时或者网络连接不可达")
                }
                504 -> {
                    LogUtils.d("PlaceOrderCoroutine", "断网中，没有网络缓存")
                }
                else -> {
                    // Reached only with a nonzero code, so a message is shown whenever one is
                    // present.
                    if (exception.errorCode != 0) {
                        val message = exception.message
                        if (message != null) withContext(Dispatchers.Main) {
                            QuoteFormatUtils.showMessage(message)
                        }
                    }
                }
            }
        }
        return exception
    }
}
