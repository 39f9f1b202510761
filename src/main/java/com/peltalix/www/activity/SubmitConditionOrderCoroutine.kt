/*
 * Builds a conditional futures order from the fields of a condition-order popup, records it in the
 * local trade log, and sends it to the server as either a new order or a modification. The class
 * is a suspend function value whose invoke does all the work in order: it derives the log entry,
 * stores it, assembles the request map, and then calls add or modify. Any exception becomes an
 * HttpResult through HttpErrorHandler. The result's error code then chooses a main-thread UI
 * reaction or a log line, and the result is returned either way.
 */
package com.peltalix.www.activity

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.TradeLogBean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * A blank orderId makes a new order keyed by contractId, and any other value modifies that order.
 * The context is used for error conversion and the login redirect.
 */
class SubmitConditionOrderCoroutine(
    private val context: Context,
    private val conditionOrderActivity: ConditionOrderActivity,
    private val orderId: String
) : suspend (CoroutineScope) -> HttpResult<Trade3003Bean> {

    /**
     * The price is read from the popup twice, once for the log entry and once for the request, and
     * the same mode rules apply both times.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Trade3003Bean> {
        var result: HttpResult<Trade3003Bean>
        try {
            val params = HashMap<String, Any>()
            val logBean = TradeLogBean.LogBean(6)
            logBean.productType = "ML_COMMODITY_TYPE_FUTURES"
            logBean.account = UserSettings.loginName
            // Modes 0 and 1 log the typed price as entered. Mode 2 logs a price shifted by a
            // number of ticks, and any other mode leaves tradePrice unset in the log.
            when (conditionOrderActivity.quantity) {
                0 -> {
                    logBean.tradePrice = (conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                }

                1 -> {
                    logBean.tradePrice = (conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                }

                2 -> {
                    // The cache key is the contract code with "0" appended. If there is no entry,
                    // an empty product code is passed to ProductIndexCache.
                    val exchange =
                        ExchangeCache[conditionOrderActivity.contractCode + "0"]
                    val productCode = exchange?.productCode ?: ""
                    val productIndex = ProductIndexCache.getProductIndex(productCode)
                    // toggleState 1 is the buy side (it maps to direction "B" below), so buys add
                    // the offset and sells subtract it. For example, with a typed price of 100.5,
                    // a tickSize of "0.5" and overPrice 2, a buy gives 100.5 + 0.5 × 2 = 101.5 and
                    // a sell gives 99.5.
                    if (conditionOrderActivity.conditionPopWindow.toggleState == 1) {
                        val detailBean =
                            ExchangeCache[conditionOrderActivity.contractCode + "0"]
                        // Without a detail entry, tradePrice stays unset but the log is still
                        // written.
                        if (detailBean != null) {
                            // BigDecimal(String) throws NumberFormatException on empty or
                            // non-numeric text. The catch block below then handles it, so nothing
                            // is logged or sent.
                            val orderPrice = BigDecimal(conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                                .add(
                                    BigDecimal(
                                        detailBean.tickSize
                                    ) * BigDecimal.valueOf(
                                        productIndex.overPrice.toLong()
                                    )
                                ).toDouble()
                            logBean.tradePrice = (orderPrice.toString())
                        }
                    } else {
                        val detailBean =
                            ExchangeCache[conditionOrderActivity.contractCode + "0"]
                        if (detailBean != null) {
                            val orderPrice = BigDecimal(conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                                .subtract(
                                    BigDecimal(
                                        detailBean.tickSize
                                    ) * BigDecimal.valueOf(
                                        productIndex.overPrice.toLong()
                                    )
                                ).toDouble()
                            logBean.tradePrice = (orderPrice.toString())
                        }
                    }
                }
            }
            logBean.priceType = (conditionOrderActivity.getString(R.string.s_sj))
            // The trigger price and the base price for modes 1 and 2 come from the same field.
            logBean.triggerPrice = (conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
            logBean.direction = (if (conditionOrderActivity.conditionPopWindow.toggleState == 1) conditionOrderActivity.getString(R.string.s_mr) else conditionOrderActivity.getString(R.string.s_mc1))
            logBean.contractCode = (conditionOrderActivity.contractCode)
            logBean.volume = (conditionOrderActivity.conditionPopWindow.binding.fieldText8.text.toString())
            logBean.conditionType = (
                if (conditionOrderActivity.conditionPopWindow.timeConditionType == 0) conditionOrderActivity.getString(
                    R.string.s_dqgzr
                ) else conditionOrderActivity.getString(R.string.s_yjyx)
            )
            logBean.stopProfit = (conditionOrderActivity.conditionPopWindow.binding.fieldText12.text.toString())
            logBean.stopLoss = (conditionOrderActivity.conditionPopWindow.binding.fieldText10.text.toString())
            logBean.time = (DateUtils.currentTime())
            // Only one of orderId and contractId goes into the request.
            if (orderId.isNotBlank()) {
                logBean.content = (conditionOrderActivity.getString(R.string.condition_order_modify) + ":")
                params["orderId"] = orderId
            } else {
                logBean.content = (conditionOrderActivity.getString(R.string.condition_order_add) + ":")
                params["contractId"] = conditionOrderActivity.contractCode
            }
            val tradeLogBean = TradeLogBean(DateUtils.currentDate(), logBean)
            // The log entry is stored before the request is sent, so it remains even when the call
            // fails.
            TradeLogStore.addLog(UserSettings.loginName, tradeLogBean)
            // These deal fields are fixed, while the stop-loss and take-profit trigger prices come
            // from fieldText10 and fieldText12.
            params["dealControlCondition"] = 2
            params["dealLossPoint"] = 0
            params["dealLossTriggerPrice"] = conditionOrderActivity.conditionPopWindow.binding.fieldText10.text.toString()
            params["dealOrderType"] = "M"
            params["dealOrderVolume"] = conditionOrderActivity.conditionPopWindow.binding.fieldText8.text.toString()
            params["dealProfitPoint"] = 0
            params["dealProfitTriggerPrice"] = conditionOrderActivity.conditionPopWindow.binding.fieldText12.text.toString()
            // A time condition of 0 is sent as 0 and any other value as 2, which is the same
            // mapping used for timeConditionType below.
            params["dealTimeConditionType"] = if (conditionOrderActivity.conditionPopWindow.timeConditionType == 0) 0 else 2
            params["dealTriggerConditionType"] =
                conditionOrderActivity.conditionPopWindow.conditionCode
            params["direction"] =
                if (conditionOrderActivity.conditionPopWindow.toggleState == 1) "B" else "S"
            // This repeats the log's price rules, but the shifted prices go into the request as
            // Double rather than text.
            when (conditionOrderActivity.quantity) {
                0 -> {
                    // 市价
                    params["orderPrice"] = 0
                }

                1 -> {
                    // 指定价
                    params["orderPrice"] = conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString()
                }

                2 -> {
                    // 超价
                    val exchange =
                        ExchangeCache[conditionOrderActivity.contractCode + "0"]
                    val productCode = exchange?.productCode ?: ""
                    val productIndex = ProductIndexCache.getProductIndex(productCode)
                    if (conditionOrderActivity.conditionPopWindow.toggleState == 1) {
                        val detailBean =
                            ExchangeCache[conditionOrderActivity.contractCode + "0"]
                        // Without a detail entry, orderPrice is left out of the request entirely.
                        if (detailBean != null) {
                            val orderPrice = BigDecimal(conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                                .add(
                                    BigDecimal(
                                        detailBean.tickSize
                                    ) * BigDecimal.valueOf(
                                        productIndex.overPrice.toLong()
                                    )
                                ).toDouble()
                            params["orderPrice"] = orderPrice
                        }
                    } else {
                        val detailBean =
                            ExchangeCache[conditionOrderActivity.contractCode + "0"]
                        if (detailBean != null) {
                            val orderPrice = BigDecimal(conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString())
                                .subtract(
                                    BigDecimal(
                                        detailBean.tickSize
                                    ) * BigDecimal.valueOf(
                                        productIndex.overPrice.toLong()
                                    )
                                ).toDouble()
                            params["orderPrice"] = orderPrice
                        }
                    }
                }

                else -> {
                    // Modes other than 0–2 read fieldInput1 instead of fieldInput6.
                    params["orderPrice"] = conditionOrderActivity.conditionPopWindow.binding.fieldInput1.text.toString()
                }
            }
            // Only mode 0 is sent as order type "M"; every other mode is sent as "L".
            params["orderType"] = if (conditionOrderActivity.quantity == 0) "M" else "L"
            params["timeConditionType"] = if (conditionOrderActivity.conditionPopWindow.timeConditionType == 0) 0 else 2
            params["triggerCondition"] =
                conditionOrderActivity.conditionPopWindow.compareOperator
            params["triggerConditionType"] = "N"
            params["triggerPrice"] = conditionOrderActivity.conditionPopWindow.binding.fieldInput6.text.toString()
            params["volume"] = conditionOrderActivity.conditionPopWindow.binding.fieldText8.text.toString()
            // The service comes from the activity and is used for one call. The branch below
            // matches the parameter choice made above.
            val service = ApiServiceFactory.getLoggedService(conditionOrderActivity)
            result = if (orderId.isNotBlank()) {
                service.modifyConditionOrder(params)
            } else {
                service.addConditionOrder(params)
            }
        } catch (throwable: Throwable) {
            // Any exception from parsing, logging or the request is turned into a result, so the
            // code below always has an errorCode to act on.
            result = HttpErrorHandler.handleException(context, throwable)
            LogUtils.e("ApiCaller", throwable.message)
        }
        // The error code picks the reaction: some codes show UI on the main thread, some only
        // write a log line, and 0 does nothing.
        when (result.errorCode) {
            0 -> {
                // success: nothing to report
            }

            4000 -> {
                // The stored networkStatus defaults to 1. The result message is shown only when
                // the stored status is 1; otherwise code 4000 is silent.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1)
                    withContext(Dispatchers.Main, ShowResultMessage(result))
            }

            -1 -> {
                // Code -1 sends the user through the login redirect.
                withContext(Dispatchers.Main, LoginRedirect(context))
            }

            400 -> {
                withContext(Dispatchers.Main, ShowParamError())
            }

            500 -> {
                withContext(Dispatchers.Main, ShowServerError())
            }

            4001 -> {
                // Codes 4001, 4002 and 504 are logged only and show nothing to the user.
                LogUtils.w("SubmitConditionOrderCoroutine", "网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.e("SubmitConditionOrderCoroutine", "IO异常")
            }

            504 -> {
                LogUtils.w("SubmitConditionOrderCoroutine", "断网中，没有网络缓存")
            }

            else -> {
                if (result.errorCode != 0) {
                    // Any other code shows the server's message, and only when that message is not
                    // null.
                    val message = result.message
                    if (message != null) {
                        withContext(Dispatchers.Main, ShowMessage(message))
                    }
                }
            }
        }
        // The caller receives the result for every code, including the failures already reported
        // above.
        return result
    }
}
