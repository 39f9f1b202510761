/*
 * Lists the selectable services by each item's app name, one row each; data defaults to null, so
 * the adapter can start empty.
 */
package com.peltalix.www.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltalix.www.R
import com.peltalix.www.bean.ServicesBean

/**
 * 可选的服务（公司）列表，一行一个名称
 */
class ServicesAdapter(data: MutableList<ServicesBean>? = null) :
    BaseQuickAdapter<ServicesBean, BaseViewHolder>(R.layout.p0, data) {
    override fun convert(holder: BaseViewHolder, item: ServicesBean) {
        holder.setText(R.id.Y7, item.app.name)
    }
}
