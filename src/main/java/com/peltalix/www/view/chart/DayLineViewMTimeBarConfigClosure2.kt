/*
 * Assembles the time bar configuration from dp sizes, the view's time bar height and theme colors;
 * each invoke returns a new TimeBarConfig.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.timebar.TimeBarConfig
import com.github.brivelio.util.DisplayUtil
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 时间条配置提供者。
 *
 * 负责生成时间条的配置信息，包括文本大小、高度、颜色和内边距。
 */
internal class DayLineViewMTimeBarConfigClosure2(
    private val context: Context,
    private val view: DayLineView,
) : Function0<TimeBarConfig> {
    override fun invoke(): TimeBarConfig {
        return TimeBarConfig().apply {
            fontSize = DisplayUtil.dpToPx(context, 11f)
            // The view's Float height is truncated by toInt, so a height of 30.7 becomes 30.
            height = view.timeBarHeight.toInt()
            // Text and line colors are fixed resource colors, while the background below follows
            // the active skin.
            textColor = context.getColor(R.color.k1)
            lineColor = context.getColor(R.color.r1)
            backgroundColor = QuoteFormatUtils.getSkinColor(context, R.color.n)
            paddingTop = DisplayUtil.dpToPx(context, 11f)
        }
    }
}
