/*
 * Closes the progress dialog and the popup, then removes from TradeOrderCache's list the entries
 * that an OrderIdMatcher built from orderId accepts. The toast is shown only when removeIf reports
 * at least one removal.
 */
package com.peltalix.www.activity

import android.widget.Toast
import com.peltalix.www.R
import com.peltalix.www.app.TradeOrderCache
import kotlinx.coroutines.CoroutineScope

internal class OrderRemovalCoroutine(
    private val activity: ConditionTriggeredOrderActivity,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 关闭加载动画
        activity.dismissProgressDialog()
        // 关闭弹窗
        activity.tabPopWindow2.dismiss()
        // 移除本地缓存数据
        val orders = TradeOrderCache.getOrders()
        val predicate = OrderIdMatcher(orderId)
        if(orders.removeIf(predicate)){
            Toast.makeText(activity,activity.getString(R.string.P5),Toast.LENGTH_SHORT).show()
        }
    }
}
