/*
 * Draws one band of the stock chart from bars and a window it does not own, both read from the
 * StockChart's config. prepare turns the window and this view's size into a linear value-to-pixel
 * mapping, which the mapping methods and indexAtX and valueAtY use until the next prepare. onDraw
 * calls prepare and then a fixed sequence of hooks, so subclasses draw in layers: background,
 * grid, content, lines, labels, crosshair and overlay. The value range comes from
 * calculateValueRange, which subclasses override.
 */
package com.github.brivelio.childchart.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.github.brivelio.StockChart
import com.github.brivelio.entities.GesturePoint
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity

/**
 * One child chart of a [StockChart]: a view that draws the shared visible window of bars.
 * Value space: x is the bar index (bar i spans i..i+1, its centre at i + 0.5), y the value.
 * Before each frame the value range of the window ([calculateValueRange], widened by the config's
 * top and bottom ratios) is mapped onto [chartMainDisplayArea].
 */
abstract class BaseChildChart<C : BaseChildChartConfig>(
    protected val stockChart: StockChart,
    val chartConfig: C
) : View(stockChart.context) {

    /**
     * Read through the StockChart each time, so bars replaced by setConfig or refresh are seen.
     */
    protected val kEntities: List<KEntity> get() = stockChart.config.entities

    /** The view minus the top and bottom margins. */
    protected val chartDisplayArea = RectF()
    /** [chartDisplayArea] minus the left and right padding: where values are plotted. */
    protected val chartMainDisplayArea = RectF()

    /** The long-press point in this view's coordinates, null when nothing is highlighted. */
    var highlight: Highlight? = null

    /**
     * Scratch objects reused during drawing; mapRectFromValueToPx overwrites tmp4FloatArray, so a
     * subclass must not keep data in it across that call.
     */
    protected val tmp2FloatArray = FloatArray(2)
    protected val tmp4FloatArray = FloatArray(4)
    protected val tmpRectF = RectF()
    protected val tmpRect = Rect()
    protected val tmpFontMetrics = Paint.FontMetrics()

    private val range = FloatArray(2)
    /** The value range mapped onto the plot area, bottom to top. */
    var minValue = 0f
        private set
    var maxValue = 0f
        private set
    private var xStart = 0f
    private var xScale = 1f
    private var yScale = 1f

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getView(): View = this

    /** Sets up the value-to-pixel mapping for the current window and size. */
    fun prepare() {
        val config = stockChart.config
        // Margins are taken from the top and bottom only; the grid and crosshair span this area.
        chartDisplayArea.set(0f, chartConfig.marginTop.toFloat(), width.toFloat(), (height - chartConfig.marginBottom).toFloat())
        chartMainDisplayArea.set(
            chartDisplayArea.left + chartConfig.leftPadding + config.chartPadding, chartDisplayArea.top,
            chartDisplayArea.right - chartConfig.rightPadding - config.chartPadding, chartDisplayArea.bottom
        )
        // Reset to 0 so that with no bars the range stays 0..0 and is widened below.
        range[0] = 0f
        range[1] = 0f
        val first = stockChart.firstIndex()
        val last = stockChart.lastIndex()
        // The end is exclusive, hence last + 1.
        if (first != null && last != null) calculateValueRange(first, last + 1, range)
        var min = range[0]
        var max = range[1]
        // A flat range is widened so yScale never divides by zero. Example: all values 10 give
        // 9..11.
        if (max <= min) {
            max += 1f
            min -= 1f
        }
        val span = max - min
        // Example: data 90..110 has span 20; with topRatio 0.1, maxValue is 112.
        maxValue = max + span * chartConfig.topRatio
        minValue = min - span * chartConfig.bottomRatio
        xStart = config.visibleStart
        // Pixels per bar. Example: 1000 px and 50 bars give 20 px.
        xScale = if (config.visibleCount > 0) chartMainDisplayArea.width() / config.visibleCount else 1f
        yScale = chartMainDisplayArea.height() / (maxValue - minValue)
    }

    /** Maps (x, y) value pairs to pixels in place. */
    protected fun mapValuesToPixels(pts: FloatArray) {
        var i = 0
        while (i + 1 < pts.size) {
            pts[i] = chartMainDisplayArea.left + (pts[i] - xStart) * xScale
            // Pixel y grows downward, so values are measured up from the bottom. Example: xStart
            // 100, xScale 20, x value 105.5 maps to left + 110.
            pts[i + 1] = chartMainDisplayArea.bottom - (pts[i + 1] - minValue) * yScale
            i += 2
        }
    }

    protected fun mapPointFromValueToPx(pts: FloatArray) = mapValuesToPixels(pts)

    protected fun mapRectFromValueToPx(rect: RectF) {
        tmp4FloatArray[0] = rect.left
        tmp4FloatArray[1] = rect.top
        tmp4FloatArray[2] = rect.right
        tmp4FloatArray[3] = rect.bottom
        mapValuesToPixels(tmp4FloatArray)
        // min and max restore left ≤ right and top ≤ bottom after the y flip.
        rect.set(
            minOf(tmp4FloatArray[0], tmp4FloatArray[2]), minOf(tmp4FloatArray[1], tmp4FloatArray[3]),
            maxOf(tmp4FloatArray[0], tmp4FloatArray[2]), maxOf(tmp4FloatArray[1], tmp4FloatArray[3])
        )
    }

    /** Turns the pixel y in pts[1] back into a value, in place. */
    protected fun mapYFromValueToPx(pts: FloatArray) {
        pts[1] = valueAtY(pts[1])
    }

    /**
     * The inverse of the y mapping in mapValuesToPixels, valid for the last prepare.
     */
    fun valueAtY(y: Float): Float = minValue + (chartMainDisplayArea.bottom - y) / yScale

    /** The bar index under the pixel x (may lie outside the data). */
    fun indexAtX(x: Float): Float = xStart + (x - chartMainDisplayArea.left) / xScale

    /** Pixel width of one bar slot. */
    protected fun barWidthPx(): Float = xScale

    /** Visible bar indexes clamped to the data, or an empty range. */
    protected fun visibleRange(): IntRange {
        // Null from either end means no bars or an empty window.
        val first = stockChart.firstIndex() ?: return IntRange.EMPTY
        val last = stockChart.lastIndex() ?: return IntRange.EMPTY
        return first..last
    }

    override fun onDraw(canvas: Canvas) {
        // The mapping is rebuilt at the start of every frame, so every hook below sees the current
        // window and size.
        prepare()
        onBeforeDraw(canvas)
        onPrepare(canvas)
        drawBackground(canvas)
        onBackground(canvas)
        drawGrid(canvas)
        drawBeforeContent(canvas)
        drawContent(canvas)
        drawLines(canvas)
        drawAfterContent(canvas)
        drawLeftLabel(canvas)
        // The crosshair is drawn after content and labels, so it lies on top of them.
        if (stockChart.config.isEnableCrosshair) drawHighlight(canvas)
        onOverlay(canvas)
        onAfterDraw(canvas)
        onFinish(canvas)
    }

    /** Horizontal grid lines, four bands. */
    protected open fun drawGrid(canvas: Canvas) {
        val config = stockChart.config
        if (!config.isEnableGrid || chartDisplayArea.height() <= 0) return
        gridPaint.color = config.gridColor
        gridPaint.strokeWidth = config.gridLineWidth
        gridPaint.pathEffect = config.gridPathEffect
        for (i in 0..4) {
            // Five lines, including the top and bottom edges. Example: top 20, height 400 gives
            // 20, 120, 220, 320, 420.
            val y = chartDisplayArea.top + chartDisplayArea.height() * i / 4
            canvas.drawLine(chartDisplayArea.left, y, chartDisplayArea.right, y, gridPaint)
        }
    }

    open fun onClick(event: GesturePoint) {}
    open fun drawBackground(canvas: Canvas) {}
    open fun drawBeforeContent(canvas: Canvas) {}
    abstract fun drawContent(canvas: Canvas)
    open fun drawLines(canvas: Canvas) {}
    open fun drawAfterContent(canvas: Canvas) {}
    open fun drawLeftLabel(canvas: Canvas) {}
    open fun onBeforeDraw(canvas: Canvas) {}
    open fun onPrepare(canvas: Canvas) {}
    open fun onBackground(canvas: Canvas) {}
    open fun onOverlay(canvas: Canvas) {}
    open fun onAfterDraw(canvas: Canvas) {}
    open fun onFinish(canvas: Canvas) {}
    open fun onReset() {}

    /** Recomputes what the chart derives from the bars (indicator series). */
    open fun refreshValues() {}

    /** Min and max value over bars [startIndex, endIndex) into result[0], result[1]. */
    open fun calculateValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        // The default range is left as 0..0 by computeRange, which prepare widens to -1..1.
        computeRange(startIndex, endIndex, result)
    }

    open fun computeRange(startIndex: Int, endIndex: Int, result: FloatArray) {}

    /** Crosshair: a vertical line at the highlighted bar's centre, a horizontal one at the finger. */
    open fun drawHighlight(canvas: Canvas) {
        val h = highlight ?: return
        val config = stockChart.config
        val range = visibleRange()
        if (range.isEmpty()) return
        highlightPaint.color = config.highlightColor
        if (config.isShowVerticalHighlight) {
            highlightPaint.strokeWidth = config.highlightVerticalLineWidth
            highlightPaint.pathEffect = config.highlightVerticalLinePathEffect
            // Clamped to the bars shown, then centred. Example: idx 250 with range 200..249 draws
            // at 249.5.
            tmp2FloatArray[0] = h.idx.coerceIn(range.first, range.last) + 0.5f
            tmp2FloatArray[1] = 0f
            mapValuesToPixels(tmp2FloatArray)
            canvas.drawLine(tmp2FloatArray[0], chartDisplayArea.top, tmp2FloatArray[0], chartDisplayArea.bottom, highlightPaint)
        }
        // Every child gets the same finger with its own local y, so only the child under the
        // finger has y inside its band and draws the horizontal line.
        if (config.isShowHorizontalHighlight && h.y >= chartDisplayArea.top && h.y <= chartDisplayArea.bottom) {
            highlightPaint.strokeWidth = config.highlightHorizontalLineWidth
            highlightPaint.pathEffect = null
            canvas.drawLine(chartDisplayArea.left, h.y, chartDisplayArea.right, h.y, highlightPaint)
        }
    }
}
