/*
 * Draws an indicator's series as lines inside a sub chart. refreshValues recomputes the series
 * from the bars, and calculateValueRange scales the axis to the visible slice of them. drawLines
 * joins each series bar by bar in the colour at its index; drawLeftLabel prints the window
 * maximum, and drawHighlight prints a boxed value at the crosshair. The series list is shared
 * state, so refreshValues has to run after the bars change and before the range or the drawing
 * uses it.
 */
package com.github.brivelio.childchart.base

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.StockChart

/**
 * A sub chart drawing each series of its indicator as a line in the indicator's colours, scaled to
 * the window's own range, with the window's largest value top left and the value at the highlight
 * line in [IndicatorChartConfig.labelStyle].
 */
open class IndicatorLineChart<C : IndicatorChartConfig>(stockChart: StockChart, chartConfig: C) :
    BaseChildChart<C>(stockChart, chartConfig) {

    /**
     * One list per indicator line, each indexed like kEntities, where a null entry is a bar with
     * no value; the field is null until refreshValues runs, or when no indicator is set.
     */
    protected var series: List<List<Float?>>? = null
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun refreshValues() {
        series = chartConfig.indicator?.calculate(kEntities)
    }

    /**
     * Scans every series over the bars from startIndex until endIndex, cut to each series' length,
     * and skips null values; result[0] gets the minimum and result[1] the maximum.
     */
    override fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        var min = Float.MAX_VALUE
        var max = -Float.MAX_VALUE
        series?.forEach { line ->
            for (i in startIndex until minOf(endIndex, line.size)) {
                val v = line[i] ?: continue
                min = minOf(min, v)
                max = maxOf(max, v)
            }
        }
        // If no value was seen, min stays at Float.MAX_VALUE, above max, so an empty window gives
        // the range 0 to 0.
        result[0] = if (min > max) 0f else min
        result[1] = if (min > max) 0f else max
    }

    override fun drawContent(canvas: Canvas) {}

    override fun drawLines(canvas: Canvas) {
        val indicator = chartConfig.indicator ?: return
        val save = canvas.save()
        canvas.clipRect(chartMainDisplayArea)
        // Series past the end of the indicator's colour list are skipped.
        series?.forEachIndexed { n, line ->
            drawSeries(canvas, line, indicator.colors.getOrNull(n) ?: return@forEachIndexed, indicator.lineWidth)
        }
        canvas.restoreToCount(save)
    }

    /** One series as a line through the bar centres; a null breaks it. */
    protected fun drawSeries(canvas: Canvas, line: List<Float?>, color: Int, width: Float) {
        paint.color = color
        paint.strokeWidth = width
        paint.style = Paint.Style.STROKE
        // last is the previous bar that has a value, or -1 after a gap, so the values [1, null, 3,
        // 4] draw only the segment from bar 2 to bar 3.
        var last = -1
        for (i in visibleRange()) {
            val v = line.getOrNull(i)
            if (v == null) {
                last = -1
                continue
            }
            if (last >= 0) {
                // Points sit at bar centres, i + 0.5 in value units, and both ends are mapped to
                // pixels in one call.
                tmp4FloatArray[0] = last + 0.5f
                tmp4FloatArray[1] = line[last]!!
                tmp4FloatArray[2] = i + 0.5f
                tmp4FloatArray[3] = v
                mapValuesToPixels(tmp4FloatArray)
                canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], paint)
            }
            last = i
        }
    }

    override fun drawLeftLabel(canvas: Canvas) {
        val style = chartConfig.labelStyle ?: return
        if (visibleRange().isEmpty()) return
        textPaint.textSize = style.textSize
        textPaint.color = style.textColor
        textPaint.getFontMetrics(tmpFontMetrics)
        // Subtracting the negative ascent puts the text's ascent line at the top of
        // chartDisplayArea.
        canvas.drawText(style.formatter(maxValue.toDouble()), chartMainDisplayArea.left + style.padding, chartDisplayArea.top - tmpFontMetrics.ascent, textPaint)
    }

    override fun drawHighlight(canvas: Canvas) {
        super.drawHighlight(canvas)
        val h = highlight ?: return
        val style = chartConfig.labelStyle ?: return
        // No label is drawn when the crosshair lies above or below the chart.
        if (h.y < chartDisplayArea.top || h.y > chartDisplayArea.bottom) return
        val text = style.formatter(h.valueY.toDouble())
        textPaint.textSize = style.textSize
        textPaint.getFontMetrics(tmpFontMetrics)
        // The box is the text height plus padding on both sides, centred on the crosshair; the
        // baseline sits one padding below the box top, plus the ascent.
        val th = tmpFontMetrics.descent - tmpFontMetrics.ascent + style.padding * 2
        tmpRectF.set(chartMainDisplayArea.left, h.y - th / 2, chartMainDisplayArea.left + textPaint.measureText(text) + style.padding * 2, h.y + th / 2)
        paint.style = Paint.Style.FILL
        paint.color = style.backgroundColor
        canvas.drawRoundRect(tmpRectF, style.cornerRadius, style.cornerRadius, paint)
        textPaint.color = style.textColor
        canvas.drawText(text, tmpRectF.left + style.padding, tmpRectF.top + style.padding - tmpFontMetrics.ascent, textPaint)
    }
}
