/*
 * Turns each settlement deal record into a row of ten column texts, converting only the volume to
 * text, for ScrollRowAdapter to lay out and scroll.
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.DealRecord

/** 结算单：成交记录 */
class DealRecordAdapter(data: MutableList<DealRecord>?) : ScrollRowAdapter<DealRecord>(R.layout.S0, data) {
    override fun columns(item: DealRecord) = listOf(
        item.contractName, item.directionName, item.openOffsetName, item.priceTypeName, item.tradePrice,
        item.volume.toString(), item.totalPrice, item.systemFee, item.closeProfit, item.createTime
    )
}
