/*
 * Keeps each account's operation log in memory, loading it from Hawk the first time that account
 * is asked for. addLog edits that in-memory copy, and save() writes every loaded account back
 * under the prefix plus the account name.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.TradeLogBean
import java.util.concurrent.ConcurrentHashMap

private const val TRADE_LOG_KEY_PREFIX = "trade_log_"

/**
 * 每个账号的操作日志，按日期分组（最新的在前）；内存中修改，save() 写入 Hawk
 */
object TradeLogStore {
    private val logs = ConcurrentHashMap<String, TradeLogBean>()

    fun load(account: String): TradeLogBean? {
        logs[account]?.let { return it }
        return Hawk.get<TradeLogBean?>(TRADE_LOG_KEY_PREFIX + account, null)?.also { logs[account] = it }
    }

    /**
     * Synchronized so that two adds for the same day can't both copy the same old list and lose
     * one entry.
     */
    @Synchronized
    fun addLog(account: String, log: TradeLogBean) {
        val stored = load(account) ?: TradeLogBean(log.date, log.logBean).also { logs[account] = it }
        val index = stored.dateList.indexOfFirst { it.date == log.date }
        if (index >= 0) {
            val day = stored.dateList[index]
            // The day is replaced by a copy with the new entry in front, e.g. entries [b, c]
            // become [a, b, c].
            stored.dateList[index] = day.copy(data = listOf(log.logBean) + day.data)
        } else {
            // A date not seen yet starts a new group at the top, keeping dates newest first.
            stored.dateList.add(0, TradeLogBean.DateBean(log.date, listOf(log.logBean)))
        }
    }

    fun save() {
        logs.forEach { (account, bean) -> Hawk.put(TRADE_LOG_KEY_PREFIX + account, bean) }
    }
}
