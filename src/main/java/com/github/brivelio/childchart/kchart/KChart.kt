/*
 * Draws the main price chart in layered passes: drawContent paints candles or the time-share
 * lines, and drawLines the overlay indicator. drawAfterContent adds the high and low marks, the
 * latest-price line, order lines and analysis lines; drawLeftLabel adds the legend and price
 * labels; drawHighlight adds the crosshair price. refreshValues must run after the bars change, so
 * that the overlay series matches kEntities by index. All passes share two paints and the scratch
 * arrays, so each pass sets colour, width and dash before it draws. Conversions between prices and
 * pixels go through mapValuesToPixels and valueAtY, with x counted in bar indices.
 */
package com.github.brivelio.childchart.kchart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.github.brivelio.ChartColors
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.FLAG_EMPTY
import com.github.brivelio.entities.FLAG_LINE_STARTER
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.entities.PointEntity
import com.github.brivelio.util.FormatUtils
import com.github.brivelio.util.snapToStep

/**
 * The main chart. Candles ([KChartConfig.KChartType.HighLow], with the window's highest and lowest
 * price marked) or the time-share price and average lines ([KChartConfig.KChartType.TimeLine]);
 * the overlay indicator and its legend; price labels; the latest-price line; order lines and
 * analysis lines; the crosshair with its price label.
 */
class KChart(stockChart: StockChart, chartConfig: KChartConfig) : BaseChildChart<KChartConfig>(stockChart, chartConfig) {

    /**
     * Overlay indicator values, one list per line and indexed like kEntities; refreshValues
     * rebuilds them, and they are null when no overlay is set.
     */
    private var series: List<List<Float?>>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dashes of 10 px with 6 px gaps, used by the reference line, the latest-price line,
     * unselected order lines and dashed analysis lines.
     */
    private val dash = DashPathEffect(floatArrayOf(10f, 6f), 0f)

    /**
     * Read on every call, so changing kChartType switches the range, content, overlay and legend
     * logic together.
     */
    private val isTimeLine get() = chartConfig.kChartType is KChartConfig.KChartType.TimeLine

    override fun refreshValues() {
        series = chartConfig.lineIndicator?.calculate(kEntities)
    }

