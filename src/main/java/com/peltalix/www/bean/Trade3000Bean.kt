/*
 * Holds one order record as strings plus a few numeric codes and flags. Being a data class, it
 * compares, hashes, prints and copies by userId and realName alone, so two records for the same
 * user are equal whatever their other fields hold.
 */
package com.peltalix.www.bean

data class Trade3000Bean(val userId: String, val realName: String) {
    val directionName: String = ""
    val mainUserId: String = ""
    val delegateId: String = ""
    val operatorLoginName: String = ""
    val stateName: String = ""
    val price: String = ""
    val loginName: String = ""
    val orderFromName: String = ""
    val contractName: String = ""
    val realSystemOrderId: String = ""
    val operatorId: String = ""
    val direction: String = ""
    val openOffsetName: String = ""
    val effectVolume: String = ""
    val priceTypeName: String = ""
    val productId: String = ""
    val ip: String = ""
    val priceType: String = ""
    val exchangeId: String = ""
    val volume: String = ""
    val createTime: String = ""
    val contractShortCode: String = ""
    val contractId: String = ""
    val orderFrom: String = ""
    val contractCode: String = ""
    val tradePrice: String = ""//可能是空字符串
    val stateMessage: String = ""

    /**
     * Readable anywhere but assignable only inside this class, unlike state, which any caller can
     * change.
     */
    var openOffset: Int = 0//开平标志（0:开仓 1:建委 2:平仓）
        private set

    var state: Int = 0//委托状态(0:已挂单 1:正在报单 2:废单 3:报单失败 4:未成交,已撤单 5:部分成交,已撤单 6:部分成交,委托中 7:全部成交)

    /**
     * Mutable and outside equals, so flipping it does not change the record's hash or equality.
     */
    var isSelect: Boolean = false

    var bLast: Boolean = false
        private set

    var delegateCode = ""

    var serialNum = "" //当前用户委托序号
}
