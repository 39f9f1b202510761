/*
 * Fills the K-line period cells. A full bind sets the label and the background, while a bind with
 * payloads only repaints the background from item.isSelect.
 */
package com.peltalix.www.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * K 线周期的格子：周期名，选中的一格换底色；payload R.id.Y7 只刷新选中状态
 */
class KlinePeriodAdapter : BaseQuickAdapter<KlinePeriodBean, BaseViewHolder>(R.layout.A0) {
    override fun convert(holder: BaseViewHolder, item: KlinePeriodBean) {
        holder.setText(R.id.Y7, QuoteFormatUtils.getPeriodLabel(context, item))
        select(holder.getView(R.id.Y7), item)
    }

    /**
     * Any non-empty payload list ends up here, whatever it holds, so the label is left as it was;
     * set isSelect before notifying with a payload.
     */
    override fun convert(holder: BaseViewHolder, item: KlinePeriodBean, payloads: List<Any>) {
        select(holder.getView(R.id.Y7), item)
    }

    private fun select(view: TextView, item: KlinePeriodBean) {
        view.setBackgroundResource(if (item.isSelect) R.color.l0 else R.color.R)
    }
}
