/*
 * Maps each close-out record of the settlement statement to ten column texts, volume converted to
 * text; null fields show as "--".
 */
package com.peltalix.www.adapter

import com.peltalix.www.R
import com.peltalix.www.bean.OffsetDealRecord

/** 结算单：平仓明细 */
class OffsetDealAdapter(data: MutableList<OffsetDealRecord>?) : ScrollRowAdapter<OffsetDealRecord>(R.layout.H0, data) {
    override fun columns(item: OffsetDealRecord) = listOf(
        item.contractName, item.directionName, item.openOffsetName, item.priceTypeName, item.tradePrice,
        item.volume.toString(), item.totalPrice, item.systemFee, item.closeProfit, item.createTime
    )
}
