/*
 * Draws several line series whose values come from the config's indicator over kEntities, and
 * handles the tap and highlight overlays for them. The values are computed into seriesValues on
 * attach and again in refreshValues. drawLeftLabel, drawLines and calculateValueRange all read
 * seriesValues, so while it is null they draw nothing and report a 0..0 range. drawLeftLabel
 * stores the drawn label's bounds in hitArea, and onClick tests taps against that rectangle.
 * drawLines resets topOffset, and drawHighlight then uses it as the upper limit when it places the
 * highlight labels.
 */
package com.github.brivelio.childchart.crchart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.brivelio.ChartTheme
import com.github.brivelio.R
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.entities.GesturePoint

/**
 * 多条折线子图表，数据由指标配置计算。
 */
class CrChart(
    stockChart: StockChart,
    chartConfig: CrChartConfig
) : BaseChildChart<CrChartConfig>(stockChart, chartConfig) {

    // 多条数据线，每条为可空的 Float 列表
    private var seriesValues: List<List<Float?>>? = null

    // 高亮标签的顶部偏移，用于限制标签的最高位置
    private var topOffset = 0f

    // 折线画笔，绘制多条线
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    }
    // 高亮横线画笔
    private val highlightHorizontalLinePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Its colour, stroke width and path effect are applied again from the chart config each time
     * the vertical highlight is drawn.
     */
    private val highlightVerticalLinePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // 高亮标签文字画笔
    private val highlightLabelPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // 高亮标签背景画笔
    private val highlightLabelBgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    // 点击热区
    private var hitArea = RectF()
    // 左侧最大值标签画笔
    private val leftLabelPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val indexTextPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * 附加到窗口时计算数据
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is null when dataConfig is null, and then every drawing and range method below
        // returns early.
        seriesValues = chartConfig.dataConfig?.calculate(kEntities)
    }

    /**
     * 点击事件判定
     */
    override fun onClick(event: GesturePoint) {
        super.onClick(event)
        // hitArea keeps zero width until drawLeftLabel has measured a label, so taps are ignored
        // until then.
        if (hitArea.width() == 0f) return
        // The accepted area reaches 20 px past each edge, exclusive. For example, a label spanning
        // x 10..60 accepts taps with x strictly between -10 and 80.
        if (
            event.x > hitArea.left - 20f
            && event.x < hitArea.right + 20f
            && event.y > hitArea.top - 20f
            && event.y < hitArea.bottom + 20f
        ) {
            // The callback receives this chart as its View.
            chartConfig.onClick?.invoke(this)
        }
    }

    /**
     * 设置图表左侧标签的位置与样式（只显示当前屏max数值）
     */
    override fun drawLeftLabel(canvas: Canvas) {
        val dataConfig = chartConfig.dataConfig ?: return
        val series = seriesValues ?: return
        // A missing first or last index becomes -1. The method then returns when there is no last
        // index or the range is reversed.
        val startIndex = stockChart.firstIndex() ?: -1
        val endIndex = stockChart.lastIndex() ?: -1
        if (endIndex <= -1 || endIndex < startIndex) return
        // 找到当前显示范围内所有线的最大值
        val visibleValues = mutableListOf<Float?>()
        for (line in series) {
            // endIndex is inclusive here, and the exclusive end is clamped to the line length. For
            // example, with indices 95..104 and a line of 100 values, the slice is subList(95,
            // 100).
            val end = minOf(endIndex + 1, line.size)
            if (startIndex < end) visibleValues.addAll(line.subList(startIndex, end))
        }
        // Nulls count as 0 and an empty window gives 0, so an all-gap window shows 0.
        val max = visibleValues.maxOfOrNull { it ?: 0f } ?: 0f
        leftLabelPaint.color = dataConfig.textColor
        leftLabelPaint.textSize = dataConfig.textSize
        val x = dataConfig.textMarginLeft
        val y = dataConfig.textMarginTop
        // The Float goes through its shortest decimal string before widening, so 0.1f reaches the
        // formatter as 0.1 rather than 0.10000000149.
        val text = dataConfig.textFormatter(4, max.toString().toDouble())
        leftLabelPaint.getFontMetrics(tmpFontMetrics)
        // The hit rectangle matches the drawn text: its width comes from measureText and its
        // height from the font's bottom minus top.
        hitArea.set(x, y, x + leftLabelPaint.measureText(text), y + tmpFontMetrics.bottom - tmpFontMetrics.top)
        // drawText takes a baseline, and the font top is negative, so adding -top puts the text's
        // top edge at y.
        canvas.drawText(text, x, -tmpFontMetrics.top + y, leftLabelPaint)
    }

    /**
     * 背景色，直接 setBackgroundResource
     */
    override fun drawBackground(canvas: Canvas) {
        // Theme mode 0 selects one drawable and every other mode selects the other. The background
        // is set again on each call.
        if (ChartTheme.mode() == 0) {
            setBackgroundResource(R.drawable.e)
        } else {
            setBackgroundResource(R.drawable.f)
        }
    }

    override fun drawBeforeContent(canvas: Canvas) {
        // 不需要
    }

    override fun drawContent(canvas: Canvas) {
        // 不需要
    }

    override fun drawAfterContent(canvas: Canvas) {
        // 不需要
    }

    /**
     * 绘制多条折线
     */
    override fun drawLines(canvas: Canvas) {
        // topOffset is only ever set here, so highlight labels are clamped at the top of the
        // display area.
        topOffset = 0f
        if (chartConfig.dataConfig == null) return
        // The stroke width is reapplied on every draw, so changes to lineWidth in the config show
        // on the next frame.
        linePaint.strokeWidth = chartConfig.lineWidth
        // 逐线绘制
        val colors = chartConfig.dataConfig!!.colors
        val series = seriesValues ?: return
        for (line in series.indices) {
            val points = series[line]
            // 没有对应颜色的线不绘制
            if (colors == null || line >= colors.size) continue
            linePaint.color = colors[line]
            // lastX holds the index of the previous non-null point, or -1 when the next point
            // starts a new segment.
            var lastX = -1
            for (i in points.indices) {
                val value = points[i]
                // 空值处断开折线
                if (value == null) {
                    lastX = -1
                    continue
                }
                if (lastX != -1) {
                    // Indices are offset by 0.5 to centre each point in its slot; points 3 and 4
                    // map from x 3.5 and 4.5. lastX is only set on non-null values, so the 0f
                    // fallback on the next line is never used.
                    tmp4FloatArray[0] = lastX + 0.5f
                    tmp4FloatArray[1] = points[lastX] ?: 0f
                    tmp4FloatArray[2] = i + 0.5f
                    tmp4FloatArray[3] = value
                    // This converts the two value-space points in place to pixel coordinates
                    // before drawing.
                    mapValuesToPixels(tmp4FloatArray)
                    canvas.drawLine(
                        tmp4FloatArray[0],
                        tmp4FloatArray[1],
                        tmp4FloatArray[2],
                        tmp4FloatArray[3],
                        linePaint
                    )
                }
                lastX = i
            }
        }
    }

    /**
     * 高亮线和标签绘制
     */
    override fun drawHighlight(canvas: Canvas) {
        // With no highlight, neither the horizontal nor the vertical line is drawn.
        val h = highlight ?: return
        val y = h.y
        val valueY = h.valueY
        val topPosition = chartDisplayArea.top + topOffset
        // The horizontal line and its labels appear only when the touch y lies inside the display
        // area.
        if (stockChart.config.isShowHorizontalHighlight && h.y >= chartDisplayArea.top && h.y <= chartDisplayArea.bottom) {
            // 画水平线
            highlightHorizontalLinePaint.color = stockChart.config.highlightColor
            highlightHorizontalLinePaint.strokeWidth = stockChart.config.highlightHorizontalLineWidth
            // The line's ends are pulled in by each label's width so the line does not run under
            // the labels.
            var labelStart = chartDisplayArea.left
            var labelStop = chartDisplayArea.right
            // 左标签
            chartConfig.leftLabelStyle?.let { style ->
                highlightLabelPaint.textSize = style.textSize
                highlightLabelPaint.color = style.textColor
                highlightLabelBgPaint.color = style.backgroundColor
                // valueY goes through its string form before widening to Double, the same as the
                // left max label.
                val text = style.formatter(valueY.toString().toDouble())
                highlightLabelPaint.getTextBounds(text, 0, text.length, tmpRect)
                val w = tmpRect.width()
                val h = tmpRect.height()
                val width = w + style.padding * 2
                val height = h + style.padding * 2
                tmpRectF.left = chartDisplayArea.left
                tmpRectF.top = y - height / 2
                tmpRectF.right = width
                tmpRectF.bottom = y + height / 2
                // This shifts the label back inside the band from topPosition to the bottom. For
                // example, y 5 and height 20 give top -5 with topPosition 0, so the label moves
                // down 5.
                if (tmpRectF.top < topPosition) {
                    tmpRectF.offset(0f, topPosition - tmpRectF.top)
                } else if (tmpRectF.bottom > chartDisplayArea.bottom) {
                    tmpRectF.offset(0f, chartDisplayArea.bottom - tmpRectF.bottom)
                }
                highlightLabelPaint.getFontMetrics(tmpFontMetrics)
                // The baseline is the box centre plus half the font height minus the descent,
                // which centres the glyphs vertically.
                val textY = tmpRectF.top + height / 2 + (tmpFontMetrics.bottom - tmpFontMetrics.top) / 2 - tmpFontMetrics.bottom
                canvas.drawRoundRect(tmpRectF, style.cornerRadius, style.cornerRadius, highlightLabelBgPaint)
                canvas.drawText(text, tmpRectF.left + style.padding, textY, highlightLabelPaint)
                labelStart += width
            }
            // 右标签
            chartConfig.rightLabelStyle?.let { style ->
                highlightLabelPaint.textSize = style.textSize
                highlightLabelPaint.color = style.textColor
                highlightLabelBgPaint.color = style.backgroundColor
                val text = style.formatter(valueY.toString().toDouble())
                highlightLabelPaint.getTextBounds(text, 0, text.length, tmpRect)
                val w = tmpRect.width()
                val h = tmpRect.height()
                val width = w + style.padding * 2
                val height = h + style.padding * 2
                // The right label is anchored flush to the right edge of the display area.
                tmpRectF.left = chartDisplayArea.right - width
                tmpRectF.top = y - height / 2
                tmpRectF.right = chartDisplayArea.right
                tmpRectF.bottom = y + height / 2
                if (tmpRectF.top < topPosition) {
                    tmpRectF.offset(0f, topPosition - tmpRectF.top)
                } else if (tmpRectF.bottom > chartDisplayArea.bottom) {
                    tmpRectF.offset(0f, chartDisplayArea.bottom - tmpRectF.bottom)
                }
                highlightLabelPaint.getFontMetrics(tmpFontMetrics)
                val textY = tmpRectF.top + height / 2 + (tmpFontMetrics.bottom - tmpFontMetrics.top) / 2 - tmpFontMetrics.bottom
                canvas.drawRoundRect(tmpRectF, style.cornerRadius, style.cornerRadius, highlightLabelBgPaint)
                canvas.drawText(text, tmpRectF.left + style.padding, textY, highlightLabelPaint)
                labelStop -= width
            }
            canvas.drawLine(labelStart, y, labelStop, y, highlightHorizontalLinePaint)
        }
        if (stockChart.config.isShowVerticalHighlight) {
            // 竖直线
            val startIndex = stockChart.firstIndex() ?: -1
            val endIndex = stockChart.lastIndex() ?: -1
            highlightVerticalLinePaint.color = stockChart.config.highlightColor
            highlightVerticalLinePaint.strokeWidth = stockChart.config.highlightVerticalLineWidth
            highlightVerticalLinePaint.pathEffect = stockChart.config.highlightVerticalLinePathEffect
            // The vertical line is drawn only when the visible index range is valid.
            if (startIndex > -1 && startIndex <= endIndex) {
                // An index outside the visible range is clamped to the nearer end. For example,
                // with a range of 20..60 and idx 75, the line is drawn at 60.5.
                if (h.idx in startIndex..endIndex) {
                    tmp2FloatArray[0] = h.idx + 0.5f
                } else if (h.idx > endIndex) {
                    tmp2FloatArray[0] = endIndex + 0.5f
                } else {
                    tmp2FloatArray[0] = startIndex + 0.5f
                }
                // Only x is used after mapping, so y is just a zero filler.
                tmp2FloatArray[1] = 0f
                mapValuesToPixels(tmp2FloatArray)
                val realX = tmp2FloatArray[0]
                // The layer limits drawing to the main area's horizontal bounds for the vertical
                // line.
                val layerId = canvas.saveLayer(
                    chartMainDisplayArea.left,
                    chartDisplayArea.top,
                    chartMainDisplayArea.right,
                    chartDisplayArea.bottom,
                    null
                )
                canvas.drawLine(realX, chartDisplayArea.top, realX, chartDisplayArea.bottom, highlightVerticalLinePaint)
                canvas.restoreToCount(layerId)
            }
        }
    }

    /**
     * 返回所有线在指定范围内的最小最大值
     */
    override fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        // If a non-empty line is shorter than endIndex, subList throws, and the catch leaves
        // result holding its previous contents.
        try {
            val series = seriesValues
            // endIndex is exclusive here, so equal indices give the empty range 0..0.
            if (series == null || startIndex < 0 || endIndex <= startIndex) {
                result[0] = 0f
                result[1] = 0f
                return
            }
            val visibleValues = mutableListOf<Float?>()
            for (line in series) {
                // Empty lines add nothing, and every other line adds values from startIndex up to
                // endIndex exclusive.
                visibleValues.addAll(line.let { if (it.isEmpty()) emptyList() else it.subList(startIndex, endIndex) } ?: emptyList())
            }
            if (visibleValues.isNotEmpty()) {
                // Nulls count as 0, so any gap in the window pulls the range to include 0.
                result[0] = visibleValues.minOfOrNull { it ?: 0f } ?: 0f
                result[1] = visibleValues.maxOfOrNull { it ?: 0f } ?: 0f
            } else {
                result[0] = 0f
                result[1] = 0f
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 从 DataConfig 获取最新数据
     */
    override fun refreshValues() {
        // This recomputes every series from the current entities, replacing the previous lists.
        seriesValues = chartConfig.dataConfig?.calculate(kEntities)
    }
}
