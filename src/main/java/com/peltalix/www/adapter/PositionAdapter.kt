/*
 * Feeds each open position to the shared scrolling row as eight column texts; null fields show as
 * "--".
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.Trade3001Bean

/** 持仓：一笔持仓一行，列与 PositionRv 的表头一起横向滚动 */
class PositionAdapter(data: MutableList<Trade3001Bean>?) : ScrollRowAdapter<Trade3001Bean>(R.layout.K0, data) {
    override fun columns(item: Trade3001Bean) = listOf(
        item.contractName, item.directionName, item.openOffsetName, item.volume, item.price,
        item.exchangeName, item.positionCode, item.createTime
    )
}
