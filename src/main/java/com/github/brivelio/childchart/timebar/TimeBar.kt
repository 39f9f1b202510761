/*
 * Draws the time axis: a background with a top border, bar times picked by the configured style
 * and dropped when they would overlap, and the highlighted bar's time over a box. The date format
 * is rebuilt when the style's pattern changes. drawHighlight reuses the font metrics and text size
 * set in drawContent, so the content must be drawn first.
 */
package com.github.brivelio.childchart.timebar

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.entities.FLAG_EMPTY
import com.github.brivelio.entities.FLAG_LINE_STARTER
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * The time axis: bar times under the charts, spaced so they do not overlap, and the highlighted
 * bar's time in a box.
 */
class TimeBar(stockChart: StockChart, chartConfig: TimeBarConfig) : BaseChildChart<TimeBarConfig>(stockChart, chartConfig) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var format = SimpleDateFormat(chartConfig.style.pattern, Locale.getDefault())

    override fun drawGrid(canvas: Canvas) {}

    override fun drawBackground(canvas: Canvas) {
        canvas.drawColor(chartConfig.backgroundColor)
        linePaint.color = chartConfig.lineColor
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, linePaint)
    }

    override fun drawContent(canvas: Canvas) {
        val style = chartConfig.style
        if (format.toPattern() != style.pattern) format = SimpleDateFormat(style.pattern, Locale.getDefault())
        textPaint.textSize = chartConfig.fontSize
        textPaint.color = chartConfig.textColor
        textPaint.getFontMetrics(tmpFontMetrics)
        val range = visibleRange()
        if (range.isEmpty()) return
        val baseline = chartConfig.paddingTop - tmpFontMetrics.ascent
        // Formats a sample date in the current pattern and takes its width as the width every
        // label is assumed to need.
        val labelWidth = textPaint.measureText(format.format(Date(0)))
        // keep labels a label width apart; align them to multiples of the step so they hold still while scrolling
        val step = maxOf(1, ceil((labelWidth * 1.5f) / maxOf(barWidthPx(), 0.01f)).toInt())
        var lastRight = -Float.MAX_VALUE
        for (i in range) {
            val e = kEntities[i]
            // StyleD labels the bars marked showTime, and StyleB labels each day's first bar plus
            // the very first bar. Every other style labels every step-th non-empty bar.
            val show = when (style) {
                is TimeBarConfig.Style.StyleD -> e.showTime
                is TimeBarConfig.Style.StyleB -> e.flag == FLAG_LINE_STARTER || i == 0
                else -> e.flag != FLAG_EMPTY && i % step == 0
            }
            if (!show) continue
            // StyleB prints the trading time when it is set (positive), and otherwise falls back
            // to the bar time.
            val text = format.format(Date(if (style is TimeBarConfig.Style.StyleB && e.tradeTime > 0) e.tradeTime else e.time))
            val w = textPaint.measureText(text)
            tmp2FloatArray[0] = i + 0.5f
            mapValuesToPixels(tmp2FloatArray)
            val x = (tmp2FloatArray[0] - w / 2).coerceIn(0f, maxOf(0f, width - w))
            if (x < lastRight) continue
            canvas.drawText(text, x, baseline, textPaint)
            // The next label must start a quarter of this label's width beyond its right edge, or
            // it is skipped. The first label always fits because lastRight starts at
            // -Float.MAX_VALUE.
            lastRight = x + w + w / 4
        }
    }

    /** The highlighted bar's time in a box. */
    override fun drawHighlight(canvas: Canvas) {
        val h = highlight ?: return
        val range = visibleRange()
        if (range.isEmpty()) return
        val e = kEntities[h.idx.coerceIn(range.first, range.last)]
        val text = format.format(Date(e.time))
        val w = textPaint.measureText(text)
        tmp2FloatArray[0] = h.idx.coerceIn(range.first, range.last) + 0.5f
        mapValuesToPixels(tmp2FloatArray)
        val x = (tmp2FloatArray[0] - w / 2).coerceIn(0f, maxOf(0f, width - w))
        linePaint.color = stockChart.config.highlightColor
        tmpRectF.set(x - 4f, 0f, x + w + 4f, height.toFloat())
        canvas.drawRect(tmpRectF, linePaint)
        // The text takes the background colour so that it stands out on the box; a transparent
        // (zero) background falls back to the text colour.
        textPaint.color = chartConfig.backgroundColor.takeIf { it != 0 } ?: chartConfig.textColor
        canvas.drawText(text, x, chartConfig.paddingTop - tmpFontMetrics.ascent, textPaint)
    }
}
