/*
 * Draws MACD from the inherited series: first a filled histogram from each value to zero, then the
 * DIF and DEA lines. The value range is widened so it always contains zero, which gives the bars a
 * baseline. Both drawing passes clip to the main display area and restore the canvas afterwards.
 */
package com.github.brivelio.childchart.macdchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.ChartColors
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/**
 * MACD from its three series (DIF, DEA, MACD): the MACD histogram around the zero line, up bars
 * and down bars in their colours, then the DIF line in [MacdChartConfig.barColor] and the DEA
 * line in [MacdChartConfig.deaColor].
 */
class MacdChart(stockChart: StockChart, chartConfig: MacdChartConfig) : IndicatorLineChart<MacdChartConfig>(stockChart, chartConfig) {

    override fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        super.calculateValueRange(startIndex, endIndex, result)
        // Widening to include zero means a range of 0.3..1.2 becomes 0..1.2, so an all-positive
        // window still has its bars start at the zero line.
        result[0] = minOf(result[0], 0f)
        result[1] = maxOf(result[1], 0f)
    }

    override fun drawContent(canvas: Canvas) {
        val histogram = series?.getOrNull(2) ?: return
        val save = canvas.save()
        canvas.clipRect(chartMainDisplayArea)
        paint.style = Paint.Style.FILL
        for (i in visibleRange()) {
            val v = histogram.getOrNull(i) ?: continue
            paint.color = if (v >= 0f) ChartColors.rise else ChartColors.fall
            // Each bar spans the middle 60% of its slot, from i + 0.2 to i + 0.8, running
            // vertically between the value and zero before being mapped to pixels.
            tmpRectF.set(i + 0.2f, v, i + 0.8f, 0f)
            mapRectFromValueToPx(tmpRectF)
            canvas.drawRect(tmpRectF, paint)
        }
        canvas.restoreToCount(save)
    }

    override fun drawLines(canvas: Canvas) {
        val lines = series ?: return
        val width = chartConfig.indicator?.lineWidth ?: 2f
        val save = canvas.save()
        canvas.clipRect(chartMainDisplayArea)
        lines.getOrNull(0)?.let { drawSeries(canvas, it, chartConfig.barColor, width) }
        lines.getOrNull(1)?.let { drawSeries(canvas, it, chartConfig.deaColor, width) }
        canvas.restoreToCount(save)
    }

}
