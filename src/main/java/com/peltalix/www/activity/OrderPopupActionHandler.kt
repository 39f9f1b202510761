/*
 * Handles the two tab actions of the order popup for the activity's selected order. Change copies
 * that order into the condition popup's fields (contract, last quote price, direction, time
 * condition, price type, trigger prices, volume), sets the activity's action to 1, and swaps the
 * tab popup for the condition popup. Delete passes the selected order id to the activity's
 * order-detail query. If no order is selected, change still opens the condition popup without
 * filling it, and delete queries with an empty id.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

class OrderPopupActionHandler internal constructor(
    private val activity: ConditionTriggeredOrderActivity,
    private val window: TabPopWindow
) : TabPopWindow.OnTabListener {
    override fun onChangedClick() {
        activity.selectTrade3003Bean?.let { order ->
            with(activity) {
                // Reset runs first because some later steps write fields only conditionally, such
                // as the trigger texts, which are set only when non-zero.
                conditionPopWindow.reset()
                contractCode = order.contractCode.orEmpty()
                // currentSymbol is given the order id here, not the contract code.
                currentSymbol = order.orderId
                conditionPopWindow.binding.infoText8.text = order.contractName
                conditionPopWindow.binding.infoText6.text =
                    MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp?.toString().orEmpty()
                // Missing quote data gives an empty price text and a lastPrice of 0.0.
                lastPrice = MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp ?: 0.0
                conditionPopWindow.binding.fieldInput6.setText(MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp?.toString().orEmpty())
                // Only "S" (sell) picks direction 2; any other value, including null, is treated as
                // direction 1 (buy), as on the waiting list.
                when (order.direction) {
                    "S" -> {
                        conditionPopWindow.toggleState = 2
                        conditionPopWindow.binding.fieldText4.text = getString(R.string.y3)
                        conditionPopWindow.binding.fieldText4.setBackgroundColor(
                            this@OrderPopupActionHandler.window.getPopContext().getColor(R.color.O)
                        )
                    }
                    else -> {
                        conditionPopWindow.toggleState = 1
                        conditionPopWindow.binding.fieldText4.text = getString(R.string.x3)
                        conditionPopWindow.binding.fieldText4.setBackgroundColor(
                            this@OrderPopupActionHandler.window.getPopContext().getColor(R.color.J0)
                        )
                    }
                }
                conditionPopWindow.updateTimeConditionType(order.timeConditionType)
                // Order type L shows the order's own price and sets currentDecimal to 4; any other
                // type shows the l6 string and sets it to 0.
                when (order.orderType) {
                    "L" -> {
                        currentDecimal = 4
                        conditionPopWindow.binding.fieldInput1.setText(order.orderPrice.toString())
                    }
                    else -> {
                        currentDecimal = 0
                        conditionPopWindow.binding.fieldInput1.setText(getString(R.string.l6))
                    }
                }
                // Both triggers at exactly 0.0 turn the trigger section off; for example, loss 0.0
                // and profit 12.5 turns it on and fills only the profit text.
                if (order.dealLossTriggerPrice == 0.0 && order.dealProfitTriggerPrice == 0.0) {
                    conditionPopWindow.updateOpenState(false)
                } else {
                    conditionPopWindow.updateOpenState(true)
                    if (order.dealLossTriggerPrice != 0.0) {
                        conditionPopWindow.binding.fieldText10.text = order.dealLossTriggerPrice.toString()
                    }
                    if (order.dealProfitTriggerPrice != 0.0) {
                        conditionPopWindow.binding.fieldText12.text = order.dealProfitTriggerPrice.toString()
                    }
                }
                conditionPopWindow.binding.fieldText8.text = QuoteFormatUtils.formatAmount(order.volume)
            }
        }
        // Set on every change click, even when no order is selected, before the condition popup is
        // shown.
        activity.actOption = 1
        activity.tabPopWindow2.dismiss()
        activity.conditionPopWindow.showPopupWindow()
    }

    override fun onDeleteClick() {
        activity.queryOrderDetail(activity.selectTrade3003Bean?.orderId.orEmpty())
    }
}
