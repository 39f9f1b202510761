/*
 * Formats a value as a price, using the view's mPrecision read fresh on each call.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

internal class KLineViewMKDJChartConfigClosure2x1x1(
    private val view: KLineView
    ): (Double) -> String {
    override fun invoke(price: Double): String {
        return FormatUtils.formatPrice(price, view.mPrecision)
    }
}
