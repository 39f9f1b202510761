/*
 * Renders trade records, one row per Trade3000Bean, showing contract, state, direction, prices,
 * volumes, and a date and time split from the creation time. Each bound row container is moved to
 * the offset given through setScrollX and added to views, so it lines up with rows shown earlier.
 * Selection is shown by a marker view driven by the bean's isSelect flag.
 */
package com.peltalix.www.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.databinding.SkinTextInfoBase
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.QuoteFormatUtils

class TradeRecordAdapter(list: MutableList<Trade3000Bean>?) :
    BaseQuickAdapter<Trade3000Bean, BaseDataBindingHolder<SkinTextInfoBase>>(
        R.layout.u0, list
    ) {
    private var scrollX = 0

    fun setScrollX(scrollX: Int) {
        this.scrollX = scrollX
    }

    // Row containers, kept so their horizontal scroll offset can be kept in sync
    val views: ArrayList<View> = ArrayList()

    override fun convert(
        databindingHolder: BaseDataBindingHolder<SkinTextInfoBase>, item: Trade3000Bean
    ) {
        val horizontalScrollView = databindingHolder.getView<LinearLayout>(R.id.j3)
        horizontalScrollView.scrollTo(scrollX, 0)
        views.add(horizontalScrollView)

        val dataBinding: SkinTextInfoBase? = databindingHolder.dataBinding

        if (dataBinding != null) {
            dataBinding.contractNameText.text = item.contractName
            dataBinding.stateText.text = item.stateMessage

            if (item.direction == "B") {
                dataBinding.directionText.setTextColor(context.getColor(R.color.k1))
            } else {
                dataBinding.directionText.setTextColor(context.getColor(R.color.b1))
            }

            dataBinding.directionText.text = item.directionName

            // Rows with price type M show 0 in the price column instead of the bean's price.
            if (item.priceType == "M") {
                dataBinding.priceText.text = "0"
            } else {
                dataBinding.priceText.text = item.price
            }

            if (item.isSelect) {
                dataBinding.selectedView.visibility = View.VISIBLE
            } else {
                dataBinding.selectedView.visibility = View.GONE
            }

            // Volume is converted to Double for QuoteFormatUtils, while effective volume and trade
            // price are shown as given.
            dataBinding.volumeText.text = QuoteFormatUtils.formatAmount(item.volume.toDouble())

            dataBinding.effectVolumeText.text = item.effectVolume

            dataBinding.tradePriceText.text = item.tradePrice

            // Date and time are both cut from the same createTime value by DateUtils.
            dataBinding.timeText.text = DateUtils.extractTime(item.createTime)
            dataBinding.dateText.text = DateUtils.extractDate(item.createTime)
        }
    }
}
