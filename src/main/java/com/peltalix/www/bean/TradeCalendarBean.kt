package com.peltalix.www.bean

import java.io.Serializable

/**
 * 合约交易日历结构体
 */
data class TradeCalendarBean (
    val endDateTime : String,
    val frameList : List<FrameBean>,
    val nowDate : String,
    val startDateTime : String
) : Serializable{



}
