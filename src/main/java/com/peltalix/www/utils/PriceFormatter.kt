/*
 * Helpers for the network log and the charts. They decide whether a body is text from its
 * MediaType, pretty-print JSON with fastjson, look up a contract's tick size in ContractCache and
 * build drawing ids from a key and a time.
 */
package com.peltalix.www.utils

import com.alibaba.fastjson.JSON
import com.peltalix.www.app.ContractCache
import okhttp3.MediaType

/**
 * 网络日志的格式化，合约价位与画线 id
 */
object PriceFormatter {
    /**
     * 文本类内容可打印；没有内容类型时按 [whenUnknown] 处理（响应体视为文本，请求体视为文件）
     */
    fun isPrintable(contentType: MediaType?, whenUnknown: Boolean): Boolean {
        if (contentType == null) return whenUnknown
        if (contentType.type == "text") return true
        // Matches by substring, so application/json and application/vnd.api+json count as
        // printable while image/png does not.
        val subtype = contentType.subtype.lowercase()
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain") ||
            subtype.contains("html") || subtype.contains("x-www-form-urlencoded")
    }

    /** JSON 按缩进格式输出，其它原样返回 */
    fun formatForLog(text: String): String {
        // Any parse failure returns the input unchanged, so bodies that are not JSON are logged as
        // they are.
        return try {
            JSON.toJSONString(JSON.parse(text), true)
        } catch (e: Exception) {
            text
        }
    }

    fun wrap(text: String): String = "\n$text\n"

    /** 合约的最小变动价位，找不到时为 0 */
    fun getPriceTick(contractCode: String?): Double =
        ContractCache.allContracts?.find { it.contractCode == contractCode }?.tickSize?.toDoubleOrNull() ?: 0.0

    /** 画线 id：键加时间 */
    fun createId(key: String, timeMillis: Long): String = "${key}_$timeMillis"
}
