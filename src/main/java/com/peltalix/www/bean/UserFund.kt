/*
 * Holds one user's fund figures as immutable strings.
 */
package com.peltalix.www.bean

/**
 * Every field defaults to an empty string, so UserFund() builds a blank instance; amounts need
 * parsing before arithmetic.
 */
data class UserFund(
    val availableFund: String = "",
    val baseCurrency: String = "",
    val basePositionGainLoss: String = "",
    val dynamicEquity: String = "",
    val offsetGainLoss: String = "",
    val recordId: String = "",
    val riskDegree: String = "",
    val settleDate: String = "",
    val systemFee: String = "",
    val systemMargin: String = "",
    val todayFee: String = "",
    val todayInMoney: String = "",
    val todayOutMoney: String = "",
    val userId: String = "",
    val yesterdayEquity: String = ""
)
