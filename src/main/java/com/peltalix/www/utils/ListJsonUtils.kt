package com.peltalix.www.utils

import com.peltalix.www.bean.ExchangeBean

/**
 * 行情订阅用的合约代码串
 */
object ListJsonUtils {
    /** 列表里各合约的代码，去重后以逗号连接（行情 socket type 7/8 的 data）；空表为 "" */
    fun toSubscribeCodes(list: List<ExchangeBean>): String =
        list.mapNotNull { it.contractCode?.takeIf { code -> code.isNotBlank() } }.distinct().joinToString(",")
}
