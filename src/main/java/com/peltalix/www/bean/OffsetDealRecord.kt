package com.peltalix.www.bean

/**
 *    desc : 平仓回报数据模型
 */
data class OffsetDealRecord(
    val closeProfit: String = "",
    val contractCode: String = "",
    val contractFee: String = "",
    val contractId: String = "",
    val contractName: String = "",
    val contractShortCode: String = "",
    val createTime: String = "",
    val direction: String = "",
    val directionName: String = "",
    val exchangeId: String = "",
    val exchangeName: String = "",
    val openOffset: Int = 0,
    val openOffsetName: String = "",
    val priceType: String = "",
    val priceTypeName: String = "",
    val recordId: String = "",
    val settleDate: String = "",
    /**
     * 系统费
     */
    val systemFee: String = "",
    val totalPrice: String = "",
    val tradeCode: String = "",
    val tradePrice: String = "",
    val userId: String = "",
    val volume: Int = 0
)
