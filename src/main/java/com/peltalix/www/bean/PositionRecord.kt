package com.peltalix.www.bean

/**
 * 仓位记录列表返回的Bean
 */
data class PositionRecord(
    /**
     * 基础持仓亏损
     */
    val basePositionGainLoss: String = "",
    /**
     * 产品代码
     */
    val contractCode: String = "",
    /**
     * 合约id
     */
    val contractId: String = "",
    /**
     * 保证金amount
     */
    val contractMargin: String = "",
    /**
     * 产品名称
     */
    val contractName: String = "",
    /**
     * 产品简码
     */
    val contractShortCode: String = "",
    /**
     * 创建时间
     */
    val createTime: String = "",
    /**
     * 买卖方向
     */
    val direction: String = "",
    /**
     * 买卖方向名称
     */
    val directionName: String = "",
    /**
     * 交易所id
     */
    val exchangeId: String = "",
    /**
     * 交易所名称
     */
    val exchangeName: String = "",
    /**
     * 本次损益
     */
    val positionGainLoss: String = "",
    /**
     * 记录id
     */
    val recordId: String = "",
    /**
     * 结算日期
     */
    val settleDate: String = "",
    /**
     * 结算价
     */
    val settlementPrice: String = "",
    /**
     * 合约保证金amount
     */
    val systemMargin: String = "",
    /**
     * 成交价
     */
    val tradePrice: String = "",
    /**
     * 成交额
     */
    val tradeTotalPrice: String = "",
    /**
     * 用户id
     */
    val userId: String = "",
    /**
     * 手数
     */
    val volume: Int = 0
)
