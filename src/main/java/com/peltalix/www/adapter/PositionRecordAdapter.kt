/*
 * Feeds each open-position detail of the settlement statement to the scrolling row as nine texts;
 * null fields show as "--".
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.PositionRecord

/** 结算单：持仓明细（每笔未平的开仓） */
class PositionRecordAdapter(data: MutableList<PositionRecord>?) : ScrollRowAdapter<PositionRecord>(R.layout.M0, data) {
    override fun columns(item: PositionRecord) = listOf(
        item.contractName, item.directionName, item.volume.toString(), item.tradePrice, item.settlementPrice,
        item.positionGainLoss, item.basePositionGainLoss, item.systemMargin, item.createTime
    )
}
