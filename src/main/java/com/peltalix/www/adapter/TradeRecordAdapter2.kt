/*
 * Binds Trade3000Bean rows and keeps every row's detail layout at one shared horizontal scroll
 * offset.
 */
package com.peltalix.www.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.databinding.SkinTextBinding2
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.QuoteFormatUtils

class TradeRecordAdapter2(list: MutableList<Trade3000Bean>?) :
    BaseQuickAdapter<Trade3000Bean, BaseDataBindingHolder<SkinTextBinding2>>(R.layout.v0, list) {

    /**
     * One offset applied to every row on bind, so rows scrolled into view line up with the rest.
     */
    var scrollX = 0
    /**
     * Every bind appends the layout. Nothing in this class removes entries, so a recycled row's
     * layout can appear more than once.
     */
    val scrolledViews: ArrayList<View> = ArrayList() // 用于存储已经滚动的视图

    override fun convert(
        holder: BaseDataBindingHolder<SkinTextBinding2>,
        item: Trade3000Bean
    ) {
        val layout = holder.getView<LinearLayout>(R.id.detailLayout)
        layout.scrollTo(scrollX, 0) // 设置滚动位置
        scrolledViews.add(layout) // 将视图添加到已经滚动的视图列表中
        val binding = holder.dataBinding
        if (binding != null) {
            binding.skinText.text = item.contractName
            // Only "B" gets color_rise; any other direction, null included, gets color_fall.
            if (item.direction == "B") {
                binding.priceText.setTextColor(
                    context.getColor(R.color.color_rise)
                )
            } else {
                binding.priceText.setTextColor(
                    context.getColor(R.color.color_fall)
                )
            }
            binding.priceText.text = item.directionName
            // For price type "M" the price cell shows "0" instead of the bean's price.
            if (item.priceType == "M") {
                binding.valueText.text = "0"
            } else {
                binding.valueText.text = item.price
            }
            // isSelect shows or hides this row's header section.
            if (item.isSelect) {
                binding.headerLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.visibility = View.GONE
            }

            binding.extraText.text =
                QuoteFormatUtils.formatAmount(
                    item.volume.toDouble()
                )

            // Shows volume minus effectVolume after truncating both to Int, for example 10 and 4
            // give 6.
            binding.changeText.text =
                (item.volume.toInt() - item.effectVolume.toInt()).toString()
            binding.labelText.text = DateUtils.extractTime(item.createTime)
        }
    }
}
