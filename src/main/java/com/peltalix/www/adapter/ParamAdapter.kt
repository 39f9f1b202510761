/*
 * Shows indicator parameters with their current value and shades the row being edited. A bind with
 * payloads refreshes only the value.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.IndexParameterBean

/**
 * 指标参数行：名称与当前值（改过的值，否则默认值）；正在编辑的行高亮。载荷 R.id.changePayload 只刷新值
 */
class ParamAdapter(list: MutableList<IndexParameterBean>?) :
    BaseQuickAdapter<IndexParameterBean, BaseViewHolder>(R.layout.z0, list) {

    override fun convert(holder: BaseViewHolder, item: IndexParameterBean) {
        holder.setText(R.id.param_name, item.name)
        // An empty changeValue means unchanged, so the default shows; e.g. changeValue "" and
        // value "20" shows 20.
        holder.setText(R.id.m2, item.changeValue.ifEmpty { item.value })
        holder.itemView.setBackgroundColor(context.getColor(if (item.select) R.color.item_selected_bg else R.color.item_normal_bg))
    }

    /**
     * Any payload lands here and leaves the shading alone, so a change to select needs a notify
     * without a payload.
     */
    override fun convert(holder: BaseViewHolder, item: IndexParameterBean, payloads: List<Any>) {
        holder.setText(R.id.m2, item.changeValue.ifEmpty { item.value })
    }
}
