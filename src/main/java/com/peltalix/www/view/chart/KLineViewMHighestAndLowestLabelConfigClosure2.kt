/*
 * Builds the style for the price chart's high and low labels. It combines a formatter that uses
 * the view's mPrecision, a skin text color, a line color, and font size, line width and line
 * length converted from dp to pixels.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

internal class KLineViewMHighestAndLowestLabelConfigClosure2(
    private val context: Context,
    private val view: KLineView
): () -> KChartConfig.HighLowLabelStyle {
    override fun invoke(): KChartConfig.HighLowLabelStyle {
        val lineColor = context.getColor(R.color.k1)
        val textColor = QuoteFormatUtils.getSkinColor(context, R.color.s1)
        val fontSize = DisplayUtil.dpToPx(context, 11f)
        val lineWidth = DisplayUtil.dpToPx(context, 1f)
        val lineLength = DisplayUtil.dpToPx(context, 8f)
        // Arguments are positional, so their order must match the HighLowLabelStyle constructor;
        // the formatter reads mPrecision when invoked, not when the style is built.
        return KChartConfig.HighLowLabelStyle(
            { price ->
                FormatUtils.formatPrice(
                    price,
                    view.mPrecision
                )
            },
            textColor,
            lineColor,
            fontSize,
            lineWidth,
            lineLength
        )
    }
}
