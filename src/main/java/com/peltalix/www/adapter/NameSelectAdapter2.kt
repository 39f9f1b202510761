/*
 * Binds NameSelectBean rows as a text label with a divider and a selection background.
 */
package com.peltalix.www.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.DividerTextBinding
import com.peltalix.www.utils.QuoteFormatUtils

class NameSelectAdapter2(list: MutableList<NameSelectBean>?) :
    BaseQuickAdapter<NameSelectBean, BaseDataBindingHolder<DividerTextBinding>>(R.layout.y0, list) {

    override fun convert(
        holder: BaseDataBindingHolder<DividerTextBinding>,
        item: NameSelectBean
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.textView.text = item.name
            // 分割色块显示逻辑
            if (getItemPosition(item) == 5)
                // Only the row at index 5, the sixth row, shows the divider. The lookup is by
                // equality, so an equal bean placed earlier takes that index.
                binding.divider.visibility = View.VISIBLE
            else
                binding.divider.visibility = View.GONE
            // 点亮显示切换显示背景色
            if (item.select)
                // The selected colour comes straight from the context, while the normal colour
                // goes through the skin lookup.
                binding.textView.setBackgroundColor(
                    context.getColor(R.color.item_selected_bg))
            else
                binding.textView.setBackgroundColor(QuoteFormatUtils.getSkinColor(context, R.color.item_normal_bg))
        }
    }
}
