/*
 * Lists the quote columns that can be shown, coloring selected names differently.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.databinding.NameSelectBinding

/**
 * 行情列表一侧可显示的列：选中的列名用选中色
 */
class QuotaAdapter(data: MutableList<QuotaHeaderBean>?) :
    BaseQuickAdapter<QuotaHeaderBean, BaseDataBindingHolder<NameSelectBinding>>(R.layout.t0, data) {

    override fun convert(holder: BaseDataBindingHolder<NameSelectBinding>, item: QuotaHeaderBean) {
        // A holder without a binding object is skipped.
        val binding = holder.dataBinding ?: return
        binding.nameText.text = item.name
        // The color is set on every bind, so recycled rows never keep a stale selection color.
        binding.nameText.setTextColor(context.getColor(if (item.select) R.color.X0 else R.color.s1))
    }
}
