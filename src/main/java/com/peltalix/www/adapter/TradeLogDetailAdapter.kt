/*
 * Binds one day's trade log entries: time, content, and a detail line joined from contract,
 * direction, price and volume.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.TradeLogBean

/**
 * 一天的操作日志：时间、内容；委托类的条目（type 不为 0）点开后显示合约、方向、价格、数量
 */
class TradeLogDetailAdapter(list: MutableList<TradeLogBean.LogBean>?) :
    BaseQuickAdapter<TradeLogBean.LogBean, BaseViewHolder>(R.layout.T0, list) {

    override fun convert(holder: BaseViewHolder, item: TradeLogBean.LogBean) {
        holder.setText(R.id.log_time, item.time)
        // When content is empty, the account is shown instead.
        holder.setText(R.id.log_content, item.content.ifEmpty { item.account })
        // Empty fields are dropped before joining with two spaces, e.g. "rb2410", "", "3500", "2"
        // gives "rb2410  3500  2"; if all are empty the line is empty.
        holder.setText(R.id.y1, listOf(item.contractCode, item.direction, item.tradePrice, item.volume)
            .filter { it.isNotEmpty() }.joinToString("  "))
    }
}
