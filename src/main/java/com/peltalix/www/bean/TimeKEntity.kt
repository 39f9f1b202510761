package com.peltalix.www.bean

import com.github.brivelio.entities.KEntity

/**
 * 一个交易日（nowDate）的分时 / K 线柱
 */
data class TimeKEntity(val date: String, val kEntities: List<KEntity>)
