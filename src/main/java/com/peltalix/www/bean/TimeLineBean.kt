package com.peltalix.www.bean

/**
 *    desc : 分时 / K线的一根柱：date yyyy-MM-dd，time HH:mm（K线的 time、endTime 为完整时间）
 */
data class TimeLineBean(
    val date: String?,
    val time: String?,
    val endTime: String?,
    val openPrice: Double?,
    val highPrice: Double?,
    val lowPrice: Double?,
    val closePrice: Double?,
    val avgPrice: Double?,
    val volume: Double?,
    val count: Double?,
    val pslp: Double?,
    val tr: Double?
)
