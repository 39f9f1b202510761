/*
 * Holds the chart's fixed palettes, parsed once when the object is first used; every call returns
 * the same read-only list, so callers index into it by series or by rise and fall.
 */
package com.github.brivelio

import android.graphics.Color

/** Default line colours of the indicators, one per series. */
object ChartColors {
    /**
     * Six colours; a caller indexing by series position needs at most six series.
     */
    private val indicator = listOf("#F3AA3B", "#4A90E2", "#D95AC6", "#50B86C", "#E0533C", "#8E7CC3")
        .map { Color.parseColor(it) }
    private val sar = listOf("#E0533C", "#50B86C").map { Color.parseColor(it) }

    /** Candles, volume and MACD bars that rose or fell. */
    internal val rise = Color.parseColor("#E0533C")
    internal val fall = Color.parseColor("#2DB67C")

    fun indicatorColors(): List<Int> = indicator

    /** Rising then falling SAR dots. */
    fun sarColors(): List<Int> = sar
}
