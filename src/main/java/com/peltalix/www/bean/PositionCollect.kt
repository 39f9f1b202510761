/*
 * Holds one position record as an immutable data class; every value except the lot count is text,
 * so any arithmetic on prices, margins or gain/loss must parse the strings first.
 */
package com.peltalix.www.bean

/**
 * Every property defaults to an empty string or zero, so an instance can be built with no
 * arguments and missing fields are empty rather than null.
 */
data class PositionCollect(
    val basePositionGainLoss: String = "",
    val contractCode: String = "",
    val contractId: String = "",
    val contractMargin: String = "",
    val contractName: String = "",
    val contractShortCode: String = "",
    val createTime: String = "",
    val direction: String = "",
    val directionName: String = "",
    val exchangeId: String = "",
    val exchangeName: String = "",
    val positionGainLoss: String = "",
    val recordId: String = "",
    val settleDate: String = "",//日期时间
    val settlementPrice: String = "",//单价
    val systemMargin: String = "",
    val tradePrice: String = "",
    val tradeTotalPrice: String = "",//总价
    val userId: String = "",
    val volume: Int = 0//手数
)
