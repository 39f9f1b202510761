/*
 * Holds the session's condition and delegate orders in a copy-on-write list. saveTrade drops beans
 * that belong to another user, replaces a bean with the same orderId where it stands and puts new
 * ones first.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.Trade3003Bean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 当前会话的条件单/委托单（交易推送 3003），登录时清空
 */
object TradeOrderCache {
    private val orders: MutableList<Trade3003Bean> = CopyOnWriteArrayList()

    fun getOrders(): MutableList<Trade3003Bean> = orders

    /** 下单返回的单子：同 orderId 的替换，新的加在最前；不是该用户的单子不收 */
    fun saveTrade(userId: String, bean: Trade3003Bean) {
        // A bean with no userId is accepted for any user.
        if (!bean.userId.isNullOrEmpty() && bean.userId != userId) return
        val index = orders.indexOfFirst { it.orderId == bean.orderId }
        if (index >= 0) orders[index] = bean else orders.add(0, bean)
    }

    fun clear() {
        orders.clear()
    }
}
