/*
 * Binds selectable names to a single text view, showing the name and colouring the text according
 * to the bean's select flag. The adapter keeps no selection of its own.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.NameSelectBean
import com.peltalix.www.databinding.NameSelectBinding

class NameSelectAdapter(data: MutableList<NameSelectBean>) :
    BaseQuickAdapter<NameSelectBean, BaseDataBindingHolder<NameSelectBinding>>(
        R.layout.t0, data
    ) {
    override fun convert(
        databindingHolder: BaseDataBindingHolder<NameSelectBinding>, item: NameSelectBean
    ) {
        val dataBinding: NameSelectBinding? = databindingHolder.dataBinding

        if (dataBinding != null) {
            dataBinding.nameText.text = item.name
            // Both branches set a colour, so a recycled view never keeps the previous row's
            // selected colour.
            if (item.select) {
                dataBinding.nameText.setTextColor(context.getColor(R.color.X0))
            } else {
                dataBinding.nameText.setTextColor(context.getColor(R.color.s1))
            }
        }
    }
}
