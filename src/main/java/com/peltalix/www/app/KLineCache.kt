/*
 * Caches K-line data by key in a ConcurrentHashMap; a missing key gives a new empty TimeKEntity
 * instead of null, and that entity is not stored.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.TimeKEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * 已取到的 K 线柱（键：合约代码_交易日）；没有时为空的一组
 */
object KLineCache {
    private val lines = ConcurrentHashMap<String, TimeKEntity>()

    fun put(key: String, entity: TimeKEntity) {
        lines[key] = entity
    }

    fun get(key: String): TimeKEntity = lines[key] ?: TimeKEntity("", emptyList())
}
