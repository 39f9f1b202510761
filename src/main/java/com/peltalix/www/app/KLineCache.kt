package com.peltalix.www.app

import com.peltalix.www.bean.TimeKEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * 已取到的分时，键为 "<行情代码>_<交易日>"（前几日加前缀 "pre_"）；没取到过的键得到空的一天
 */
object KLineCache {
    private val days = ConcurrentHashMap<String, TimeKEntity>()

    fun put(key: String, day: TimeKEntity) {
        days[key] = day
    }

    fun getKLine(key: String): TimeKEntity = days[key] ?: TimeKEntity("", emptyList())
}
