/*
 * Draws a one-line legend row. refreshValues runs the configured indicator over the bars and keeps
 * the resulting series. drawContent then writes the indicator's name, followed by each series'
 * formatted value at a single bar, with a fixed gap after each piece of text. This row draws no
 * grid and no crosshair.
 */
package com.github.brivelio.childchart.labelchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart

/**
 * One line of text: the indicator's name, then each series' value at the highlighted bar (else the
 * last visible one) in the series' colour.
 */
class LabelChart(stockChart: StockChart, chartConfig: LabelChartConfig) : BaseChildChart<LabelChartConfig>(stockChart, chartConfig) {

    private var series: List<List<Float?>>? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun refreshValues() {
        series = chartConfig.indicator?.calculate(kEntities)
    }

    override fun drawGrid(canvas: Canvas) {}

    /** The row shows the highlighted values in its text, no crosshair. */
    override fun drawHighlight(canvas: Canvas) {}

    override fun drawContent(canvas: Canvas) {
        val indicator = chartConfig.indicator ?: return
        val lines = series ?: return
        val range = visibleRange()
        if (range.isEmpty()) return
        // A highlight outside the visible window is clamped into it. With range 40..99, a
        // highlight at 120 shows bar 99's values, and with no highlight the last visible bar is
        // used.
        val index = highlight?.idx?.coerceIn(range.first, range.last) ?: range.last
        textPaint.textSize = indicator.textSize
        textPaint.getFontMetrics(tmpFontMetrics)
        // Centres the text box vertically. With height 40, ascent -18 and descent 5, the box is 23
        // tall, so the baseline sits at 8.5 + 18 = 26.5.
        val y = (height - (tmpFontMetrics.descent - tmpFontMetrics.ascent)) / 2 - tmpFontMetrics.ascent
        var x = chartMainDisplayArea.left + indicator.textMarginLeft
        textPaint.color = indicator.textColor
        canvas.drawText(indicator.name, x, y, textPaint)
        x += textPaint.measureText(indicator.name) + GAP
        lines.forEachIndexed { n, line ->
            val text = indicator.textFormatter(n, line.getOrNull(index))
            // A series whose formatter returns empty text is skipped, and its gap is not added.
            if (text.isEmpty()) return@forEachIndexed
            textPaint.color = indicator.colors.getOrNull(n) ?: indicator.textColor
            canvas.drawText(text, x, y, textPaint)
            x += textPaint.measureText(text) + GAP
        }
    }

    private companion object {
        const val GAP = 12f
    }
}
