/*
 * When the popup confirms, calls fetchOrderDetail with pendingOrderId if orderType is 1, and with
 * an empty string otherwise; the accepted value is ignored.
 */
package com.peltalix.www.activity

import androidx.core.util.Consumer
import com.peltalix.www.popwindow.DefaultPopWindow

/**
 * 条件单提交确认：修改时带上所改的单号，新增时不带
 */
class DefaultPopListener(
    private val popWindow: DefaultPopWindow,
    private val activity: ConditionOrderActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        activity.fetchOrderDetail(if (activity.orderType == 1) activity.pendingOrderId else "")
    }
}
