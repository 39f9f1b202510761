/*
 * Handles the two tab choices offered for the order held in ConditionOrderActivity.selectedOrder.
 * Changing copies that order into the activity's shared fields and input buffers and into the
 * condition popup's views, then switches to edit mode and swaps the tab popup for the condition
 * popup. Deleting hands the order id to the activity's request call.
 */
package com.peltalix.www.activity

import android.view.View

import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

import java.util.Objects

/**
 * window only supplies the context used to resolve the buy and sell colours.
 */
class OrderPopListener internal constructor(activity: ConditionOrderActivity, private val window: TabPopWindow) : TabPopWindow.OnTabListener {
    private val activity: ConditionOrderActivity

    init {
        this.activity = activity
    }

    /**
     * With no selected order, the fields are left as they were, but the popup still opens in edit
     * mode.
     */
    override fun onChangedClick() {
        val item: Trade3003Bean? = activity.selectedOrder
        if (item != null) {
            activity.conditionPopWindow.reset()
            activity.conditionPopWindow.setContent(activity.getString(R.string.z8))
            // The four buffers are emptied first so that the values appended below replace text
            // from an earlier edit instead of extending it.
            activity.stopPriceBuffer.setLength(0)
            activity.amountBuffer.setLength(0)
            activity.profitBuffer.setLength(0)
            activity.lossBuffer.setLength(0)
            activity.conditionPopWindow.binding.fieldImage7.visibility = View.GONE
            activity.conditionPopWindow.binding.fieldFrame7.isEnabled = false
            // A missing contract code becomes an empty string, and lastPrice below falls back to
            // 0.0 when MarketDataCache has no entry for it.
            activity.contractCode = item.contractCode ?: ""
            activity.pendingOrderId = item.orderId
            activity.conditionPrice = item.triggerPrice?.toDouble() ?: 0.0
            activity.conditionPopWindow.binding.infoText8.setText(item.contractName)
            activity.conditionPopWindow.binding.infoText6.setText(
                    MarketDataCache.getMarketData(item.contractCode ?: "")?.data?.lp.toString())
            activity.lastPrice = MarketDataCache.getMarketData(item.contractCode ?: "")?.data?.lp ?: 0.0
            activity.conditionPopWindow.binding.fieldInput6.setText(item.triggerPrice)
            activity.stopPriceBuffer.append(item.triggerPrice)
            // Direction "S" selects toggle state 2 with the sell label and colour; any other
            // value, null included, selects state 1.
            if (Objects.equals(item.direction, "S")) {
                //卖
                activity.conditionPopWindow.toggleState = 2
                activity.conditionPopWindow.binding.fieldText4.setText(activity.getString(R.string.y3))
                activity.conditionPopWindow.binding.fieldText4.setBackgroundColor(window.getPopContext().getColor(R.color.O))
            } else {
                activity.conditionPopWindow.toggleState = 1
                activity.conditionPopWindow.binding.fieldText4.setText(activity.getString(R.string.x3))
                activity.conditionPopWindow.binding.fieldText4.setBackgroundColor(window.getPopContext().getColor(R.color.J0))
            }
            // triggerCondition 1 shows ">=" and any other value shows "<="; the raw value is kept
            // as compareOperator.
            if (Objects.equals(item.triggerCondition, 1)) {
                //>=
                activity.conditionPopWindow.binding.fieldText3.setText("> =")
            } else {
                activity.conditionPopWindow.binding.fieldText3.setText("< =")
            }
            activity.conditionPopWindow.compareOperator = item.triggerCondition
            activity.conditionPopWindow.updateTimeConditionType(item.timeConditionType)
            // Order type "L" sets quantity to 4 and preloads the order price into both the field
            // and amountBuffer; any other type sets quantity 0 and shows a fixed text resource
            // instead of a price.
            if (Objects.equals(item.orderType, "L")) {
                activity.quantity = 4
                activity.conditionPopWindow.binding.fieldInput1.setText(item.orderPrice.toString())
                activity.amountBuffer.setLength(0)
                activity.amountBuffer.append(item.orderPrice.toString())
            } else {
                activity.quantity = 0
                activity.conditionPopWindow.binding.fieldInput1.setText(activity.getString(R.string.l6))
            }
            // The profit/loss section stays closed only when both trigger prices are 0.0;
            // otherwise it opens, and each non-zero price is copied to its buffer and field, so a
            // zero side stays empty.
            if (item.dealLossTriggerPrice == 0.0 && item.dealProfitTriggerPrice == 0.0) {
                activity.conditionPopWindow.updateOpenState(false)
            } else {
                activity.conditionPopWindow.updateOpenState(true)
                if (item.dealLossTriggerPrice != 0.0) {
                    activity.lossBuffer.append(item.dealLossTriggerPrice.toString())
                    activity.conditionPopWindow.binding.fieldText10.setText(item.dealLossTriggerPrice.toString())
                }
                if (item.dealProfitTriggerPrice != 0.0) {
                    activity.profitBuffer.append(item.dealProfitTriggerPrice.toString())
                    activity.conditionPopWindow.binding.fieldText12.setText(item.dealProfitTriggerPrice.toString())
                }
            }
            activity.conditionPopWindow.binding.fieldText8.setText(QuoteFormatUtils.formatAmount(item.volume))
        }
        // orderType 1 is set even without a selection, and the tab popup is closed before the
        // condition popup appears.
        activity.orderType = 1
        activity.tabPopWindow.dismiss()
        activity.conditionPopWindow.showPopupWindow()
    }

    override fun onDeleteClick() {
        val item: Trade3003Bean? = activity.selectedOrder
        // With no selection or no order id, an empty id is passed on.
        val cancelId: String = item?.orderId ?: ""
        activity.requestConditionData(cancelId)
    }
}
