package com.peltalix.www.activity

import android.view.View

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

import java.util.Objects

/**
 * Tab menu listener for a chosen condition order: "change" loads that order into the condition pop
 * window, "delete" asks the activity to cancel it.
 */
class OrderPopListener internal constructor(activity: ConditionOrderActivity, private val window: TabPopWindow) : TabPopWindow.OnTabListener {
    private val activity: ConditionOrderActivity

    init {
        this.activity = activity
    }

    /**
     * Clears the four input buffers before refilling, so values from an earlier order never carry
     * over; with no selected order the pop window still opens, just reset.
     */
    override fun onChangedClick() {
        val item: Trade3003Bean? = activity.selectedOrder
        if (item != null) {
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).reset()
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).setContent(activity.getString(R.string.z8))
            activity.stopPriceBuffer.setLength(0)
            activity.amountBuffer.setLength(0)
            activity.profitBuffer.setLength(0)
            activity.lossBuffer.setLength(0)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldImage7.setVisibility(View.GONE)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldFrame7.setEnabled(false)
            // A null contract code becomes "", and the same "" key is used for the market data
            // lookups below.
            activity.contractCode = item.contractCode ?: ""
            ConditionOrderActivity.Companion.setMarketCodeOf(activity, item.orderId)
            ConditionOrderActivity.Companion.setMarketPriceOf(activity, item.triggerPrice?.toDouble() ?: 0.0)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().infoText8.setText(item.contractName)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().infoText6.setText(
                    MarketDataCache.getMarketData(item.contractCode ?: "")?.data?.lastPrice.toString())
            ConditionOrderActivity.Companion.setLastPrice(activity,
                    MarketDataCache.getMarketData(item.contractCode ?: "")?.data?.lastPrice ?: 0.0)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldInput6.setText(item.triggerPrice)
            // The stop price buffer is filled alongside the visible field so a later edit starts
            // from the existing trigger price.
            activity.stopPriceBuffer.append(item.triggerPrice)
            // Only "S" counts as sell; any other direction, including null, is shown as buy with
            // toggle state 1.
            if (Objects.equals(item.direction, "S")) {
                //卖
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).setToggleState(2)
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText4.setText(activity.getString(R.string.y3))
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText4.setBackgroundColor(window.getPopContext().getColor(R.color.O))
            } else {
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).setToggleState(1)
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText4.setText(activity.getString(R.string.x3))
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText4.setBackgroundColor(window.getPopContext().getColor(R.color.J0))
            }
            // Only a trigger condition of 1 shows ">="; every other value shows "<=", but the raw
            // value is still passed to setCompareOperator.
            if (Objects.equals(item.triggerCondition, 1)) {
                //>=
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText3.setText("> =")
            } else {
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText3.setText("< =")
            }
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).setCompareOperator(item.triggerCondition)
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).applyTimeCondition(item.timeConditionType)
            // Only order type "L" carries its own order price into the amount field and buffer;
            // other types set quantity 0 and show a fixed label instead.
            if (Objects.equals(item.orderType, "L")) {
                activity.quantity = 4
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldInput1.setText(item.orderPrice.toString())
                activity.amountBuffer.setLength(0)
                activity.amountBuffer.append(item.orderPrice.toString())
            } else {
                activity.quantity = 0
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldInput1.setText(activity.getString(R.string.l6))
            }
            // A price of 0.0 means "not set": both zero closes the profit/loss section, and only
            // the nonzero side is filled when it is open.
            if (item.dealLossTriggerPrice == 0.0 && item.dealProfitTriggerPrice == 0.0) {
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).updateOpenState(false)
            } else {
                ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).updateOpenState(true)
                if (item.dealLossTriggerPrice != 0.0) {
                    activity.lossBuffer.append(item.dealLossTriggerPrice.toString())
                    ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText10.setText(item.dealLossTriggerPrice.toString())
                }
                if (item.dealProfitTriggerPrice != 0.0) {
                    activity.profitBuffer.append(item.dealProfitTriggerPrice.toString())
                    ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText12.setText(item.dealProfitTriggerPrice.toString())
                }
            }
            ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).getBinding().fieldText8.setText(QuoteFormatUtils.formatAmount(item.volume))
        }
        // Runs whether or not an order was selected, swapping the tab menu for the condition pop
        // window.
        ConditionOrderActivity.Companion.setSelectedAdapterIndex(activity, 1)
        ConditionOrderActivity.Companion.getTabPopWindowOf(activity).dismiss()
        ConditionOrderActivity.Companion.getConditionPopWindowOf(activity).show()
    }

    override fun onDeleteClick() {
        val item: Trade3003Bean? = activity.selectedOrder
        // With no selected order the cancel query is sent with an empty id.
        val cancelId: String = item?.orderId ?: ""
        ConditionOrderActivity.Companion.queryContractInfo(activity, cancelId)
    }
}
