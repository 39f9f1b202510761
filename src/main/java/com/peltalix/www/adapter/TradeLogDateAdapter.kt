/*
 * Puts each DateBean's date string into the single text view of a date picker row.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.TradeLogBean

/**
 * 有操作日志的日期，选日期的弹窗里
 */
class TradeLogDateAdapter(list: MutableList<TradeLogBean.DateBean>?) :
    BaseQuickAdapter<TradeLogBean.DateBean, BaseViewHolder>(R.layout.U0, list) {

    override fun convert(holder: BaseViewHolder, item: TradeLogBean.DateBean) {
        holder.setText(R.id.log_date, item.date)
    }
}
