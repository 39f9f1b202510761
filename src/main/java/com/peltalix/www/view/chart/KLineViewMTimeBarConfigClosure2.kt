/*
 * Builds the time bar config from fixed colors, a font size and top padding converted from 11 dp
 * to pixels, and the view's timeBarHeight.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.timebar.TimeBarConfig
import com.github.brivelio.util.DisplayUtil
import com.peltalix.www.R

internal class KLineViewMTimeBarConfigClosure2(
    private val context: Context,
    private val view: KLineView
) : () -> TimeBarConfig {
    override fun invoke(): TimeBarConfig {
        val config = TimeBarConfig()
        config.fontSize = DisplayUtil.dpToPx(context, 11f)
        // The float height is truncated, not rounded: a timeBarHeight of 24.7 gives 24.
        config.height = view.timeBarHeight.toInt()
        config.textColor = context.getColor(R.color.k1)
        config.backgroundColor = context.getColor(R.color.r1)
        config.lineColor = context.getColor(R.color.n)
        config.paddingTop = DisplayUtil.dpToPx(context, 11f)
        return config
    }
}
