/*
 * Holds one bar's data. The nullable Double fields keep missing values distinct, while the Float
 * properties read a missing value as 0 and write through to the Doubles.
 */
package com.github.brivelio.entities

/**
 * One bar of a chart: the prices as the server gives them (Double) and the Float views the
 * drawing and the indicators read. [flag] is [FLAG_DEFAULT], [FLAG_EMPTY] for a placeholder
 * bar or [FLAG_LINE_STARTER] for the first bar of a trading day.
 */
class KEntity(
    var time: Long,
    var tradeTime: Long = 0L,
    var avg: Double? = null,
    var high: Double? = null,
    var low: Double? = null,
    var open: Double? = null,
    var close: Double? = null,
    var volume: Double? = null,
    var count: Double? = null,
    var pslp: Double? = null,
    var tr: Double? = null
) {
    var flag: Int = FLAG_DEFAULT
    var showTime: Boolean = false

    /**
     * Reading a missing close yields 0f rather than null, and setting the property stores the
     * value as a Double.
     */
    var closePrice: Float
        get() = close?.toFloat() ?: 0f
        set(value) { close = value.toDouble() }
    var highPrice: Float
        get() = high?.toFloat() ?: 0f
        set(value) { high = value.toDouble() }
    var lowPrice: Float
        get() = low?.toFloat() ?: 0f
        set(value) { low = value.toDouble() }
    var openPrice: Float
        get() = open?.toFloat() ?: 0f
        set(value) { open = value.toDouble() }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun obtainEmptyKEntity(time: Long = 0L): KEntity = KEntity(time).apply { flag = FLAG_EMPTY }
    }
}
