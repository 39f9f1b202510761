/*
 * Builds the right-axis label configuration with seven labels, converting dp sizes to pixels for
 * the current display and taking the text color from the active skin.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 右侧标签配置提供者，根据主题皮肤色生成刻度配置。
 */
internal class DayLineViewMRightLabelConfigClosure2(
    private val context: Context
) : Function0<KChartConfig.LabelConfig> {
    override fun invoke(): KChartConfig.LabelConfig {
        val labelTextSize = DisplayUtil.dpToPx(context, 12f)
        // The color goes through QuoteFormatUtils' skin lookup rather than a fixed getColor, so it
        // follows the current theme.
        val labelTextColor = QuoteFormatUtils.getSkinColor(context, R.color.s1)
        val labelPadding = DisplayUtil.dpToPx(context, 6f)
        // Although named as a margin, this 1dp value is what the config receives as lineWidth
        // below.
        val labelMarginRight = DisplayUtil.dpToPx(context, 1f)
        // The formatter calls formatPrice without a precision, unlike the MACD and RSI formatters
        // that use the view's mPrecision; lineLength is fixed at zero.
        return KChartConfig.LabelConfig(
            labelCount = 7,
            formatter = { it: Any -> FormatUtils.formatPrice(it) },
            textSize = labelTextSize,
            textColor = labelTextColor,
            lineWidth = labelMarginRight,
            margin = labelPadding,
            lineLength = 0f
        )
    }
}
