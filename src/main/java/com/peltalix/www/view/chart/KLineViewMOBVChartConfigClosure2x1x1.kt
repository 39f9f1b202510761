/*
 * Formats a value with zero decimals, ignoring the view's precision, as a stateless singleton.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

internal object KLineViewMOBVChartConfigClosure2x1x1 : (Double) -> String {
    override fun invoke(price: Double): String {
        return FormatUtils.formatPrice(price, 0)
    }
}
