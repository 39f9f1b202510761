/*
 * Draws a two-series child chart: one bar per entity whose height is its scaled close price, and
 * average-price lines that join even-indexed and odd-indexed entities separately, with optional y
 * labels on each side. computeRange scans every entity whose flag is not 1, stores the min and max
 * of close and avg, and reports the range of whichever series has the larger max/min ratio. The
 * other series is then scaled so that both maxima match. drawContent reads those stored extremes
 * through getCapitalScaleY and getIndexScaleY, so drawing depends on the values left by the latest
 * computeRange call.
 */
package com.github.brivelio.childchart.cnchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.childchart.kchart.KChartConfig
import kotlin.math.max
import kotlin.math.min

/**
 * 功能：
 * 用于处理条形图和线图的绘制操作。
 */
class BarLineChart(
    stockChart: StockChart,
    chartConfig: BarLineChartConfig
) : BaseChildChart<BarLineChartConfig>(
    stockChart,
    chartConfig
) {

    ///////////////////////// 变量 Eg.

    // 记录上边距 ...
    private var topPadding = 0f

    /**
     * The three paints are created on first use, and each drawing method sets the paint properties
     * it relies on every time it runs.
     */
    private val barPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val linePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val labelPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    // 定义最小和最大收盘价
    private var minClosePrice = Float.MAX_VALUE
    /**
     * Written by computeRange and read by isPriceRangeLarger and the two scale methods while
     * drawing.
     */
    private var maxClosePrice = Float.MIN_VALUE

    // 定义最小和最大点均价
    private var minDotAvgPrice = Float.MAX_VALUE
    /**
     * A null avg counts as 0, so one null entity pulls minDotAvgPrice down to 0 unless some avg is
     * negative.
     */
    private var maxDotAvgPrice = Float.MIN_VALUE

    ///////////////////////// 方法 Eg.

    ////////// 绘制相关方法 ...

    private fun drawYLabels(canvas: Canvas, isLeft: Boolean, config: KChartConfig.LabelConfig) {

        // With labelCount 0 or less nothing is drawn; text size is set before getFontMetrics
        // because the metrics filled into tmpFontMetrics depend on it.
        if (config.labelCount > 0) {
            labelPaint.textSize = config.textSize
            labelPaint.isFakeBoldText = config.isBold
            labelPaint.getFontMetrics(tmpFontMetrics)
            labelPaint.color = config.textColor

            // Full line height from font top to bottom, used both for spacing and for the label
            // centre.
            val textHeight = tmpFontMetrics.bottom - tmpFontMetrics.top
            var tmpTop = chartDisplayArea.top + topPadding + config.marginTop
            val tmpBottom = chartDisplayArea.bottom - config.marginBottom

            // The space left after all text heights is split into labelCount - 1 equal gaps.
            // Example: an area from 0 to 300 px with 3 labels of height 20 gives (300 - 60) / 2 =
            // 120, so the tops fall at 0, 140 and 280 and the last text ends at 300. A single
            // label gets no gap and sits at the top.
            val dyOffset =
                if (config.labelCount > 1) {
                    (tmpBottom - tmpTop - config.labelCount * textHeight) / (config.labelCount - 1)
                } else {
                    0f
                }
            for (j in 1..config.labelCount) {

                tmp2FloatArray[0] = 0f
                // The vertical centre of this label's text, in px.
                tmp2FloatArray[1] = tmpTop + textHeight / 2f

                // Index 1 after mapYFromValueToPx, divided by the series scale below, becomes the
                // number the label shows.
                mapYFromValueToPx(tmp2FloatArray)

                var labelText: String
                var px: Float
                if (isLeft) {
                    // Left labels belong to the close-price bars, so dividing by getCapitalScaleY
                    // undoes the scale applied to bar heights; they are drawn at x =
                    // config.margin.
                    labelText = config.formatter(
                        tmp2FloatArray[1].toString()
                            .toDouble() / getCapitalScaleY()
                    )

                    px = config.margin
                } else {
                    // Right labels belong to the avg lines and undo getIndexScaleY instead.
                    labelText = config.formatter(
                        tmp2FloatArray[1].toString()
                            .toDouble() / getIndexScaleY()
                    )

                    // Right-aligned: subtracting the measured text width makes the text end
                    // config.margin before the area's right edge.
                    px = chartDisplayArea.right - config.margin - labelPaint.measureText(labelText)
                }
                // fontMetrics.top is negative, so this baseline places the top of the text at
                // tmpTop.
                canvas.drawText(labelText, px, tmpTop - tmpFontMetrics.top, labelPaint)

                tmpTop += (dyOffset + textHeight)
            }
        }
    }

    /**
     * Entity i owns the x unit from i to i + 1 in value space, and mapRectFromValueToPx turns each
     * bar into pixels.
     */
    private fun drawBars(canvas: Canvas) {
        // The layer is bounded horizontally by the main display area and vertically by the whole
        // display area, so bars outside it are cut off; restoreToCount at the end merges the layer
        // back.
        val checkPoint = canvas.saveLayer(
            chartMainDisplayArea.left,
            chartDisplayArea.top,
            chartMainDisplayArea.right,
            chartDisplayArea.bottom,
            null
        )

        // 设置画笔宽度
        barPaint.strokeWidth = chartConfig.lineWidth

        // The width of one bar: with chartConfig.barWidth 0.5 each bar takes 0.5 of its unit.
        val barBodyWidth = 1f * (1 - chartConfig.barWidth)
        // Body and gap always add up to 1, so left advances exactly one unit per entity. With
        // barWidth 0.5, body 0.5 and half gap 0.25 put bar 0 at 0.25..0.75 and bar 1 at
        // 1.25..1.75, centred on 0.5 and 1.5, where the avg lines place their points.
        val barGap = 1f * chartConfig.barWidth  // 柱间隙
        val halfGap = barGap / 2  // 首根柱子左侧留白

        var left = halfGap
        // 遍历 K 线实体
        for ((index, item) in kEntities.withIndex()) {
            // 标志位为 1 的数据不绘制
            if (item.flag != 1) {
                // 设置画笔样式为填充
                barPaint.style = Paint.Style.FILL
                // 根据索引奇偶性设置画笔颜色
                if (index % 2 == 0) barPaint.color =
                    stockChart.config.evenBarColor
                else barPaint.color = stockChart.config.oddBarColor
                // 设置矩形的上下左右坐标
                tmpRectF.left = left
                // Height is close price times getCapitalScaleY, and bottom 0 makes each bar rise
                // from value 0; a close of 15 with scale 1 spans 0 to 15 in value units.
                tmpRectF.top = item.closePrice * getCapitalScaleY()
                tmpRectF.right = left + barBodyWidth
                tmpRectF.bottom = 0f
                // 对矩形坐标进行坐标系变换
                mapRectFromValueToPx(tmpRectF)
                // 绘制柱状图
                canvas.drawRect(tmpRectF, barPaint)
            }
            left += barBodyWidth + barGap
        }
        canvas.restoreToCount(checkPoint)
    }

    /**
     * Capital labels go on the left with the bar scale and index labels on the right with the line
     * scale; a null config skips that side.
     */
    private fun drawAxisLabels(canvas: Canvas) {
        // 绘制 Y 轴坐标 ...
        if (chartConfig.capitalLabels != null) {
            drawYLabels(canvas, isLeft = true, chartConfig.capitalLabels!!)
        }

        if (chartConfig.indexLabels != null) {
            drawYLabels(canvas, isLeft = false, chartConfig.indexLabels!!)
        }
    }


    /**
     * Joins each drawn even-indexed entity to the previous drawn even one, and each odd one to the
     * previous odd one, so the two series never connect; stroke width comes from
     * chartConfig.labelOffset.
     */
    private fun drawAvgLines(canvas: Canvas) {
        // 保存图层状态，并创建一个新的剪切区域
        val checkPoint = canvas.saveLayer(
            // 设置剪切区域的左边界
            chartMainDisplayArea.left,
            // 设置剪切区域的上边界
            chartDisplayArea.top,
            // 设置剪切区域的右边界
            chartMainDisplayArea.right,
            // 设置剪切区域的下边界
            chartDisplayArea.bottom,
            // 不使用图层画笔
            null
        )

        // 设置画笔的宽度
        linePaint.strokeWidth = chartConfig.labelOffset
        // 初始化上一个偶数的索引
        var prevIndexEven = 0
        // 初始化上一个奇数的索引
        var prevIndexOdd = 1
        // 遍历所有的数据
        for (index in 0 until kEntities.size) {
            // 如果数据的标志不是 1，则进行绘制
            if (kEntities[index].flag != 1) {
                // 判断当前索引是否为偶数
                val isEven = (index % 2 == 0)
                // 获取指标的缩放比例
                val indexScaleY = getIndexScaleY()
                // 获取线的模式
                val lineMode = chartConfig.lineMode
                // 获取临时的四元浮点数组
                val tmp4FloatArray = tmp4FloatArray

                // 如果线的模式为 1
                if (lineMode == 1) {
                    // 如果是偶数
                    if (isEven) {
                        // 设置画笔的颜色为上升颜色
                        linePaint.color = chartConfig.upColor
                        // 计算线的起始点坐标
                        tmp4FloatArray[0] = prevIndexEven.toFloat() + 0.5f
                        // Both ends sit at the unit centre (+0.5) to line up with the bar centres;
                        // a null avg is drawn as 0.
                        tmp4FloatArray[1] =
                            (kEntities[prevIndexEven].avg?.toFloat() ?: 0f) * indexScaleY
                        // 计算线的结束点坐标
                        tmp4FloatArray[2] = index.toFloat() + 0.5f
                        tmp4FloatArray[3] = (kEntities[index].avg?.toFloat() ?: 0f) * indexScaleY

                        // 将坐标从值的坐标系映射到像素坐标系
                        mapPointFromValueToPx(tmp4FloatArray)
                        // 在画布上绘制线
                        canvas.drawLine(
                            tmp4FloatArray[0],
                            tmp4FloatArray[1],
                            tmp4FloatArray[2],
                            tmp4FloatArray[3],
                            linePaint
                        )
                    } else {
                        // 如果是奇数
                        // 设置画笔的颜色为下降颜色
                        linePaint.color = chartConfig.downColor
                        // 计算线的起始点坐标
                        tmp4FloatArray[0] = prevIndexOdd.toFloat() + 0.5f
                        // prevIndexOdd starts at 1, so at index 1 the segment runs from 1 to 1 and
                        // has no length, as index 0 does for the even series.
                        tmp4FloatArray[1] = (kEntities[prevIndexOdd].avg?.toFloat() ?: 0f) * indexScaleY
                        // 计算线的结束点坐标
                        tmp4FloatArray[2] = index.toFloat() + 0.5f
                        tmp4FloatArray[3] = (kEntities[index].avg?.toFloat() ?: 0f) * indexScaleY

                        // 将坐标从值的坐标系映射到像素坐标系
                        mapPointFromValueToPx(tmp4FloatArray)
                        // 在画布上绘制线
                        canvas.drawLine(
                            tmp4FloatArray[0],
                            tmp4FloatArray[1],
                            tmp4FloatArray[2],
                            tmp4FloatArray[3],
                            linePaint
                        )
                    }
                } else {
                    // 如果不是模式 1
                    // 如果是偶数
                    if (isEven) {
                        // 设置画笔的颜色为中性颜色
                        linePaint.color = chartConfig.neutralColor
                        // 计算线的起始点坐标
                        tmp4FloatArray[0] = prevIndexEven.toFloat() + 0.5f
                        // In any mode other than 1 only even indices are drawn, in neutralColor,
                        // while odd indices still update prevIndexOdd below.
                        tmp4FloatArray[1] =
                            (kEntities[prevIndexEven].avg?.toFloat() ?: 0f) * indexScaleY
                        // 计算线的结束点坐标
                        tmp4FloatArray[2] = index.toFloat() + 0.5f
                        tmp4FloatArray[3] = (kEntities[index].avg?.toFloat() ?: 0f) * indexScaleY

                        // 将坐标从值的坐标系映射到像素坐标系
                        mapPointFromValueToPx(tmp4FloatArray)
                        // 在画布上绘制线
                        canvas.drawLine(
                            tmp4FloatArray[0],
                            tmp4FloatArray[1],
                            tmp4FloatArray[2],
                            tmp4FloatArray[3],
                            linePaint
                        )
                    }
                }
                // 根据当前索引的奇偶性更新上一个奇偶数的索引
                if (isEven) {
                    // Only drawn entities update the previous index, so a flag-1 entity is
                    // bridged: with index 3 flagged, index 5 joins straight to index 1.
                    prevIndexEven = index
                } else {
                    prevIndexOdd = index
                }
            }
        }
        // 恢复画布状态，取消剪切区域
        canvas.restoreToCount(checkPoint)
    }


    ////////// 实现父类的方法 ...


    override fun onPrepare(canvas: Canvas) {
    }

    /**
     * This hook and the other empty lifecycle hooks do nothing here; all drawing happens in
     * drawContent.
     */
    override fun onBackground(canvas: Canvas) {
    }

    /**
     * Order sets the overlap: lines are painted over bars, and labels over both.
     */
    override fun drawContent(canvas: Canvas) {
        drawBars(canvas)

        drawAvgLines(canvas)

        drawAxisLabels(canvas)
    }

    override fun onOverlay(canvas: Canvas) {
    }

    /**
     * Example: close 10..20 has ratio 2 and avg 100..150 has ratio 1.5, so this returns true and
     * the close range wins.
     */
    private fun isPriceRangeLarger(): Boolean {
        // Compares the max/min ratio of each series; a min of 0 (e.g. a null avg) makes a
        // ratio infinite or NaN.
        return (maxClosePrice / minClosePrice) > (maxDotAvgPrice / minDotAvgPrice)
    }

    /**
     * In that example this is 1, so bars keep raw close values; when avg wins it is maxDotAvgPrice
     * / maxClosePrice, which lifts the highest close to the highest avg.
     */
    private fun getCapitalScaleY(): Float {
        return if (isPriceRangeLarger()) 1f else (maxDotAvgPrice / maxClosePrice)
    }

    /**
     * In the same example it is 20 / 150, about 0.133, so avg 150 maps to 20 at the top of the
     * close range and avg 100 to about 13.3.
     */
    private fun getIndexScaleY(): Float {
        return if (isPriceRangeLarger()) (maxClosePrice / maxDotAvgPrice) else 1f
    }


    /**
     * The min/max values are reset at the start of each call; startIndex and
     * endIndex are not used, and every entity is scanned.
     */
    override fun computeRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        minClosePrice = Float.MAX_VALUE
        maxClosePrice = Float.MIN_VALUE
        minDotAvgPrice = Float.MAX_VALUE
        maxDotAvgPrice = Float.MIN_VALUE
        // 遍历 K 线实体
        for (i in 0 until kEntities.size) {
            // 如果当前 K 线实体的标志位不为 1，则进行处理
            if (kEntities[i].flag != 1) {
                // 更新最小收盘价
                minClosePrice = min(minClosePrice, kEntities[i].closePrice)
                // 更新最大收盘价
                maxClosePrice = max(maxClosePrice, kEntities[i].closePrice)

                // 更新最小点均价
                minDotAvgPrice = min(minDotAvgPrice, kEntities[i].avg?.toFloat() ?: 0f)
                // 更新最大点均价
                maxDotAvgPrice = max(maxDotAvgPrice, kEntities[i].avg?.toFloat() ?: 0f)
            }
        }

        // 根据价格范围比较结果，设置返回的价格范围
        if (isPriceRangeLarger()) {
            // 如果价格范围更大，设置最小和最大价格
            result[0] = minClosePrice
            // The other series has the smaller max/min ratio, so once its max is scaled to this
            // max, its min stays at or above this min for positive values and it lies within the
            // reported range.
            result[1] = maxClosePrice
        } else {
            // 如果点均价范围更大，设置最小和最大点均价
            result[0] = minDotAvgPrice
            result[1] = maxDotAvgPrice
        }

    }

    override fun onAfterDraw(canvas: Canvas) {
    }

    override fun onBeforeDraw(canvas: Canvas) {
    }

    /**
     * Nothing to clear here, since computeRange resets the stored extremes on every call.
     */
    override fun onReset() {
    }

    override fun onFinish(canvas: Canvas) {
    }
}
