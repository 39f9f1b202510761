/*
 * Fills one row per Trade3003Bean with the contract name, state, direction, trigger condition, the
 * two trigger prices, the time condition and the creation time. Each bound row container is first
 * scrolled to the shared horizontal offset set through setScrollX, then recorded in views. Rows
 * bound during a sideways scroll therefore line up with rows already on screen.
 */
package com.peltalix.www.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.LabelGridBinding
import com.peltalix.www.utils.QuoteFormatUtils

class ConditionOrderAdapter(list: MutableList<Trade3003Bean>?) : BaseQuickAdapter<Trade3003Bean, BaseDataBindingHolder<LabelGridBinding>>(
        R.layout.r0, list
    ) {
    private var scrollX = 0

    private var displayMode: Int = 0

    fun setScrollX(scrollX: Int) {
        this.scrollX = scrollX
    }

    fun getDisplayMode(): Int {
        return displayMode
    }

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    // Row containers, kept so their horizontal scroll offset can be kept in sync
    val views: ArrayList<View> = ArrayList()

    override fun convert(
        databindingHolder: BaseDataBindingHolder<LabelGridBinding>, item: Trade3003Bean
    ) {
        val horizontalScrollView = databindingHolder.getView<LinearLayout>(R.id.j3)
        // A newly bound row takes the current offset, so it starts aligned with rows that were
        // scrolled earlier.
        horizontalScrollView.scrollTo(scrollX, 0)
        views.add(horizontalScrollView)

        val dataBinding = databindingHolder.dataBinding
        if (dataBinding != null) {
            dataBinding.labelFive.text = item.contractName
            dataBinding.labelEight.text = item.stateName
            // Only the exact code B selects the first direction string; any other value, including
            // null, gets the second.
            if (item.direction == "B") {
                dataBinding.labelThree.text = context.getString(R.string.x3)
            } else {
                dataBinding.labelThree.text = context.getString(R.string.y3)
            }

            // Built from the trigger condition name directly followed by the trigger price, then a
            // comma, the volume formatted by QuoteFormatUtils, and a trailing string resource.
            dataBinding.labelTwo.text =
                "${item.triggerConditionName}${item.triggerPrice},${QuoteFormatUtils.formatAmount(item.volume)}${
                    context.getString(R.string.J5)}"

            // A price of exactly 0.0 is shown as --, and any other value as its Double text, so
            // 3500.0 appears as 3500.0.
            if (item.dealLossTriggerPrice == 0.0) dataBinding.labelFour.text = "--"
            else {
                dataBinding.labelFour.text = item.dealLossTriggerPrice.toString()
            }

            if (item.dealProfitTriggerPrice == 0.0) dataBinding.labelSix.text = "--"
            else dataBinding.labelSix.text = item.dealProfitTriggerPrice.toString()

            dataBinding.labelSeven.text = item.timeConditionTypeName

            dataBinding.labelOne.text = item.createTime
        }
    }
}
