/*
 * Joins the name at the series index (empty past the list) with the value at precision 2, or "--"
 * for null.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** MACD legend: DIF, DEA and MACD. */
internal object DayLineViewBarIndexClosure : (Int, Any?) -> String {
    private val names = listOf("DIF:", "DEA:", "MACD:")

    override fun invoke(index: Int, item: Any?): String {
        return names.getOrElse(index) { "" } + (item?.let { FormatUtils.formatPrice(it, 2) } ?: "--")
    }
}
