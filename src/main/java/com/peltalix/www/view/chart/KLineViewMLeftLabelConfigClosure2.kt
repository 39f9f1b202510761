/*
 * Builds the left-side label config for the price chart. It uses five labels, a formatter that
 * uses the view's mPrecision, and text size, line width, line length and margin converted from dp
 * to pixels.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R

internal class KLineViewMLeftLabelConfigClosure2(
    private val context: Context,
    private val view: KLineView
): () -> KChartConfig.LabelConfig {
    override fun invoke(): KChartConfig.LabelConfig {
        // The formatter reads mPrecision each time a label is formatted, so later precision
        // changes show up without rebuilding this config.
        return KChartConfig.LabelConfig(
            labelCount = 5,
            formatter = { price ->
                FormatUtils.formatPrice(
                    price,
                    view.mPrecision
                )
            },
            textSize = DisplayUtil.dpToPx(context, 11f),
            textColor = context.getColor(R.color.k1),
            lineWidth = DisplayUtil.dpToPx(context, 1f),
            lineLength = DisplayUtil.dpToPx(context, 3f),
            margin = DisplayUtil.dpToPx(context, 3f),
        )
    }
}
