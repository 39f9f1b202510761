package com.peltalix.www.bean

//持仓详情
data class PositionDetailsBean(

    val createTime: String = "",
    val dealRecordList: List<DealRecord>?,
    val offsetDealRecordList: List<OffsetDealRecord>?,
    val positionCollectList: List<PositionCollect>?,
    val positionRecordList: List<PositionRecord>?,
    val settleTime: String = "",
    val userFund: UserFund?,
    val userId: String = "",
    val userLoginName: String = "",
    val userRealName: String = "",
)
