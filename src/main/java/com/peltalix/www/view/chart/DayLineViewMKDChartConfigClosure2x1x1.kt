/*
 * Reads view.mPrecision on every call, so a precision change applies to later labels without
 * rebuilding this formatter.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/** KD value label, at the view's current precision. */
internal class DayLineViewMKDChartConfigClosure2x1x1(
    private val view: DayLineView
) : Function1<Double, String> {
    override fun invoke(value: Double): String {
        return FormatUtils.formatPrice(value, view.mPrecision)
    }
}
