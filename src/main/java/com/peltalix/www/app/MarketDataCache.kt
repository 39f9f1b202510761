/*
 * Keeps the latest quote push per contract code, replacing the one before; a code never pushed
 * gives null.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.MarketWsDataBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 每个合约最近一次的行情推送（合约代码 -> 行情）
 */
object MarketDataCache {
    private val quotes = ConcurrentHashMap<String, MarketWsDataBean>()

    fun getMarketData(code: String): MarketWsDataBean? = quotes[code]

    fun put(code: String, bean: MarketWsDataBean) {
        quotes[code] = bean
    }
}
