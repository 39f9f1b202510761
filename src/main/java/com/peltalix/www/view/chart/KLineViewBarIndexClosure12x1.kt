/*
 * Index 0 is prefixed "OBV:", and any other index gets no name; null values show "--", and others
 * use precision 0.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** OBV legend: the value in whole numbers. */
internal object KLineViewBarIndexClosure12x1 : (Int, Any?) -> String {
    override fun invoke(index: Int, item: Any?): String {
        val type = if (index == 0) "OBV:" else ""
        return type + (item?.let { FormatUtils.formatPrice(it, 0) } ?: "--")
    }
}
