/*
 * Builds triggered-warning rows: name, reason, trigger time formatted from millis, and remark.
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.DateUtils

/** 已触发的预警：一条一行，列与 ConditionRv 的表头一起横向滚动 */
class NoWarningAdapter(data: MutableList<WarningBean>?) : ScrollRowAdapter<WarningBean>(R.layout.Y0, data) {
    /**
     * A null trigger time stays null, so that cell shows "--".
     */
    override fun columns(item: WarningBean) = listOf(
        item.name, item.triggerReason,
        item.triggerTime?.let { DateUtils.formatMillisLocal(it, "yyyy-MM-dd HH:mm:ss") }, item.remark
    )
}
