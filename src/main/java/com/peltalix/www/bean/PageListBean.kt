package com.peltalix.www.bean

/**
 *    desc : 分页数据模型数据最外层
 */
data class PageListBean<T>(
    val result: List<T>?,
    val dataList: List<T>?,
    val timeList: String?,
    val startTime: String?,
    val beginTime: String?,
    val endTime: String?,
    val localTime: String?,
    val tradeDate: String?
)
