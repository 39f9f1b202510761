package com.peltalix.www.bean

import java.io.Serializable

/**
 * 条件报单查询^3003
 *
 * @property triggerCondition 触发条件
 * @property state 条件报单状态
 * @property triggerConditionType 触发条件类型
 * @property openOffset 开平仓标志
 * @property volume 报单数量
 * @property dealControlCondition 成交控制条件
 * @property dealLossTriggerPrice 止损触发价格
 * @property timeConditionType 有效期类型
 * @property dealLossPoint 止损点数,追加保证金点数
 * @property dealProfitPoint 止盈点数
 * @property dealTimeConditionType 有效期类型(成交条件单)
 * @property dealOrderVolume 委托数量(成交条件单)
 * @property dealProfitTriggerPrice 止盈触发价格(成交条件单)
 * @property orderId 报单ID
 * @property dealOrderType 委托类型(成交条件单)
 */
data class Trade3003Bean(val orderId:String) :Serializable{
    /**
     * Only orderId takes part in equals, hashCode and copy; every field below is ignored when two
     * beans are compared.
     */
    var triggerCondition:Int = 0
    var state:Int = 0
    /**
     * Nullable text fields start as empty strings, but a parser may still set them to null, so
     * readers should handle both.
     */
    var triggerConditionType:String? = ""
    var openOffset:Int = 0
    var volume:Double = 0.0
    var dealControlCondition:Int = 0
    /**
     * dealLossTriggerPrice and orderPrice may be null, while dealProfitTriggerPrice cannot, so a
     * missing profit price reads as 0.0.
     */
    var dealLossTriggerPrice:Double? = 0.0
    var timeConditionType:Int = 0
    var dealLossPoint:Int = 0
    var dealProfitPoint:Int = 0
    var dealTimeConditionType:Int = 0
    var dealOrderVolume:Double = 0.0
    var dealProfitTriggerPrice:Double = 0.0
    var dealOrderType:String? = ""
    var dealOrderTypeName:String? = ""

    var orderFrom:String? = ""
    var dealTriggerConditionType:String? = ""
    //3003
    var direction:String? = ""
    var ip:String? = ""
    var updateTime:String? = ""
    var userId:String? = ""
    var orderPrice:Double? = 0.0
    var exchangeCode:String? = ""
    var dealControlConditionName:String? = ""
    var timeConditionTypeName:String? = ""
    var dealTriggerConditionTypeName:String? = ""
    var orderCode:String? = ""
    var triggerConditionTypeName:String? = ""
    var directionName:String? = ""
    var dealTimeConditionTypeName:String? = ""
    /**
     * triggerPrice is kept as text, unlike the Double prices above, and needs parsing before any
     * arithmetic.
     */
    var triggerPrice:String? = ""
    var exchangeId:String? = ""
    var openOffsetName:String? = ""
    var stateName:String? = ""
    var orderTypeName:String? = ""
    var orderType:String? = ""
    var contractId:String? = ""
    var exchangeName:String? = ""
    var agentId:String? = ""
    var contractName:String? = ""
    var contractShortCode:String? = ""
    var createTime:String? = ""
    var contractCode:String? = ""
    /**
     * Serializable relies on every field here being a String, Int, Double or Boolean, which all
     * serialize as they stand.
     */
    var triggerConditionName:String? = ""
}
