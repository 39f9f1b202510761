package com.peltalix.www.bean

import com.github.brivelio.entities.KEntity

/**
 *    desc : 一个交易日（nowDate yyyy-MM-dd）的分时柱
 */
data class TimeKEntity(
    val nowDate: String,
    val kEntities: List<KEntity>
)