    /**
     * In time-share mode the range covers closes and average prices. With candles it covers lows,
     * highs and the overlay values, so overlay lines stay on screen. Placeholder bars are ignored
     * in both modes.
     */
    override fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        var min = Float.MAX_VALUE
        var max = -Float.MAX_VALUE
        for (i in startIndex until minOf(endIndex, kEntities.size)) {
            val e = kEntities[i]
            if (e.flag == FLAG_EMPTY) continue
            if (isTimeLine) {
                min = minOf(min, e.closePrice)
                max = maxOf(max, e.closePrice)
                e.avg?.let { min = minOf(min, it.toFloat()); max = maxOf(max, it.toFloat()) }
            } else {
                min = minOf(min, e.lowPrice)
                max = maxOf(max, e.highPrice)
                series?.forEach { line -> line.getOrNull(i)?.let { min = minOf(min, it); max = maxOf(max, it) } }
            }
        }
        // Each fixed bound replaces its scanned value on its own, after the scan.
        chartConfig.axisMax?.let { max = it.toFloat() }
        chartConfig.axisMin?.let { min = it.toFloat() }
        result[0] = if (min > max) 0f else min
        result[1] = if (min > max) 0f else max
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // After the base drawing, reports the price at the vertical centre of the plot to the
        // gesture listener on every frame.
        stockChart.config.gestureListener?.centerValue(valueAtY(chartMainDisplayArea.centerY()))
    }

    override fun drawContent(canvas: Canvas) {
        val save = canvas.save()
        // The clip keeps candles and lines inside chartMainDisplayArea, and restoreToCount lifts
        // it again for the later layers.
        canvas.clipRect(chartMainDisplayArea)
        if (isTimeLine) drawTimeLine(canvas) else drawCandles(canvas)
        canvas.restoreToCount(save)
    }

    private fun drawCandles(canvas: Canvas) {
        paint.strokeWidth = chartConfig.candleWidth.toFloat()
        paint.pathEffect = null
        for (i in visibleRange()) {
            val e = kEntities[i]
            if (e.flag == FLAG_EMPTY) continue
            // A bar that closes at its open counts as rising.
            val up = e.closePrice >= e.openPrice
            paint.color = if (up) ChartColors.rise else ChartColors.fall
            tmp4FloatArray[0] = i + 0.5f
            tmp4FloatArray[1] = e.highPrice
            tmp4FloatArray[2] = i + 0.5f
            tmp4FloatArray[3] = e.lowPrice
            mapValuesToPixels(tmp4FloatArray)
            canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], paint)
            // The body spans 80% of the bar slot, from i + 0.1 to i + 0.9, between open and close.
            tmpRectF.set(i + 0.1f, maxOf(e.openPrice, e.closePrice), i + 0.9f, minOf(e.openPrice, e.closePrice))
            mapRectFromValueToPx(tmpRectF)
            // A body whose open equals its close would map to zero height, so it is forced to 1 px
            // to stay visible.
            if (tmpRectF.height() < 1f) tmpRectF.bottom = tmpRectF.top + 1f
            paint.style = Paint.Style.FILL
            canvas.drawRect(tmpRectF, paint)
        }
    }

    private fun drawTimeLine(canvas: Canvas) {
        val config = stockChart.config
        val range = visibleRange()
        // earlier days
        if (config.maskRatio > 0f) {
            // maskRatio is the share of the plot width shaded from the left edge; 0.5 on a 400 px
            // plot shades 200 px over the full chart height.
            paint.color = config.maskColor
            paint.style = Paint.Style.FILL
            canvas.drawRect(chartMainDisplayArea.left, chartDisplayArea.top,
                chartMainDisplayArea.left + chartMainDisplayArea.width() * config.maskRatio, chartDisplayArea.bottom, paint)
        }
        // previous close reference
        if (config.close > 0) {
            // A close of 0 or less turns this dashed line off.
            paint.color = chartConfig.referenceLineColor
            paint.strokeWidth = chartConfig.referenceLineWidth
            paint.pathEffect = dash
            val y = yOf(config.close.toFloat())
            canvas.drawLine(chartMainDisplayArea.left, y, chartMainDisplayArea.right, y, paint)
        }
        // day separators
        paint.pathEffect = null
        paint.color = config.gridColor
        paint.strokeWidth = config.gridLineWidth
        for (i in range) {
            // A separator goes at the left edge of each bar flagged FLAG_LINE_STARTER, except bar
            // 0.
            if (i > 0 && kEntities[i].flag == FLAG_LINE_STARTER) {
                val x = xOf(i.toFloat())
                canvas.drawLine(x, chartDisplayArea.top, x, chartDisplayArea.bottom, paint)
            }
        }
        // The price line joins closes; the average line drawn after it joins avg values and breaks
        // where avg is null.
        drawPolyline(canvas, range, chartConfig.priceLineColor, chartConfig.priceLineWidth.toFloat()) { kEntities[it].closePrice }
        drawPolyline(canvas, range, chartConfig.avgLineColor, chartConfig.avgLineWidth.toFloat()) { kEntities[it].avg?.toFloat() }
    }

    /** Joins the values of the real bars of [range]; a null or a placeholder bar breaks the line. */
    private fun drawPolyline(canvas: Canvas, range: IntRange, color: Int, width: Float, value: (Int) -> Float?) {
        paint.color = color
        paint.strokeWidth = width
        paint.pathEffect = null
        var last = -1
        for (i in range) {
            // Placeholder bars count as missing, so the line breaks across them.
            val v = if (kEntities[i].flag == FLAG_EMPTY) null else value(i)
            if (v == null) {
                last = -1
                continue
            }
            if (last >= 0) {
                tmp4FloatArray[0] = last + 0.5f
                // The previous value is recomputed from last rather than stored, so value must
                // give the same result for the same index.
                tmp4FloatArray[1] = value(last)!!
                tmp4FloatArray[2] = i + 0.5f
                tmp4FloatArray[3] = v
                mapValuesToPixels(tmp4FloatArray)
                canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], paint)
            }
            last = i
        }
    }

    override fun drawLines(canvas: Canvas) {
        val indicator = chartConfig.lineIndicator ?: return
        val lines = series ?: return
        // Time-share mode draws no overlay, in line with calculateValueRange, which ignores the
        // series there.
        if (isTimeLine) return
        val save = canvas.save()
        canvas.clipRect(chartMainDisplayArea)
        val range = visibleRange()
        // Lines with no colour at their index are skipped.
        lines.forEachIndexed { n, line ->
            val color = indicator.colors.getOrNull(n) ?: return@forEachIndexed
            drawPolyline(canvas, range, color, indicator.lineWidth) { line.getOrNull(it) }
        }
        canvas.restoreToCount(save)
    }

    /**
     * High and low marks appear only with the HighLow type and a style set; each later layer draws
     * over the earlier ones.
     */
    override fun drawAfterContent(canvas: Canvas) {
        (chartConfig.kChartType as? KChartConfig.KChartType.HighLow)?.style?.let { drawHighLowMarks(canvas, it) }
        drawLatestPrice(canvas)
        drawOrders(canvas)
        val save = canvas.save()
        // Analysis lines are clipped only at the plot's left and right edges, over the whole view
        // height.
        canvas.clipRect(chartMainDisplayArea.left, 0f, chartMainDisplayArea.right, height.toFloat())
        chartConfig.customLines.forEach { drawAnalysisLine(canvas, it) }
        chartConfig.customLine?.let { drawAnalysisLine(canvas, it) }
        canvas.restoreToCount(save)
    }

    private fun drawHighLowMarks(canvas: Canvas, style: KChartConfig.HighLowLabelStyle) {
        var hi = -1
        var lo = -1
        for (i in visibleRange()) {
            val e = kEntities[i]
            if (e.flag == FLAG_EMPTY) continue
            // Strict comparisons keep the earliest bar when several bars share the extreme price.
            if (hi < 0 || e.highPrice > kEntities[hi].highPrice) hi = i
            if (lo < 0 || e.lowPrice < kEntities[lo].lowPrice) lo = i
        }
        // With no real bar in view, both indices stay at -1 and nothing is marked.
        if (hi < 0) return
        // The label shows the Double high and low, or 0.0 when they are null, while the search
        // compares the Float prices.
        drawMark(canvas, style, hi, kEntities[hi].high ?: 0.0)
        drawMark(canvas, style, lo, kEntities[lo].low ?: 0.0)
    }

    /** A leader line from the bar and the price, turned towards the middle of the chart. */
    private fun drawMark(canvas: Canvas, style: KChartConfig.HighLowLabelStyle, index: Int, price: Double) {
        val x = xOf(index + 0.5f)
        val y = yOf(price.toFloat())
        // Marks right of the centre point left, with the text ending at the line's end; the others
        // point right, with the text starting there, so labels stay inside the plot.
        val toLeft = x > chartMainDisplayArea.centerX()
        val end = if (toLeft) x - style.lineLength else x + style.lineLength
        paint.color = style.lineColor
        paint.strokeWidth = style.lineWidth
        paint.pathEffect = null
        canvas.drawLine(x, y, end, y, paint)
        textPaint.color = style.textColor
        textPaint.textSize = style.fontSize
        val text = style.formatter(price)
        textPaint.getFontMetrics(tmpFontMetrics)
        val tx = if (toLeft) end - textPaint.measureText(text) else end
        // Shifting by half of ascent plus descent centres the text on y; an ascent of -20 and a
        // descent of 5 give a baseline 7.5 px below y.
        canvas.drawText(text, tx, y - (tmpFontMetrics.ascent + tmpFontMetrics.descent) / 2, textPaint)
    }

    private fun drawLatestPrice(canvas: Canvas) {
        // An explicit latestPrice wins; otherwise the close of the last real bar is used, and with
        // neither nothing is drawn.
        val price = chartConfig.latestPrice ?: kEntities.lastOrNull { it.flag != FLAG_EMPTY }?.close ?: return
        val y = yOf(price.toFloat())
        if (y < chartDisplayArea.top || y > chartDisplayArea.bottom) return
        paint.color = stockChart.config.lineColor
        paint.strokeWidth = 1f
        paint.pathEffect = dash
        canvas.drawLine(chartMainDisplayArea.left, y, chartMainDisplayArea.right, y, paint)
        // The listener learns the line's right end on each draw, but only while the line lies
        // within the chart.
        chartConfig.clickListener?.coordinate(chartMainDisplayArea.right, y)
    }

    private fun drawOrders(canvas: Canvas) {
        chartConfig.orderEntities?.forEach { drawOrder(canvas, it) }
        chartConfig.orderEntity?.let { drawOrder(canvas, it) }
    }

    /** An order line at its price; while dragged ([OrderEntity.isYChange]) the price follows its y. */
    private fun drawOrder(canvas: Canvas, order: OrderEntity) {
        // While the line is dragged, the price is read from its y and snapped to tickSize. y is
        // then recomputed from that price so the line sits exactly on the snapped value, and both
        // are written back to the order.
        if (order.isYChange) {
            order.price = valueAtY(order.y).toDouble().snapToStep(chartConfig.tickSize)
        }
        order.y = yOf(order.price.toFloat())
        if (order.y < chartDisplayArea.top || order.y > chartDisplayArea.bottom) return
        // The colour depends on the tag, and for tag 3001 also on the direction.
        val color = when (order.tag) {
            "3000" -> Color.parseColor("#4A90E2")
            "3001" -> if (order.direction == "1" || order.direction == "B") ChartColors.rise else ChartColors.fall
            "3003" -> Color.parseColor("#F3AA3B")
            "3004" -> Color.parseColor("#8E7CC3")
            else -> Color.parseColor("#D95AC6")
        }
        paint.color = color
        // A selected order is a solid 3 px line; the others are dashed 1.5 px lines.
        paint.strokeWidth = if (order.isSelect) 3f else 1.5f
        paint.pathEffect = if (order.isSelect) null else dash
        canvas.drawLine(chartMainDisplayArea.left, order.y, chartMainDisplayArea.right, order.y, paint)
        val volume = if (order.volume > 0) FormatUtils.formatPrice(order.volume, 0) else ""
        // Profit is shown only for tag 3001, as chg times multiple times volume; 1.5 × 10 × 2
        // gives 30 at two decimals.
        val pnl = if (order.tag == "3001") FormatUtils.formatPrice(order.chg * order.multiple * order.volume, 2) else ""
        // Empty parts are dropped before joining, so a zero volume or a missing profit leaves no
        // double spaces.
        val text = listOf(order.priceTag, order.direction, volume, pnl,
            FormatUtils.formatPrice(order.price, stockChart.config.precision)).filter { it.isNotEmpty() }.joinToString(" ")
        textPaint.color = color
        // The label size scales labelTextSize by the font scaling density, then by 1.3.
        textPaint.textSize = stockChart.config.labelTextSize * resources.displayMetrics.scaledDensity * 1.3f
        canvas.drawText(text, chartMainDisplayArea.left + 4f, order.y - 4f, textPaint)
    }

    /** Analysis lines are kept in pixels of the stock chart (the main chart starts at y = 0). */
    private fun drawAnalysisLine(canvas: Canvas, line: CustomLineEntity) {
        // A colour string that Color.parseColor rejects falls back to white.
        paint.color = try {
            Color.parseColor(line.pathColor)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
        paint.strokeWidth = line.pathWidth
        // A pathEffectTag of 1 means solid; any other value dashes the line.
        paint.pathEffect = if (line.pathEffectTag == 1) null else dash
        val pts = line.points
        // rectPoints is rebuilt on every draw from the shape just drawn.
        line.rectPoints.clear()
        // All shapes use pixel coordinates. Trend, gold and route lines need at least two points,
        // and a negative y hides a horizontal line.
        when (line.tag) {
            "analysis_horizontal" -> if (line.y >= 0) {
                canvas.drawLine(chartMainDisplayArea.left, line.y, chartMainDisplayArea.right, line.y, paint)
                // The price label appears only when priceType is not 0.
                if (line.priceType != 0) drawLineText(canvas, FormatUtils.formatPrice(valueAtY(line.y), stockChart.config.precision), chartMainDisplayArea.left, line.y)
            }
            "analysis_trend" -> if (pts.size >= 2) {
                var (a, b) = pts[0] to pts[1]
                // A pathEx of 2 extends the line past b to the plot edge, and 3 also past a;
                // rectPoints keeps the two original points.
                if (line.pathEx >= 2) b = extend(a, b)
                if (line.pathEx >= 3) a = extend(b, a)
                canvas.drawLine(a.x, a.y, b.x, b.y, paint)
                line.rectPoints.addAll(listOf(pts[0], pts[1]))
            }
            "analysis_broken" -> {
                // Consecutive points are joined; with fewer than two points nothing is drawn, but
                // rectPoints is still filled.
                for (i in 1 until pts.size) canvas.drawLine(pts[i - 1].x, pts[i - 1].y, pts[i].x, pts[i].y, paint)
                line.rectPoints.addAll(pts)
            }
            "analysis_gold" -> if (pts.size >= 2) {
                val (a, b) = pts[0] to pts[1]
                for (r in line.ratios) {
                    if (!r.isSelect) continue
                    // Ratio 0 lies at b and ratio 1 at a. With a.y 100, b.y 300 and ratio 0.618,
                    // the line is at 300 − 200 × 0.618 = 176.4. Only selected ratios are drawn,
                    // from the leftmost point to the right edge.
                    val y = b.y + (a.y - b.y) * r.ratio
                    canvas.drawLine(minOf(a.x, b.x), y, chartMainDisplayArea.right, y, paint)
                    drawLineText(canvas, "${r.ratio} " + FormatUtils.formatPrice(valueAtY(y), stockChart.config.precision), minOf(a.x, b.x), y)
                }
                // rectPoints holds the corners of the box spanned by the two points.
                line.rectPoints.addAll(listOf(PointEntity(a.x, a.y), PointEntity(b.x, a.y), PointEntity(b.x, b.y), PointEntity(a.x, b.y)))
            }
            "analysis_route" -> if (pts.size >= 2) {
                val (a, b) = pts[0] to pts[1]
                canvas.drawLine(a.x, a.y, b.x, b.y, paint)
                if (pts.size >= 3) {
                    val c = pts[2]
                    // dy is how far c lies from the a–b line at c.x. With a (0,0), b (100,100) and
                    // c (50,80), dy is 80 − 50 = 30, and the parallel runs from (0,30) to
                    // (100,130); a vertical a–b gives 0.
                    val dy = if (b.x == a.x) 0f else c.y - (a.y + (b.y - a.y) * (c.x - a.x) / (b.x - a.x))
                    canvas.drawLine(a.x, a.y + dy, b.x, b.y + dy, paint)
                    // rectPoints is filled only once the third point exists.
                    line.rectPoints.addAll(listOf(a, b, PointEntity(b.x, b.y + dy), PointEntity(a.x, a.y + dy)))
                }
            }
        }
        // Selected lines get a circle at each point, and horizontal lines one more at (x, y); the
        // style goes back to FILL for later fills.
        if (line.isSelect) {
            paint.style = Paint.Style.STROKE
            paint.pathEffect = null
            pts.forEach { canvas.drawCircle(it.x, it.y, HANDLE_RADIUS, paint) }
            if (line.tag == "analysis_horizontal") canvas.drawCircle(line.x, line.y, HANDLE_RADIUS, paint)
            paint.style = Paint.Style.FILL
        }
    }

    /** The point where the ray from [a] through [b] leaves the plot area. */
    private fun extend(a: PointEntity, b: PointEntity): PointEntity {
        // A vertical ray ends at the top of chartDisplayArea when b is above a, and at its bottom
        // otherwise.
        if (a.x == b.x) return PointEntity(b.x, if (b.y < a.y) chartDisplayArea.top else chartDisplayArea.bottom)
        val x = if (b.x > a.x) chartMainDisplayArea.right else chartMainDisplayArea.left
        // Otherwise y is interpolated at the left or right plot edge; a (0,0), b (10,5) and a
        // right edge of 100 give (100,50).
        return PointEntity(x, a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x))
    }

    private fun drawLineText(canvas: Canvas, text: String, x: Float, y: Float) {
        // The label takes the colour just set on paint for its line.
        textPaint.color = paint.color
        textPaint.textSize = stockChart.config.labelTextSize * resources.displayMetrics.scaledDensity * 1.3f
        canvas.drawText(text, x + 4f, y - 4f, textPaint)
    }

    override fun drawLeftLabel(canvas: Canvas) {
        // The legend is drawn first, then price labels for each side that has a config.
        drawLegend(canvas)
        chartConfig.leftLabelConfig?.let { drawYLabels(canvas, it, true) }
        chartConfig.rightLabelConfig?.let { drawYLabels(canvas, it, false) }
    }

    /** The overlay's name and the values at the highlighted bar (else the last visible one). */
    private fun drawLegend(canvas: Canvas) {
        val indicator = chartConfig.lineIndicator ?: return
        val lines = series ?: return
        if (isTimeLine) return
        val range = visibleRange()
        if (range.isEmpty()) return
        // A highlighted bar outside the window is clamped into it.
        val index = highlight?.idx?.coerceIn(range.first, range.last) ?: range.last
        textPaint.textSize = indicator.textSize
        textPaint.getFontMetrics(tmpFontMetrics)
        // The baseline centres the text in the band above chartDisplayArea.top; a top of 40, an
        // ascent of -16 and a descent of 4 give (40 − 20) / 2 + 16 = 26.
        val y = (chartDisplayArea.top - (tmpFontMetrics.descent - tmpFontMetrics.ascent)) / 2 - tmpFontMetrics.ascent
        var x = chartMainDisplayArea.left + indicator.textMarginLeft
        textPaint.color = indicator.textColor
        canvas.drawText(indicator.name, x, y, textPaint)
        x += textPaint.measureText(indicator.name) + GAP
        // Each value takes its line's colour, or the legend colour when there is none;
        // textFormatter gets null when the series has no value at that bar.
        lines.forEachIndexed { n, line ->
            textPaint.color = indicator.colors.getOrNull(n) ?: indicator.textColor
            val text = indicator.textFormatter(n, line.getOrNull(index))
            canvas.drawText(text, x, y, textPaint)
            x += textPaint.measureText(text) + GAP
        }
    }

    /** [LabelConfig.labelCount] values spread from the top of the plot (its max) to the bottom (its min). */
    private fun drawYLabels(canvas: Canvas, config: KChartConfig.LabelConfig, left: Boolean) {
        if (config.labelCount <= 0) return
        textPaint.textSize = config.textSize
        textPaint.color = config.textColor
        textPaint.isFakeBoldText = config.isBold
        textPaint.getFontMetrics(tmpFontMetrics)
        paint.color = config.textColor
        paint.strokeWidth = config.lineWidth
        paint.pathEffect = null
        val top = chartMainDisplayArea.top + config.marginTop
        val bottom = chartMainDisplayArea.bottom - config.marginBottom
        for (j in 0 until config.labelCount) {
            // A single label sits at the top. n labels split the span evenly, so 5 labels from 0
            // to 400 px land at 0, 100, 200, 300 and 400, each showing the value at its y.
            val y = if (config.labelCount == 1) top else top + (bottom - top) * j / (config.labelCount - 1)
            val text = config.formatter(valueAtY(y).toDouble())
            val w = textPaint.measureText(text)
            // Tick lines run inward from the edge; left text starts after the tick plus margin,
            // and right text ends before it.
            val lineStart = if (left) chartMainDisplayArea.left else chartMainDisplayArea.right - config.lineLength
            if (config.lineLength > 0) canvas.drawLine(lineStart, y, lineStart + config.lineLength, y, paint)
            val x = if (left) chartMainDisplayArea.left + config.lineLength + config.margin
            else chartMainDisplayArea.right - config.lineLength - config.margin - w
            // the top label hangs below its line, the others sit on it
            val baseline = if (j == 0) y - tmpFontMetrics.ascent else y - tmpFontMetrics.descent
            canvas.drawText(text, x, baseline, textPaint)
        }
    }

    /** The crosshair and the price at its horizontal line. */
    override fun drawHighlight(canvas: Canvas) {
        super.drawHighlight(canvas)
        val h = highlight ?: return
        // No price label is drawn without highLowStyle, or when the crosshair is outside the
        // chart's height.
        val style = chartConfig.highLowStyle ?: return
        if (h.y < chartDisplayArea.top || h.y > chartDisplayArea.bottom) return
        val text = style.formatter(h.valueY.toDouble())
        textPaint.textSize = style.textSize
        textPaint.getFontMetrics(tmpFontMetrics)
        val w = textPaint.measureText(text) + style.padding * 2
        val th = tmpFontMetrics.descent - tmpFontMetrics.ascent + style.padding * 2
        // The box starts at the plot's left edge, as wide as the text plus padding, and is centred
        // on the crosshair.
        tmpRectF.set(chartMainDisplayArea.left, h.y - th / 2, chartMainDisplayArea.left + w, h.y + th / 2)
        paint.color = style.backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(tmpRectF, style.cornerRadius, style.cornerRadius, paint)
        textPaint.color = style.textColor
        canvas.drawText(text, tmpRectF.left + style.padding, tmpRectF.top + style.padding - tmpFontMetrics.ascent, textPaint)
    }

    /**
     * Maps one bar coordinate to x through the scratch array; only the x result is read.
     */
    private fun xOf(index: Float): Float {
        tmp2FloatArray[0] = index
        tmp2FloatArray[1] = 0f
        mapValuesToPixels(tmp2FloatArray)
        return tmp2FloatArray[0]
    }

    /**
     * Maps one price to y through the scratch array; only the y result is read.
     */
    private fun yOf(value: Float): Float {
        tmp2FloatArray[0] = 0f
        tmp2FloatArray[1] = value
        mapValuesToPixels(tmp2FloatArray)
        return tmp2FloatArray[1]
    }

    private companion object {
        /**
         * GAP is the space between legend items and HANDLE_RADIUS the radius of selected
         * analysis-line handles, both in px.
         */
        const val GAP = 12f
        const val HANDLE_RADIUS = 10f
    }
}
