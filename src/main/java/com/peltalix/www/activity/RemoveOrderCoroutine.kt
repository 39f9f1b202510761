/*
 * Closes the activity's progress dialog and tab popup, then removes every cached condition order
 * whose orderId matches. The P5 toast appears only when at least one order was actually removed.
 */
package com.peltalix.www.activity

import android.widget.Toast

import com.peltalix.www.R
import com.peltalix.www.app.TradeOrderCache

import kotlinx.coroutines.CoroutineScope

/**
 * 从缓存中删除条件单
 */
class RemoveOrderCoroutine(
    private val activity: ConditionOrderActivity,   // 外部类Activity引用
    private val orderId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        activity.tabPopWindow.dismiss()
        // 移除条件单缓存
        if (TradeOrderCache.getOrders().removeIf { order -> order.orderId == orderId }) {
            Toast.makeText(activity, activity.getString(R.string.P5), Toast.LENGTH_SHORT).show()
        }
    }
}
