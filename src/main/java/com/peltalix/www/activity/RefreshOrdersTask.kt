/*
 * Applies the response of a condition-order request to ConditionOrderActivity: it closes the
 * progress dialog, refreshes the list, then resets the contract code and the input popups.
 */
package com.peltalix.www.activity

import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3003Bean

import kotlinx.coroutines.CoroutineScope

internal class RefreshOrdersTask(activity: ConditionOrderActivity, resp: HttpResult<Trade3003Bean>) : suspend (CoroutineScope) -> Unit {
    private val activity: ConditionOrderActivity
    private val result: HttpResult<Trade3003Bean>

    init {
        this.activity = activity
        result = resp
    }

    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        // result.data only decides whether to refresh; the listed orders come from
        // TradeOrderCache, not from the response.
        if (result.data != null) {
            // only orders still in state 0 are listed
            val beans: List<Trade3003Bean> = TradeOrderCache.getOrders()
                    .filter({ item -> item.state == 0 })
            activity.adapter.setList(beans)
        }
        // The keyboard popup is dismissed only if it is showing; the default and condition popups
        // are dismissed regardless, after contractCode is cleared.
        if (activity.keyboardPopWindow.isShowing) {
            activity.keyboardPopWindow.dismiss()
        }
        activity.contractCode = ""
        activity.defaultPopWindow.dismiss()
        activity.conditionPopWindow.dismiss()
    }
}
