package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * Handles the change and delete tabs of the popup for the order currently selected in the
 * activity.
 */
class OrderPopupActionHandler internal constructor(
    private val activity: ConditionTriggeredOrderActivity,
    private val window: TabPopWindow
) : TabPopWindow.OnTabListener {
    override fun onChangedClick() {
        // With no selected order the form is not refilled, but the popup below is still shown.
        activity.selectedOrder?.let { order ->
            with(activity) {
                // Clear earlier input first so fields skipped below, such as an unset stop-loss,
                // do not keep old values.
                conditionPopWindow.resetInput()
                contractCode = order.contractCode.orEmpty()
                currentSymbol = order.orderId
                conditionPopWindow.binding.tvContractName.text = order.contractName
                conditionPopWindow.binding.tvLatestPrice.text =
                    MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp.toString()
                // Falls back to 0.0 when no market data is cached for the contract.
                latestPrice = MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp ?: 0.0
                conditionPopWindow.binding.tvNewPrice.text =
                    MarketDataCache.getMarketData(order.contractCode.orEmpty())?.data?.lp.toString()
                // Only "B" picks direction 2; any other value, including null, is treated as
                // direction 1.
                when (order.direction) {
                    "B" -> {
                        conditionPopWindow.setDirection(2)
                        conditionPopWindow.binding.tvDirection.text = getString(R.string.y3)
                        conditionPopWindow.binding.tvDirection.setBackgroundColor(
                            window.popContext.getColor(R.color.O)
                        )
                    }
                    else -> {
                        conditionPopWindow.setDirection(1)
                        conditionPopWindow.binding.tvDirection.text = getString(R.string.x3)
                        conditionPopWindow.binding.tvDirection.setBackgroundColor(
                            window.popContext.getColor(R.color.J0)
                        )
                    }
                }
                conditionPopWindow.setTimeConditionType(order.timeConditionType)
                // Only "L" orders show their own price with 4 decimals; all others show a fixed
                // label and scale 0.
                when (order.orderType) {
                    "L" -> {
                        decimalScale = 4
                        conditionPopWindow.binding.tvOrderPrice.text = order.orderPrice.toString()
                    }
                    else -> {
                        decimalScale = 0
                        conditionPopWindow.binding.tvOrderPrice.text = getString(R.string.l6)
                    }
                }
                // A trigger price of 0.0 means unset, so profit/loss stays off only when both are
                // unset.
                if (order.dealLossTriggerPrice == 0.0 && order.dealProfitTriggerPrice == 0.0) {
                    conditionPopWindow.setProfitLossEnabled(false)
                } else {
                    conditionPopWindow.setProfitLossEnabled(true)
                    if (order.dealLossTriggerPrice != 0.0) {
                        conditionPopWindow.binding.etStopLossPrice.text = order.dealLossTriggerPrice.toString()
                    }
                    if (order.dealProfitTriggerPrice != 0.0) {
                        conditionPopWindow.binding.etTakeProfitPrice.text = order.dealProfitTriggerPrice.toString()
                    }
                }
                conditionPopWindow.binding.etVolume.text = QuoteFormatUtils.formatAmount(order.volume)
            }
        }
        // Set after the form is filled and before the popup opens, so the popup sees the change
        // mode.
        activity.orderType = 1
        activity.tabPopWindow.dismiss()
        activity.conditionPopWindow.showPopupWindow()
    }

    override fun onDeleteClick() {
        // An empty id is passed when no order is selected.
        activity.loadOrderDetail(activity.selectedOrder?.orderId.orEmpty())
    }
}
