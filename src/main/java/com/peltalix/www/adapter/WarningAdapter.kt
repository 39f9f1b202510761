package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean

/** 预警列表：监听中的预警一行一条，列与 ConditionRv 的表头一起横向滚动 */
class WarningAdapter(data: MutableList<WarningBean>?) : ScrollRowAdapter<WarningBean>(R.layout.X0, data) {
    override fun columns(item: WarningBean) = listOf(
        item.name, item.warningUpPrice.toString(), item.warningDownPrice.toString(),
        item.warningUpGain.toString(), item.warningDownGain.toString(), item.remark
    )
}
