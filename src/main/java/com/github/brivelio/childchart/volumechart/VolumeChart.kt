/*
 * Draws volume. refreshValues stores the volume indicator's series, and calculateValueRange scales
 * the window from zero up to the largest volume or indicator value. drawContent paints one
 * coloured bar per non-empty bar, then joins each series' consecutive values with segments. The
 * left label shows the window's maximum, and the highlight adds a rounded value tag at the
 * crosshair height. On every draw, the chart checks its sibling charts for a time-line K chart to
 * decide whether it is showing a time-share.
 */
package com.github.brivelio.childchart.volumechart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.ChartColors
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.entities.FLAG_EMPTY

/**
 * Volume bars, coloured up or down (by open and close; in the time-share chart by the previous
 * bar's close), the volume indicator's lines, the window's largest volume top left and the value
 * at the highlight line.
 */
class VolumeChart(stockChart: StockChart, chartConfig: VolumeChartConfig) : BaseChildChart<VolumeChartConfig>(stockChart, chartConfig) {

    private var series: List<List<Float?>>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun refreshValues() {
        series = chartConfig.volumeIndicator?.calculate(kEntities)
    }

    override fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        var max = 0f
        // endIndex is clamped to the bar count, so a window that runs past the data stops at the
        // last bar.
        for (i in startIndex until minOf(endIndex, kEntities.size)) {
            if (kEntities[i].flag == FLAG_EMPTY) continue
            max = maxOf(max, (kEntities[i].volume ?: 0.0).toFloat())
            series?.forEach { line -> line.getOrNull(i)?.let { max = maxOf(max, it) } }
        }
        // The bottom of the range is pinned at zero; if every bar in the window is empty, the
        // range is 0..0.
        result[0] = 0f
        result[1] = max
    }

    private fun isTimeLine() = stockChart.childCharts.any {
        (it.chartConfig as? KChartConfig)?.kChartType is KChartConfig.KChartType.TimeLine
    }

    override fun drawContent(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipRect(chartMainDisplayArea)
        val timeLine = isTimeLine()
        // barWidth 0.8 leaves a gap of 0.1 on each side, so a bar spans i + 0.1 to i + 0.9. Values
        // outside 0..1 are clamped first.
        val gap = (1f - chartConfig.barWidth.coerceIn(0f, 1f)) / 2
        paint.style = if (chartConfig.barStyle == VolumeChartConfig.BarStyle.Solid) Paint.Style.FILL else Paint.Style.STROKE
        for (i in visibleRange()) {
            val e = kEntities[i]
            if (e.flag == FLAG_EMPTY) continue
            // In a time-share chart, a bar rises against the previous bar's close. The first bar,
            // or a bar after a placeholder, compares against the config's close instead. In other
            // charts, a bar compares against its own open.
            val reference = if (timeLine) (if (i > 0 && kEntities[i - 1].flag != FLAG_EMPTY) kEntities[i - 1].closePrice else stockChart.config.close.toFloat()) else e.openPrice
            paint.color = if (e.closePrice >= reference) ChartColors.rise else ChartColors.fall
            tmpRectF.set(i + gap, (e.volume ?: 0.0).toFloat(), i + 1 - gap, 0f)
            mapRectFromValueToPx(tmpRectF)
            canvas.drawRect(tmpRectF, paint)
        }
        val indicator = chartConfig.volumeIndicator
        series?.forEachIndexed { n, line ->
            val color = indicator?.colors?.getOrNull(n) ?: return@forEachIndexed
            paint.color = color
            paint.strokeWidth = indicator.lineWidth
            var last = -1
            for (i in visibleRange()) {
                val v = line.getOrNull(i)
                // A null value breaks the line, so segments never bridge a gap.
                if (v == null) {
                    last = -1
                    continue
                }
                if (last >= 0) {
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
        canvas.restoreToCount(save)
    }

    override fun drawLeftLabel(canvas: Canvas) {
        val style = chartConfig.labelStyle ?: return
        textPaint.textSize = style.textSize
        textPaint.color = style.textColor
        textPaint.getFontMetrics(tmpFontMetrics)
        // The maximum's text sits at the top left, with its ascent aligned to the top of the
        // display area.
        canvas.drawText(style.formatter(maxValue.toDouble()), chartMainDisplayArea.left + style.padding, chartDisplayArea.top - tmpFontMetrics.ascent, textPaint)
    }

    override fun drawHighlight(canvas: Canvas) {
        super.drawHighlight(canvas)
        val h = highlight ?: return
        val style = chartConfig.labelStyle ?: return
        // No value tag is drawn when the crosshair lies above or below this chart's area.
        if (h.y < chartDisplayArea.top || h.y > chartDisplayArea.bottom) return
        val text = style.formatter(h.valueY.toDouble())
        textPaint.textSize = style.textSize
        textPaint.getFontMetrics(tmpFontMetrics)
        // The tag height is the text height plus padding above and below, and the tag is centred
        // on the crosshair.
        val th = tmpFontMetrics.descent - tmpFontMetrics.ascent + style.padding * 2
        tmpRectF.set(chartMainDisplayArea.left, h.y - th / 2, chartMainDisplayArea.left + textPaint.measureText(text) + style.padding * 2, h.y + th / 2)
        paint.style = Paint.Style.FILL
        paint.color = style.backgroundColor
        canvas.drawRoundRect(tmpRectF, style.cornerRadius, style.cornerRadius, paint)
        textPaint.color = style.textColor
        canvas.drawText(text, tmpRectF.left + style.padding, tmpRectF.top + style.padding - tmpFontMetrics.ascent, textPaint)
    }

}
