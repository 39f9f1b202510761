package com.peltalix.www.bean

/**
 *    desc : 分时 / K线的一根柱：date yyyy-MM-dd，time 为柱的时间 yyyy-MM-dd HH:mm:ss，endTime K线一页的截止时间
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
