/*
 * Binds the exchange list, showing each name and shading the row whose position equals
 * selectedPosition.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ExchangeBean

/**
 * 设置页左侧的交易所列表，选中的一行加底色
 */
class ExchangeAdapter(list: MutableList<ExchangeBean>?) :
    BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.w0, list) {
    /**
     * Starts at 0, so the first exchange is shaded at first; only convert reads it, so rows must
     * be rebound after it changes.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
        // A null exchange name falls back to the exchange id.
        holder.setText(R.id.i5, item.exchangeName ?: item.exchangeId)
        holder.setBackgroundResource(R.id.i5, if (getItemPosition(item) == selectedPosition) R.color.l0 else R.color.R)
    }
}
