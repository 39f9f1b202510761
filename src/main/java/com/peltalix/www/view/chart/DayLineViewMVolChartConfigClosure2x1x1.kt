/*
 * Formats volume axis values as price text with zero decimals, ignoring the view's precision; one
 * stateless shared instance.
 */
package com.peltalix.www.view.chart

import com.github.brivelio.util.FormatUtils

/**
 * 成交量价格标签格式化函数。
 */
internal object DayLineViewMVolChartConfigClosure2x1x1 : Function1<Double, String> {
    override fun invoke(value: Double): String {
        // 以 0 位小数格式化成交量。
        return FormatUtils.formatPrice(value, 0)
    }
}
