/*
 * Reads the edit form through the activity's binding and builds the stopOrder/modify parameter
 * map. Any exception thrown by the map building or the call becomes an HttpResult through
 * HttpErrorHandler, so a failed call still gives the caller a result whose errorCode it checks.
 */
package com.peltalix.www.utils

import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.http.ApiServiceFactory
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HttpUtils {
    /**
     * 提交修改止盈止损页的表单（stopOrder/modify）：手数、触发价（止盈行填止盈价，否则止损价）、浮动止损、时间条件。
     * 列表里两腿的单拆成两行，另一腿的价格取缓存里的原单，改一腿不丢另一腿。失败时提示服务端的说明。
     */
    suspend fun requestPost(activity: ChangeStopProfitLossActivity, bean: Trade3004Bean): HttpResult<Any> {
        val form = activity.bindingView
        // Falls back to the tapped row itself when the cached order list has no order with that
        // orderId.
        val stored = AppDataHolder.getOrders().firstOrNull { it.orderId == bean.orderId } ?: bean
        val price = form.price.text.toString().toDouble()
        // A row whose triggerProfitPrice is above 0 is the take-profit row. For that row, with a
        // cached stop loss of 95 and 110 typed in, the form sends profit 110 and loss 95.
        val profit = bean.triggerProfitPrice > 0
        val result = try {
            val params = mapOf(
                "orderId" to bean.orderId,
                "latestPrice" to (MarketDataCache.getMarketData(bean.contractCode)?.data?.lp ?: 0.0),
                "timeConditionType" to if (form.rbTimeConditionZero.isChecked) "0" else "2",
                "volume" to form.shoushu.text.toString().toInt(),
                "triggerProfitPrice" to if (profit) price else stored.triggerProfitPrice,
                "triggerLossPrice" to if (profit) stored.triggerLossPrice else price,
                "floatLoss" to if (profit) (stored.floatLoss ?: 0.0)
                else if (activity.floatLossEnabled) form.fdzsTv.text.toString().toDouble() else 0.0
            )
            ApiServiceFactory.getLoggedService(activity).modifyOrder(params)
        } catch (e: Throwable) {
            HttpErrorHandler.handleException(activity, e)
        }
        // Switches to the main thread to show the message, since this suspend function may run on
        // another dispatcher.
        if (result.errorCode != 0) withContext(Dispatchers.Main) { QuoteFormatUtils.showMessage(result.message) }
        return result
    }
}
