package com.peltalix.www.bean

/**
 * 指标参数：value 为默认值，changeValue 为用户改过的值（空则用默认）；maxValue 为 0 表示无上限
 */
data class IndexParameterBean(
    val name: String,
    val value: String,
    var changeValue: String = "",
    val minValue: Int = 1,
    val maxValue: Int = 0,
    var select: Boolean = false
)
