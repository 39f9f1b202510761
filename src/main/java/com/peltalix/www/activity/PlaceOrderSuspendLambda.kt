/*
 * Builds and submits a condition order from the values currently shown in the activity's condition
 * popup, and maps the response code to UI feedback. The class is a suspend function object, so a
 * coroutine caller invokes it and receives the HttpResult. A non-blank orderId switches both the
 * request keys and the endpoint from adding to modifying. Every UI reaction runs on
 * Dispatchers.Main via withContext, while the request itself runs in the caller's context.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class PlaceOrderSuspendLambda (
    private val context: Context,
    private val orderId: String,
    private val activity: ConditionTriggeredOrderActivity
) : suspend (CoroutineScope) -> HttpResult<Trade3003Bean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Trade3003Bean> {
        // Any Throwable from building the map or from the call becomes an HttpResult through
        // HttpErrorHandler, so the error handling below always receives a result with a code.
        val result = try {
            val paramMap = HashMap<String, Any?>()
            // A blank orderId means a new order identified by the contract; otherwise the existing
            // order is targeted, matching the endpoint choice at the bottom.
            if (orderId.isNotBlank()) {
                paramMap["orderId"] = orderId
            } else {
                paramMap["contractId"] = activity.contractCode
            }

            paramMap["dealControlCondition"] = 2
            paramMap["dealLossPoint"] = 0
            paramMap["dealLossTriggerPrice"] = activity.conditionPopWindow.binding.fieldText10.text.toString()
            paramMap["dealOrderType"] = "M"
            paramMap["dealOrderVolume"] = activity.conditionPopWindow.binding.fieldText8.text.toString()
            paramMap["dealProfitPoint"] = 0
            paramMap["dealProfitTriggerPrice"] = activity.conditionPopWindow.binding.fieldText12.text.toString()
            // Any timeConditionType other than 0 is sent as 2; the same mapping is repeated for
            // timeConditionType below.
            paramMap["dealTimeConditionType"] = if(activity.conditionPopWindow.timeConditionType == 0) 0 else 2
            paramMap["dealTriggerConditionType"] = activity.conditionPopWindow.conditionCode
            // toggleState 1 sends "B", and any other value sends "S". The same flag chooses the
            // sign of the price offset in case 2.
            paramMap["direction"] = if(activity.conditionPopWindow.toggleState == 1) "B" else "S"

            when(activity.currentDecimal){
                0 ->{
                    paramMap["orderPrice"] = activity.conditionPopWindow.binding.fieldInput6.text.toString()
                }

                1 ->{
                    paramMap["orderPrice"] = activity.conditionPopWindow.binding.fieldInput6.text.toString()
                }

                // Shifts the entered price by tickSize times the product's overPrice: with price
                // 100, tickSize 0.5 and overPrice 3, the buy side gives 101.5 and the sell side
                // 98.5. The result is sent as a Double, whereas cases 0 and 1 send the raw text.
                2 ->{
                    val exchangeBean1 = ExchangeCache[activity.contractCode + "0"]
                    val productCode = exchangeBean1?.productCode ?: ""
                    val productBean = ProductIndexCache.getProductIndex(productCode)
                    /**
                    当交易方向为买时：下单价格+最小变动价位*超价点数
                    当交易方向为卖时：下单价格-最小变动价位*超价点数
                     */
                    if(activity.conditionPopWindow.toggleState == 1){
                        val exchangeBean = ExchangeCache[activity.contractCode + "0"]
                        exchangeBean?.let {
                            paramMap["orderPrice"] = BigDecimal(activity.conditionPopWindow.binding.fieldInput6.text.toString()).add(BigDecimal(it.tickSize).multiply(
                                BigDecimal.valueOf(productBean.overPrice.toLong())
                            )).toDouble()
                        }
                    }else{
                        val exchangeBean = ExchangeCache[activity.contractCode + "0"]
                        exchangeBean?.let{
                            paramMap["orderPrice"] = BigDecimal(activity.conditionPopWindow.binding.fieldInput6.text.toString()).subtract(BigDecimal(it.tickSize).multiply(
                                BigDecimal.valueOf(productBean.overPrice.toLong())
                            )).toDouble()
                        }
                    }
                }
                else -> {
                    // Only this branch reads fieldInput1; all other cases price from fieldInput6.
                    paramMap["orderPrice"] = activity.conditionPopWindow.binding.fieldInput1.text.toString()
                }
            }

            paramMap["orderType"] = if(activity.currentDecimal == 0) "M" else "L"
            paramMap["timeConditionType"] = if(activity.conditionPopWindow.timeConditionType == 0) 0 else 2
            paramMap["triggerCondition"] = activity.conditionPopWindow.compareOperator
            paramMap["triggerConditionType"] = "N"
            // triggerPrice reads the same fieldInput6 text used as the base order price in cases 0
            // to 2.
            paramMap["triggerPrice"] = activity.conditionPopWindow.binding.fieldInput6.text.toString()
            paramMap["volume"] = activity.conditionPopWindow.binding.fieldText8.text.toString()

            if (orderId.isNotBlank()) {
                // 修改委托
                ApiServiceFactory.getLoggedService(activity).modifyConditionOrder(paramMap)
            } else {
                ApiServiceFactory.getLoggedService(activity).addConditionOrder(paramMap)
            }
        } catch (t: Throwable) {
            val error = HttpErrorHandler.handleException<Trade3003Bean>(context, t)
            LogUtils.e("ApiCaller", t.message)
            error
        }
        // On success no UI feedback is shown.
        if (result.errorCode == 0) return result

        when (result.errorCode) {
            -1 -> { // 认证错误
                // Redirects to login on the main thread and returns at once.
                withContext(Dispatchers.Main, LoginRedirect(context))
                return result
            }
            400 -> { // 参数错误
                withContext(Dispatchers.Main, ShowParamError())
            }
            500 -> { // 服务错误
                withContext(Dispatchers.Main, ShowServerError())
            }
            504 -> { // 断网错误
                LogUtils.w("PlaceOrderSuspendLambda", "断网中，没有网络缓存")
            }
            4000 -> {
                // The message is shown only when the "networkStatus" value is 1; when it is unset,
                // Hawk returns the default of 1.
                if(Hawk.get("networkStatus", 1) == 1){
                    withContext(Dispatchers.Main, ShowResultMessage(result))
                }
            }
            4001 -> { // 网络连接超时或者网络连接不可达
                LogUtils.w("PlaceOrderSuspendLambda", "网络连接超时或者网络连接不可达")
            }
            4002 -> { // IO异常
                LogUtils.e("PlaceOrderSuspendLambda", "IO异常")
            }
            else -> {
                if (result.errorCode != 0) {
                    // For unlisted codes, a toast-like message appears only if the server supplied
                    // a non-null message.
                    result.message?.let {
                        withContext(Dispatchers.Main, ShowMessage(it))
                    }
                }
            }
        }
        // Every non-zero path, including those that only log, still returns the result so the
        // caller can inspect errorCode.
        return result
    }
}
