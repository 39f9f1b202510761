/*
 * Looks contracts up in memory from a ConcurrentHashMap. A null key reads as missing, and setting
 * null removes the entry, because the map rejects null values.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.ExchangeBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 合约表：键为 contractCode + isMainConnection（如 "rb2410" + "0"），存于内存，启动页每次重建
 */
object ExchangeCache {
    private val contracts = ConcurrentHashMap<String, ExchangeBean>()

    operator fun get(key: String?): ExchangeBean? = key?.let { contracts[it] }

    /** null 时删掉该键 */
    operator fun set(key: String, bean: ExchangeBean?) {
        if (bean == null) contracts.remove(key) else contracts[key] = bean
    }
}
