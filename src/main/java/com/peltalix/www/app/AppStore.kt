/*
 * Keeps the session's open positions at most one per contract and direction.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.Trade3001Bean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 当前会话的持仓（交易推送 3001）：一个合约一个方向一条，手数为 0 时已平完；登录时清空
 */
object AppStore {
    private val positions: MutableList<Trade3001Bean> = CopyOnWriteArrayList()

    fun getPositions(): MutableList<Trade3001Bean> = positions

    fun put(bean: Trade3001Bean) {
        // Drops any existing entry for the same contract and direction before the new one is
        // considered.
        positions.removeAll { it.contractCode == bean.contractCode && it.direction == bean.direction }
        // A volume that is zero, negative or not a number only removes the position; a live one
        // goes to the front, e.g. "3" adds and "0" only removes.
        if ((bean.volume.toIntOrNull() ?: 0) > 0) positions.add(0, bean)
    }

    fun clear() {
        positions.clear()
    }
}
