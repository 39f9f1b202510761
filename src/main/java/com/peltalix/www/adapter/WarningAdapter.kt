package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean

/** 预警列表（监听中的价格预警）：合约、上破价、下破价、涨幅、跌幅、备注 */
class WarningAdapter(data: MutableList<WarningBean>?) : ScrollRowAdapter<WarningBean>(R.layout.X0, data) {
    override fun columns(item: WarningBean) = listOf(
        item.name, item.warningUpPrice.toString(), item.warningDownPrice.toString(),
        item.warningUpGain.toString() + "%", item.warningDownGain.toString() + "%", item.remark
    )
}
