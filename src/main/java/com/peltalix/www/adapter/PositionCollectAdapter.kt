/*
 * Feeds each settlement position summary to the shared scrolling row as eight texts, volume
 * converted to text; null fields show as "--".
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.PositionCollect

/** 结算单：持仓汇总（按合约与方向） */
class PositionCollectAdapter(data: MutableList<PositionCollect>?) : ScrollRowAdapter<PositionCollect>(R.layout.L0, data) {
    override fun columns(item: PositionCollect) = listOf(
        item.contractName, item.directionName, item.volume.toString(), item.tradePrice, item.settlementPrice,
        item.positionGainLoss, item.systemMargin, item.tradeTotalPrice
    )
}
