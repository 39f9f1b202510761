/*
 * Builds a new LabelConfig on every call with seven labels, 12 dp text, a 1 dp line width, a 6 dp
 * margin and zero line length. Its formatter calls the one-argument formatPrice. The text color
 * comes from getSkinColor at the moment of the call, so calling again later looks the color up
 * again.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 左侧价格标签配置；精度确定后 initConfig 会换上按精度格式化的 formatter。
 */
internal class DayLineViewMLeftLabelConfigClosure2(
    private val context: Context
) : Function0<KChartConfig.LabelConfig> {
    override fun invoke(): KChartConfig.LabelConfig {
        return KChartConfig.LabelConfig(
            labelCount = 7,
            formatter = { FormatUtils.formatPrice(it) },
            textSize = DisplayUtil.dpToPx(context, 12f),
            textColor = QuoteFormatUtils.getSkinColor(context, R.color.s1),
            lineWidth = DisplayUtil.dpToPx(context, 1f),
            margin = DisplayUtil.dpToPx(context, 6f),
            lineLength = 0f
        )
    }
}
