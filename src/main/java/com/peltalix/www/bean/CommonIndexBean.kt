package com.peltalix.www.bean

/**
 * 常用指标：type 1 主图指标，2 副图指标
 */
data class CommonIndexBean(val name: String, val type: Int, var select: Boolean)
