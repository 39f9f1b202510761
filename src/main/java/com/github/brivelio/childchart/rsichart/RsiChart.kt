/*
 * Draws dashed horizontal guides at levels 20, 50 and 80 across the main display area in the
 * config's colour. Afterwards it clears the shared paint's dash effect so that later strokes are
 * solid.
 */
package com.github.brivelio.childchart.rsichart

import android.graphics.Canvas
import android.graphics.DashPathEffect
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** RSI lines over the dashed 20 / 50 / 80 levels (those inside the window's range). */
class RsiChart(stockChart: StockChart, chartConfig: RsiChartConfig) : IndicatorLineChart<RsiChartConfig>(stockChart, chartConfig) {

    private val dash = DashPathEffect(floatArrayOf(8f, 6f), 0f)

    override fun drawContent(canvas: Canvas) {
        paint.color = chartConfig.color
        paint.strokeWidth = 1f
        paint.pathEffect = dash
        for (level in LEVELS) {
            // A level outside the window's value range is skipped; with a range of 35..70, only
            // the 50 line is drawn.
            if (level < minValue || level > maxValue) continue
            tmp2FloatArray[0] = 0f
            tmp2FloatArray[1] = level
            mapValuesToPixels(tmp2FloatArray)
            canvas.drawLine(chartMainDisplayArea.left, tmp2FloatArray[1], chartMainDisplayArea.right, tmp2FloatArray[1], paint)
        }
        paint.pathEffect = null
    }

    private companion object {
        val LEVELS = floatArrayOf(20f, 50f, 80f)
    }
}
