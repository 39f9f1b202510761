/*
 * Index 0 is prefixed "VOL:", and any other index gets no name; null values show "--", and others
 * use precision 0.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** Volume legend: the volume in whole numbers. */
internal object KLineViewBarIndexClosure13x1 : (Int, Any?) -> String {
    override fun invoke(index: Int, item: Any?): String {
        val type = if (index == 0) "VOL:" else ""
        return type + (item?.let { FormatUtils.formatPrice(it, 0) } ?: "--")
    }
}
