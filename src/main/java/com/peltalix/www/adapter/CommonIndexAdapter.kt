/*
 * Binds each CommonIndexBean to one header text view, showing its name and highlighting the
 * selected entry with a background colour. The adapter holds no state, so the highlight depends
 * only on the bean's select flag when the row is bound.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.peltalix.www.R
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.databinding.HeaderTextBinding

class CommonIndexAdapter(list: MutableList<CommonIndexBean>?) :
    BaseQuickAdapter<CommonIndexBean, BaseDataBindingHolder<HeaderTextBinding>>(
        R.layout.q0, list
    ) {
    override fun convert(
        databindingHolder: BaseDataBindingHolder<HeaderTextBinding>, item: CommonIndexBean
    ) {
        val dataBinding: HeaderTextBinding? = databindingHolder.dataBinding

        if (dataBinding != null) {
            dataBinding.headerText.text = item.name
            // Both branches set a background, so a recycled row never keeps an earlier row's
            // highlight.
            if (item.select)
                dataBinding.headerText.setBackgroundResource(R.color.l0)
            else dataBinding.headerText.setBackgroundResource(R.color.R)
        }
    }
}
