/*
 * Only index 0 has a name; the value follows at precision 0, and a null value shows as "--".
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** Volume legend, in whole numbers. */
internal object DayLineViewBarIndexClosure4 : (Int, Any?) -> String {
    private val names = listOf("VOL:")

    override fun invoke(index: Int, item: Any?): String {
        return names.getOrElse(index) { "" } + (item?.let { FormatUtils.formatPrice(it, 0) } ?: "--")
    }
}
