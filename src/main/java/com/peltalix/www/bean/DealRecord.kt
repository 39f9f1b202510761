/*
 * Holds one deal record as read-only values; each field has a default, so missing text fields stay
 * empty and both Int fields stay zero.
 */
package com.peltalix.www.bean

/**
 * Fees, prices and profit are strings, not numbers, so callers must parse them before any
 * arithmetic.
 */
data class DealRecord(
    val closeProfit: String = "",
    val contractCode: String = "",
    val contractFee: String = "",//合约费用
    val contractId: String = "",
    val contractName: String= "",
    val contractShortCode: String = "",
    val createTime: String = "",//交易时间
    val direction: String = "",//交易方向
    val directionName: String = "",
    val exchangeId: String = "",
    val exchangeName: String = "",
    val openOffset: Int = 0,//开平方向
    val openOffsetName: String = "",
    val priceType: String = "",
    val priceTypeName: String = "",
    val recordId: String = "",
    val settleDate: String = "",
    val systemFee: String = "",//系统费
    val totalPrice: String = "",
    val tradeCode: String = "",
    val tradePrice: String = "",
    val userId: String = "",
    val volume: Int = 0
)
