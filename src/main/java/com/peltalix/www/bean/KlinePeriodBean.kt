package com.peltalix.www.bean

/**
 * K 线周期：period 个 type 单位
 */
data class KlinePeriodBean(var period: Int, var type: Int, var isSelect: Boolean, var show: Boolean)
