/*
 * Suspend block run after an order request: it hides the progress dialog, reloads the list from
 * the order cache only when the response has data, then closes the keypad and both order popups.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean
import kotlinx.coroutines.CoroutineScope

internal class LoadOrdersSuspend(
    private val activity: ConditionTriggeredOrderActivity,
    private val result: HttpResult<Trade3003Bean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            dismissProgressDialog()
            if (result.data != null) {
                // Show only the cached orders whose state is 1, as the list's other refreshes do
                orderAdapter.setList(
                    TradeOrderCache.getOrders().filter { it.state == 1 }
                )
            }
            if (keyboardPopWindow2.isShowing) {
                keyboardPopWindow2.dismiss()
            }
            // Reset even when the response has no data, so no contract stays selected.
            contractCode = ""
            defaultPopWindow.dismiss()
            conditionPopWindow.dismiss()
        }
    }
}
