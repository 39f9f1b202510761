/*
 * Builds a fastjson request body from an order entity, the latest quote price and two
 * Trade3004Bean values, sends it through modifyOrder on a logged-in service, then reacts to the
 * result's error code. Any throwable while building or sending becomes an HttpResult via
 * HttpErrorHandler, so the same error-code handling covers failures and server replies. UI
 * feedback switches to Dispatchers.Main through blocks imported from the activity package.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.github.brivelio.entities.OrderEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.peltalix.www.activity.ShowServerError
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.LoginRedirect

class SubmitConditionalOrder(
    private val context: Context,
    private val entity: OrderEntity,
    private val fragment: DayLineFragment2,
    private val quote: QuoteBean,
    private val volume: Double?,
    private val floatLossBean: Trade3004Bean,
    private val isZeroTrigger: Boolean,
    private val triggerBean: Trade3004Bean,
) : suspend (CoroutineScope) -> HttpResult<Any> {
    /**
     * 提交条件单请求。
     *
     * 请求异常交由 [HttpErrorHandler] 转换为结果；错误码不为 0 时在此给出提示。
     *
     * @return 请求结果
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> {
        val response = try {
            // isPriceTag24 is true only when priceTag equals the R.string.Ua resource text; it
            // selects which pair of trigger branches applies.
            val isPriceTag24 = entity.priceTag == fragment.getString(R.string.Ua)

            val orderParams = JSONObject().apply {
                put("orderId", entity.id)
                put("latestPrice", quote.lp)
                put("timeConditionType", 2)
                // A null volume argument falls back to the entity's own volume.
                put("volume", volume ?: entity.volume)
                put("direction", entity.direction)
                put("floatLoss", floatLossBean.floatLoss)

                // 按买卖方向、价格标签及委托价相对最新价的位置确定止盈/止损触发价
                if (entity.direction == "S") {
                    // Example for a sell with the tag and latest price 10.0: price 9.8 gives
                    // profit trigger 9.8 (0 if isZeroTrigger) and the triggerBean loss price;
                    // price 10.2 gives profit 0 and loss 10.2.
                    if (isPriceTag24) {
                        if (entity.price < quote.lp) {
                            put("triggerProfitPrice", if (isZeroTrigger) 0 else entity.price)
                            put("triggerLossPrice", triggerBean.triggerLossPrice)
                        } else {
                            put("triggerProfitPrice", 0)
                            put("triggerLossPrice", entity.price)
                        }
                    } else {
                        // Without the tag, a sell above the latest price keeps the triggerBean
                        // profit price and uses the order price as loss trigger; at or below it,
                        // the order price is the profit trigger and loss is 0.
                        if (entity.price > quote.lp) {
                            put("triggerProfitPrice", triggerBean.triggerProfitPrice)
                            put("triggerLossPrice", if (isZeroTrigger) 0 else entity.price)
                        } else {
                            put("triggerProfitPrice", entity.price)
                            put("triggerLossPrice", 0)
                        }
                    }
                } else {
                    // Other directions mirror the sell branches with each price comparison
                    // reversed; an equal price always takes the else branch.
                    if (isPriceTag24) {
                        if (entity.price > quote.lp) {
                            put("triggerProfitPrice", if (isZeroTrigger) 0 else entity.price)
                            put("triggerLossPrice", triggerBean.triggerLossPrice)
                        } else {
                            put("triggerProfitPrice", 0)
                            put("triggerLossPrice", entity.price)
                        }
                    } else {
                        if (entity.price < quote.lp) {
                            put("triggerProfitPrice", triggerBean.triggerProfitPrice)
                            put("triggerLossPrice", if (isZeroTrigger) 0 else entity.price)
                        } else {
                            put("triggerProfitPrice", entity.price)
                            put("triggerLossPrice", 0)
                        }
                    }
                }
            }

            // The service uses the fragment's hostContext; the context argument serves only error
            // conversion and the login redirect.
            val service = ApiServiceFactory.getLoggedService(
                fragment.hostContext
            )
            service.modifyOrder(orderParams)
        } catch (e: Throwable) {
            val result = HttpErrorHandler.handleException<Any>(context, e)
            // Logged after conversion so the converted result still reaches the code checks below.
            LogUtils.e("ApiCaller", e.message)
            result
        }

        if (response.errorCode != 0) {
            // -1, 400 and 500 switch to the main dispatcher for a redirect or fixed message, while
            // 504, 4001 and 4002 are only logged.
            when (response.errorCode) {
                -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                400 -> withContext(Dispatchers.Main, ShowParamError())
                500 -> withContext(Dispatchers.Main, ShowServerError())
                504 -> LogUtils.w("SubmitConditionalOrder", "断网中，没有网络缓存")
                4000 -> {
                    // Hawk returns the default 1 when nothing is stored, so the server message
                    // shows unless another status was saved.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main, ShowResultMessage(response))
                    }
                }
                4001 -> LogUtils.w("SubmitConditionalOrder", "网络连接超时或者网络连接不可达")
                4002 -> LogUtils.i("SubmitConditionalOrder", "IO异常")
                else -> {
                    if (response.errorCode != 0) {
                        val msg = response.message
                        // A null message leaves unlisted codes without any UI feedback.
                        if (msg != null) {
                            withContext(Dispatchers.Main, ShowMessage(msg))
                        }
                    }
                }
            }
        }

        // The caller gets the result whether the request succeeded, returned an error code, or
        // threw.
        return response
    }
}
