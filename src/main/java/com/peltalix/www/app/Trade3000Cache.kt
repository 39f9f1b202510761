/*
 * Keeps the session's orders in a copy-on-write list keyed by delegateId. put replaces a matching
 * order where it stands or prepends a new one, so new orders come first.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.Trade3000Bean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 当前会话的报单（交易推送 3000），同一委托号只留最新一条；登录时清空
 */
object Trade3000Cache {
    private val orders: MutableList<Trade3000Bean> = CopyOnWriteArrayList()

    /** 该用户的报单 */
    fun getList(userId: String): List<Trade3000Bean> = orders.filter { it.userId.isNullOrEmpty() || it.userId == userId }

    fun put(bean: Trade3000Bean) {
        val index = orders.indexOfFirst { it.delegateId == bean.delegateId }
        // A replaced order keeps its old position; only unseen delegateIds go to the front.
        if (index >= 0) orders[index] = bean else orders.add(0, bean)
    }

    fun clear() {
        orders.clear()
    }
}
