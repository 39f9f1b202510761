/*
 * Binds the over-price settings list. The full bind sets the product name and tick size, then
 * calls the payload bind, which reads the over-price ticks from ProductIndexCache and shades the
 * row being edited.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean

/**
 * 超价设置页的品种列表：品种名、超价跳数（R.id.T1）与最小变动价位，正在编辑的一行加底色
 */
class ProductAdapter(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.x0, list) {
    /**
     * -1 means no row is being edited, so nothing is shaded.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        holder.setText(R.id.i5, item.productName)
        holder.setText(R.id.G7, item.tickSize)
        convert(holder, item, listOf(R.id.T1))
    }

    /** 负载 R.id.T1 只刷新超价跳数 */
    override fun convert(holder: BaseViewHolder, item: ExchangeBean, payloads: List<Any>) {
        // A null product code is looked up as the empty string.
        holder.setText(R.id.T1, ProductIndexCache.getProductIndex(item.productCode ?: "").overPrice.toString())
        // Compares the holder's adapter position, not the item, so the shading follows the row
        // index.
        holder.setBackgroundResource(R.id.T1, if (holder.bindingAdapterPosition == selectedPosition) R.color.l0 else R.color.R)
    }
}
