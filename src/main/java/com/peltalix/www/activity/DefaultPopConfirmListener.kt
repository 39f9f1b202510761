/*
 * When the popup confirms, asks the activity to create the order, passing currentSymbol only when
 * actOption is 1 and an empty string otherwise.
 */
package com.peltalix.www.activity

import androidx.core.util.Consumer
import com.peltalix.www.popwindow.DefaultPopWindow

/**
 * 触发单重新提交确认：修改时带上所改的单号，新增时不带
 */
class DefaultPopConfirmListener(
    private val popWindow: DefaultPopWindow,
    private val activity: ConditionTriggeredOrderActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        activity.createOrder(if (activity.actOption == 1) activity.currentSymbol else "")
    }
}
