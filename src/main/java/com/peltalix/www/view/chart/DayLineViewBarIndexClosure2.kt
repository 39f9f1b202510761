/*
 * Joins the name at the series index (empty past index 1) with the value at precision 2, or "--"
 * for null.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** KD legend: K and D. */
internal object DayLineViewBarIndexClosure2 : (Int, Any?) -> String {
    private val names = listOf("K:", "D:")

    override fun invoke(index: Int, item: Any?): String {
        return names.getOrElse(index) { "" } + (item?.let { FormatUtils.formatPrice(it, 2) } ?: "--")
    }
}
