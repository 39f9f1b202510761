/*
 * Holds the session's stop orders in a CopyOnWriteArrayList that is handed out directly, so
 * callers change the shared list itself while iterations run over a snapshot.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.Trade3004Bean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 当前会话的止盈止损单（交易推送 3004），登录时清空
 */
object AppDataHolder {
    private val orders: MutableList<Trade3004Bean> = CopyOnWriteArrayList()

    fun getOrders(): MutableList<Trade3004Bean> = orders

    fun clear() {
        orders.clear()
    }
}
