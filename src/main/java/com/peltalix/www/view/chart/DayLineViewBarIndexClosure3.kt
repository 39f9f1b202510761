/*
 * Index 0 gets "RSI7:", index 1 "RSI14:" and later indexes no name; the value follows at precision
 * 2, and null gives "--".
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** RSI legend: one value per default period (7, 14). */
internal object DayLineViewBarIndexClosure3 : (Int, Any?) -> String {
    private val names = listOf("RSI7:", "RSI14:")

    override fun invoke(index: Int, item: Any?): String {
        return names.getOrElse(index) { "" } + (item?.let { FormatUtils.formatPrice(it, 2) } ?: "--")
    }
}
