/*
 * Formats MACD axis values as price text, reading the view's mPrecision on every call, so
 * precision changes apply without rebuilding the formatter.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/**
 * MACD 价格标签格式化器，按视图当前精度格式化数值。
 */
internal class DayLineViewMMACDChartConfigClosure2x1x1(
    private val view: DayLineView
) : Function1<Double, String> {
    override fun invoke(value: Double): String {
        return FormatUtils.formatPrice(value, view.mPrecision)
    }
}
