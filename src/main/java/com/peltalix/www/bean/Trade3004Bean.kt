package com.peltalix.www.bean

import java.io.Serializable

/**
 * 3004查询预埋单信息
 */
data class Trade3004Bean(
    val userId: String,
    val orderId: String,
    var bLast: Boolean = false,//是否最后一条信息

    var agentId: String? = "",// 代理商ID
    var contractCode: String = "",// 合约
    var contractId: String = "",// 合约ID
    var contractName: String = "",// 合约名称
    var contractShortCode: String? = "",// 合约缩写代码
    var createTime: String? = "",//创建时间
    var dealControlCondition: Int = 0,//成交控制条件(0：任何成交；1：最小成交量；2：全部成交；
    // 3：做市；4：套利)
    var dealControlConditionName: String? = "",

    var delegateId: String? = "",
    var orderType: String? = "",
    var orderTypeName: String? = "",

    var remark: String? = "",//备注
    var effectVolume: Int? = 0,//数量：有效手数？
    var lossPoint: Int? = 0,//止损点
    var profitPoint: Int? = 0,//止盈点
    var state: Int? = 0,//状态
    var stateName: String? = "",//状态名称
    var timeConditionType: String? = "",//T+1撤单模式
    var timeConditionTypeName: String? = "",//T+1撤单模式名称
    var floatLoss: Double? = 0.0,// 浮动止损
    var triggerLossPrice: Double = 0.0,// 止损触发价格（下限）
    var triggerPrice: Double? = 0.0,// 开仓价格（上限）
    var triggerProfitPrice: Double = 0.0,// 止赢触发价格（上限）
    var triggerTime: String? = "",// 触发时间
    var triggerType: String? = "",// 触发类型
    var triggerTypeName: String? = "",// 触发类型名称
    var volume: Int = 0,// 委托手数

    var direction: String? = "",// 买卖
    var directionName: String? = "",// 买卖名称
    var exchangeCode: String? = "",// 交易所code
    var exchangeId: String? = "",// 交易所ID
    var exchangeName: String? = "",// 交易所名称
    var ip: String? = "",// 客户IP
    var customId: String? = "",//客户ID
    var orderCode: String? = "",//订单编号
    var orderFrom: String? = "",// 订单来源

    var isSelect: Boolean = false//是否选中状态
) : Serializable
