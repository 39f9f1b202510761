/*
 * Fills the product strip on the quote page with one text cell per product name.
 */
package com.peltalix.www.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean

/**
 * 行情页顶部的品种条：每个品种一格，点一下列表跳到该品种
 */
class ProductNameAdapter : BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.E0) {
    /**
     * The item layout's root must itself be a TextView, otherwise the cast throws
     * ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        (holder.itemView as TextView).text = item.productName
    }
}
