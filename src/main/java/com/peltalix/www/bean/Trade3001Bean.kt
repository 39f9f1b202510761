/*
 * Holds one position record with display strings and numeric margin, price and profit values, and
 * is Serializable so the whole record can be passed as one object. Equality, hashing, printing and
 * copy use only userId, realName and isSelect. updateValues makes a fresh bean for refreshed quote
 * data: six numbers come from its parameters, a subset of the other fields is copied from this
 * bean, and the receiver is left unchanged.
 */
package com.peltalix.www.bean

import java.io.Serializable

data class Trade3001Bean(val userId: String, val realName: String, var isSelect: Boolean = false) :
    Serializable {
    val exchangeName: String = ""
    val exchangeTradeId: String = ""
    val positionCode: String = ""
    val positionId: String = ""
    val tradeId: String = ""
    var directionName: String = ""
    val mainUserId: String = ""
    val delegateId: String = ""
    val operatorLoginName: String = ""
    var price: String = ""
    val loginName: String = ""
    var contractName: String = ""
    var direction: String = ""
    val openOffsetName: String = ""
    var productId: String = ""
    val exchangeId: String = ""
    var volume: String = ""
    val createTime: String = ""
    var contractId: String = ""
    var contractCode: String = ""

    var positionGainLoss: Double = 0.0 //持仓盈亏
    var basePositionGainLoss: Double = 0.0 //逐笔浮动盈亏
    var contractMultiple: Double = 0.0 //合约乘数
    var gainLossCalculatePrice: Double = 0.0 //结算价
    var contractMargin: Double = 0.0   //用户保证金
    var openOffset: Int = 0 // 开平标志（0:开仓 1:建委 2:平仓）
        private set
    var yesterdayFlag: Int = 0 //昨仓标志（0:今仓 1:昨仓）
        private set
    var systemMargin: Double = 0.0 //持仓占用保证金

    var frozenVolume: Int = 0  //冻结数量
    var latestPrice: Double = 0.0  //最新价
    var contractTickSize: Int = 0  //最小变动单位
        private set
    var contractPrecisions: Int = 0  //小数点位数
        private set
    var tradePrice: Double = 0.0  //开仓价

    var tradeExchangeRate: Double = 0.0  //汇率

    var bLast: Boolean = false
        private set

    var serialNum = "" //当前用户委托序号

    /**
     * Returns a new bean instead of changing this one, so a caller holding the old instance, such
     * as an element in a list, must replace it with the result to see the new numbers.
     */
    fun updateValues(
        volume1: Int,
        contractMargin1: Double,
        positionGainLoss1: Double,
        latestPrice1: Double,
        frozenVolume1: Int,
        systemMargin1: Double
    ): Trade3001Bean {
        // The constructor gets only userId and realName, so isSelect is false in the copy, and
        // fields not assigned below, such as exchangeName, positionId, openOffset and serialNum,
        // keep their defaults.
        val trade3001Bean = Trade3001Bean(this.userId, this.realName)
        trade3001Bean.contractMargin = contractMargin1
        trade3001Bean.contractName = this.contractName
        trade3001Bean.directionName = this.directionName
        trade3001Bean.contractMultiple = this.contractMultiple
        trade3001Bean.gainLossCalculatePrice = this.gainLossCalculatePrice
        trade3001Bean.price = this.price
        trade3001Bean.direction = this.direction
        // The count is stored as text; volume1 = 3 gives volume "3".
        trade3001Bean.volume = volume1.toString()
        trade3001Bean.contractCode = this.contractCode
        trade3001Bean.basePositionGainLoss = this.basePositionGainLoss
        trade3001Bean.positionGainLoss = positionGainLoss1
        trade3001Bean.systemMargin = systemMargin1
        // The copy takes latestPrice1 as its latestPrice and keeps this bean's tradePrice.
        trade3001Bean.latestPrice = latestPrice1
        trade3001Bean.tradePrice = this.tradePrice
        trade3001Bean.productId = this.productId
        trade3001Bean.tradeExchangeRate = this.tradeExchangeRate
        // The frozen count comes from the caller and is not carried over from this bean.
        trade3001Bean.frozenVolume = frozenVolume1
        trade3001Bean.contractId = this.contractId
        return trade3001Bean
    }
}
