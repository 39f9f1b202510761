package com.peltalix.www.bean

/**
 * 交易推送 2001：账户资金与风险度（百分数的文本，未给出时为空）
 */
data class Trade2001Bean(
    val riskDegree: String = "",
    val riskStrongLine: String = ""
)
