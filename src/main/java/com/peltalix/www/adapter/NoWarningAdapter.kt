package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean

/** 已触发的预警：合约、触发原因、备注、合约代码 */
class NoWarningAdapter(data: MutableList<WarningBean>?) : ScrollRowAdapter<WarningBean>(R.layout.Y0, data) {
    override fun columns(item: WarningBean) = listOf(item.name, item.triggerReason, item.remark, item.contractCode)
}
