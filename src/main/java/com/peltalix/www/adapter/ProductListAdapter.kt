/*
 * Binds the default-lots settings list. The full bind sets the name, then calls the payload bind,
 * which reads lots from ProductIndexCache and shades the row at selectedIndex.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean

/**
 * 下单手数设置页的品种列表：品种名与默认手数（R.id.Z4），正在编辑的一行加底色
 */
class ProductListAdapter(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.I0, list) {
    /**
     * -1 means no row is shaded; rows must be rebound after it changes.
     */
    var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        holder.setText(R.id.i5, item.productName)
        convert(holder, item, listOf(R.id.Z4))
    }

    /** 负载 R.id.Z4 只刷新手数 */
    override fun convert(holder: BaseViewHolder, item: ExchangeBean, payloads: List<Any>) {
        // A null product code is looked up as the empty string.
        holder.setText(R.id.Z4, ProductIndexCache.getProductIndex(item.productCode ?: "").lots.toString())
        holder.setBackgroundResource(R.id.Z4, if (holder.bindingAdapterPosition == selectedIndex) R.color.l0 else R.color.R)
    }
}
