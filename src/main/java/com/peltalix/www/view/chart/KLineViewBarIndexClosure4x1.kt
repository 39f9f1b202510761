/*
 * Splits indicator.param on commas, trims each part and uses the part at the series index as the
 * period. For example, param "7, 14" with index 1 gives "RSI14:" followed by the value at
 * view.mPrecision. An index past the list leaves the period empty, which gives "RSI:".
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils
import indicator.Indicator

/** RSI legend: one value per period, e.g. RSI7:55.20. */
internal class KLineViewBarIndexClosure4x1(
    private val indicator: Indicator,
    private val view: KLineView
) : (Int, Any?) -> String {
    override fun invoke(index: Int, item: Any?): String {
        // The period is read from the indicator's current param, so edited periods show at once.
        val period = indicator.param.split(",").map { it.trim() }.getOrElse(index) { "" }
        return "RSI" + period + ":" + (item?.let { FormatUtils.formatPrice(it, view.mPrecision) } ?: "--")
    }
}
