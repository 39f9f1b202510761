/*
 * Feeds each trade to the scrolling row as seven texts, with price, fee and profit converted to
 * text; null fields show as "--".
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.Trade3002Bean

/** 成交明细：一笔成交一行，列与 PositionRv 的表头一起横向滚动 */
class UserTradeDetailAdapter(data: MutableList<Trade3002Bean>?) : ScrollRowAdapter<Trade3002Bean>(R.layout.W0, data) {
    override fun columns(item: Trade3002Bean) = listOf(
        item.contractName, item.directionName, item.openOffsetName, item.tradePrice.toString(),
        item.volume, item.systemFee.toString(), item.closeProfit.toString()
    )
}
