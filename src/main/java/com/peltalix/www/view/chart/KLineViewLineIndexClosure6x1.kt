/*
 * Builds each MA legend entry from the series index and its value. With param "5, 10, 20" and
 * index 2 the label is MA20, an index past the list leaves the period empty, and a null value
 * prints "--".
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils
import indicator.Indicator

/** MA legend: one value per period, e.g. MA5:3512.40. */
internal class KLineViewLineIndexClosure6x1(
    private val indicator: Indicator,
    private val view: KLineView
) : (Int, Any?) -> String {
    override fun invoke(index: Int, item: Any?): String {
        // The period is read from the indicator's current param, so edited periods show at once.
        val period = indicator.param.split(",").map { it.trim() }.getOrElse(index) { "" }
        return "MA" + period + ":" + (item?.let { FormatUtils.formatPrice(it, view.mPrecision) } ?: "--")
    }
}
