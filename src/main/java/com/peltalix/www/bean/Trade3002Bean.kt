/*
 * Holds one trade record for a user; updateValues returns a new record that keeps this one's
 * contract, direction, offset and price-type fields but takes the volume, price, fee, profit and
 * time passed in, leaving the receiver unchanged.
 */
package com.peltalix.www.bean

/**
 * Only userId and realName are constructor properties, so equals, hashCode and copy look at those
 * two alone, never at the fields set in the body.
 */
data class Trade3002Bean(val userId:String,val realName:String) {
    val delegateCode:String = "";
    var directionName:String = ""
    var delegateId:String = ""
    var openOffsetName:String = ""
    var priceType:String = ""
    var priceTypeName:String = ""
    val tradeCode:String = ""
    var tradePrice:Double = 0.0
    val tradeId:String = ""
    var volume:String = ""
    var openOffset:Int = 0
    val mainUserId:String = ""
    val exchangeId:String = ""
    var createTime:String = ""
    val contractShortCode:String = ""
    var contractId:String = ""
    var contractCode:String = ""
    val productId:String = ""
    var direction:String = ""
    var contractName:String = ""
    val loginName:String = ""
    var serialNum:String = ""
    var systemFee:Double = 0.0
    var closeProfit:Double = 0.0
    val bLast:Boolean = false
    fun updateValues(totalVolume:Int,
                     totalTradePrice:Double,
                     totalSystemFee:Double,
                     totalCloseProfit:Double,
                     createTime:String):Trade3002Bean{
        // Fields declared as val, and serialNum, are not copied here, so the new record keeps
        // their empty or false defaults.
        var obj = Trade3002Bean(this.userId,this.realName)
        obj.contractName = this.contractName
        obj.contractCode = this.contractCode
        // The Int total is stored as text, e.g. 15 becomes "15".
        obj.volume = totalVolume.toString()
        obj.tradePrice = totalTradePrice
        obj.systemFee = totalSystemFee
        obj.priceTypeName = this.priceTypeName
        obj.delegateId = this.delegateId
        obj.createTime =  createTime
        obj.openOffsetName = this.openOffsetName
        obj.directionName = this.directionName
        obj.direction = this.direction
        obj.closeProfit = totalCloseProfit
        obj.contractId = this.contractId
        obj.priceType = this.priceType
        obj.openOffset = this.openOffset
        return obj
    }
}
