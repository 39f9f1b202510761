/*
 * Lays out the child chart views top to bottom and drives the window shared through ChartConfig
 * from touch input. Every touch is intercepted here and fed first to a scale detector, then to a
 * gesture detector. Drags and flings move visibleStart through scrollByPx, and pinches change
 * visibleCount through scaleBy. Both end in clampWindow, which keeps the window inside the bars
 * and fires the K chart's load-more callbacks when an edge is reached. A long press sets a
 * Highlight on every child, and in drawing mode gestures go to the config's draw callback instead.
 * After bars or factories change, the caller must call refresh.
 */
package com.github.brivelio

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.OverScroller
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.childchart.base.ChildChart
import com.github.brivelio.childchart.kchart.KChart
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.entities.GesturePoint
import com.github.brivelio.entities.Highlight
import listener.ChartStyleOne
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The stock chart: a vertical stack of child charts, one view per factory of
 * [ChartConfig.childCharts], all showing the same window of bars. It owns the gestures: a drag
 * scrolls the window (a fling keeps it going), a pinch changes how many bars are shown, a long
 * press highlights the bar under the finger on every child, taps go to the callbacks. The
 * time-share chart shows all its bars; its pinches only go to the callbacks.
 */
class StockChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Highlight callbacks of the main chart (long press). */
    interface HighlightListener {
        fun onHighlightBegin() {}
        fun onHighlight(highlight: Highlight) {}
        fun onHighlightEnd() {}
    }

    /**
     * Receives single and double taps with the index of the child chart under the finger.
     */
    var onCustomGestureCallback: ChartStyleOne? = null

    /**
     * Replaced by setConfig; the default lets the view measure and draw before a config is set.
     */
    private var chartConfig = ChartConfig()
    val config: ChartConfig get() = chartConfig

    /** The live child charts, in factory order. */
    val childCharts = ArrayList<BaseChildChart<*>>()
    /**
     * The factory list the current children were built from, compared in refresh.
     */
    private var factories: List<ChildChart<*>> = emptyList()

    private var isHighlighting = false
    private var isScaling = false
    /** How far the current pinch has spread the fingers (> 1 apart, < 1 together). */
    private var pinch = 1f
    /**
     * Set only after a user gesture reached the edge, so load-more fires once per arrival there
     * rather than on every move.
     */
    private var atLeftEdge = false
    private var atRightEdge = false
    /**
     * The scroller's x on the previous frame; fling positions start at 0, so the difference gives
     * each frame's step.
     */
    private var lastFlingX = 0
    private val scroller = OverScroller(context)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // A touch catches a running fling. Returning true is what makes GestureDetector
            // deliver the later scroll and fling calls.
            scroller.forceFinished(true)
            config.onDrawCallback?.onDown(e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // While highlighting, the moving finger moves the highlight (handled in onTouchEvent),
            // not the window.
            if (isHighlighting || isScaling) return true
            if (isModifying()) {
                config.onDrawCallback?.onPressMoveModify(e2.x, e2.y)
                return true
            }
            if (abs(distanceX) >= abs(distanceY)) {
                // Only mostly horizontal drags scroll, and they stop an enclosing scrolling parent
                // from taking the gesture; vertical drags stay available to it.
                parent?.requestDisallowInterceptTouchEvent(true)
                // distanceX is the previous x minus the current x, so a finger moving left gives a
                // positive value and shows newer bars.
                scrollByPx(distanceX)
                config.onDrawCallback?.onHScrolling()
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (isHighlighting || isScaling || isModifying()) return false
            // Mostly vertical flings are reported, not scrolled. Example: velocity x 1000, y 3000
            // is a vertical slide, upward because y is negative.
            if (abs(velocityY) > abs(velocityX) * 2) {
                config.onDrawCallback?.onVerticalSlide(velocityY < 0)
                return true
            }
            config.onDrawCallback?.onFlingBegin()
            lastFlingX = 0
            // Starts at 0 with no bounds on x; computeScroll turns its positions into scroll steps
            // and stops it at an edge.
            scroller.fling(0, 0, velocityX.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
            postInvalidateOnAnimation()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (!config.isEnableHighlight || isModifying()) return
            isHighlighting = true
            parent?.requestDisallowInterceptTouchEvent(true)
            // The highlight listener exists only when a K chart child is present.
            kChartConfig()?.highlightListener?.onHighlightBegin()
            config.onDrawCallback?.onLongPressBegin(e.x, e.y)
            highlightAt(e.x, e.y)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // With no children this is -1, and getOrNull below then skips the child click.
            val index = childIndexAt(e.y)
            // while lines are drawn or moved a tap is theirs, not the page's (the index picker)
            if (!isModifying()) onCustomGestureCallback?.onTap(e.x, e.y, index)
            // The draw callback gets every tap, and in drawing mode the modify call as well.
            config.onDrawCallback?.onTap(e.x, e.y)
            if (isModifying()) config.onDrawCallback?.onTapModify(e.x, e.y)
            // The child receives the point in its own coordinates, with its top subtracted from y.
            childCharts.getOrNull(index)?.let { it.onClick(GesturePoint(e.x, e.y - it.top)) }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onCustomGestureCallback?.doubleTap(childIndexAt(e.y))
            config.onDrawCallback?.onDoubleTap(e.x, e.y)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning false makes the detector ignore this pinch: no scaling with no bars or
            // during a highlight.
            if (!config.isEnableScale || isHighlighting || config.entities.isEmpty()) return false
            isScaling = true
            // Reset for each pinch, so the value reported on release covers only this gesture.
            pinch = 1f
            config.onDrawCallback?.onScaleBegin(detector.scaleFactor)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Factors multiply: 1.1 and then 1.2 give 1.32, reported on release as fingers spread
            // apart.
            pinch *= detector.scaleFactor
            scaleBy(detector.scaleFactor, detector.focusX)
            config.onDrawCallback?.onScaling(detector.scaleFactor)
            return true
        }
    })

    init {
        // A ViewGroup skips its own drawing by default; this turns it back on.
        setWillNotDraw(false)
    }

    /** Takes the config and builds one child view per factory. */
    fun setConfig(config: ChartConfig) {
        chartConfig = config
        setBackgroundColor(config.backgroundColor)
        // setConfig always rebuilds, even when the factories are the same.
        rebuildChildren()
        refresh()
    }

    /** Re-reads the bars: rebuilds the children if the factories changed, recomputes and redraws. */
    fun refresh() {
        // Lists compare element by element, so new factory instances cause a rebuild, which
        // discards the old child views and their state.
        if (factories != config.childFactories) rebuildChildren()
        if (isTimeShare()) {
            // For the time-share chart the window is reset on every refresh to cover all bars.
            config.visibleStart = 0f
            config.visibleCount = config.entities.size.toFloat()
        }
        // A refresh (byUser false) clears both edge flags, so the next gesture reaching an edge
        // fires load-more again.
        clampWindow(false)
        childCharts.forEach {
            it.refreshValues()
            it.onReset()
            it.invalidate()
        }
        // Heights may differ after a rebuild, so the layout is redone, not just the drawing.
        requestLayout()
        invalidate()
    }

    /** Stops the fling and drops a highlight. */
    fun onPause() {
        scroller.forceFinished(true)
        // With no finger position, (0, 0) is passed; the listeners still get their end calls.
        if (isHighlighting) endHighlight(0f, 0f)
    }

    /** Clears the gesture state. */
    fun reset() {
        onPause()
        isScaling = false
    }

    /** The first bar shown, null when there are none. */
    fun firstIndex(): Int? {
        if (config.entities.isEmpty() || config.visibleCount <= 0) return null
        // Example: visibleStart 12.6 gives 12, the partly shown bar at the left.
        return floor(config.visibleStart).toInt().coerceIn(0, config.entities.lastIndex)
    }

    /** The last bar shown, null when there are none. */
    fun lastIndex(): Int? {
        if (config.entities.isEmpty() || config.visibleCount <= 0) return null
        // Example: start 12.6 and count 20 give ceil(32.6) - 1 = 32, clamped to the last bar.
        return (ceil(config.visibleStart + config.visibleCount).toInt() - 1).coerceIn(0, config.entities.lastIndex)
    }

    private fun rebuildChildren() {
        removeAllViews()
        childCharts.clear()
        factories = config.childFactories
        for (factory in factories) {
            val chart = factory.createChart()
            childCharts.add(chart)
            addView(chart)
        }
    }

    /**
     * The config of the first K chart child, or null when there is none; then no highlight or
     * load-more listener is called, and the chart never counts as time-share.
     */
    private fun kChartConfig() = (childCharts.firstOrNull { it is KChart } as KChart?)?.chartConfig

    /** The time-share chart always shows all its bars: no scrolling or scaling of the window. */
    private fun isTimeShare() = kChartConfig()?.kChartType is KChartConfig.KChartType.TimeLine

    /**
     * Drawing mode with either analysis lines or order lines active.
     */
    private fun isModifying() = config.drawEnabled && (config.isEditMode || config.isShowLine)

    private fun childIndexAt(y: Float): Int {
        val index = childCharts.indexOfFirst { y >= it.top && y < it.bottom }
        // A y outside every child, such as below the last one, falls to the last child.
        return if (index >= 0) index else childCharts.lastIndex
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // Fixed heights come first, and what remains is split equally among children with height 0
        // or less. Example: h 1000 and heights 600, 0, 0 give rest 400, which is 200 each; with h
        // 1001, integer division leaves 1 px unused.
        val rest = h - childCharts.sumOf { it.chartConfig.height.coerceAtLeast(0) }
        val free = childCharts.count { it.chartConfig.height <= 0 }
        for (chart in childCharts) {
            // free is at least 1 on this branch, so the division cannot be by zero; when fixed
            // heights exceed h, rest is negative and the share becomes 0.
            val ch = if (chart.chartConfig.height > 0) chart.chartConfig.height else (rest / free).coerceAtLeast(0)
            chart.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        for (chart in childCharts) {
            // Children are stacked in factory order, each taking the full width.
            chart.layout(0, top, r - l, top + chart.measuredHeight)
            top += chart.measuredHeight
        }
    }

    /**
     * Children never get touches themselves; every gesture is handled in onTouchEvent here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector runs first, so isScaling is already set when the gesture detector's
        // onScroll checks it for the same event.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (isHighlighting) {
                config.onDrawCallback?.onLongPressing(event.x, event.y)
                // The highlight follows the finger for as long as the long press lasts.
                highlightAt(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isHighlighting) endHighlight(event.x, event.y)
                if (isScaling) {
                    isScaling = false
                    // pinch above 1 means the fingers ended further apart, below 1 closer
                    // together.
                    config.onDrawCallback?.onScaleWhenTouchLeave(pinch > 1f, pinch < 1f)
                }
                config.onDrawCallback?.onTouchLeave(event.x, event.y)
            }
        }
        return true
    }

    private fun highlightAt(x: Float, y: Float) {
        var reported: Highlight? = null
        for (chart in childCharts) {
            // The mapping is refreshed before reading, since a highlight can happen between
            // frames.
            chart.prepare()
            val localY = y - chart.top
            // floor puts any x inside bar i's span 12.0..13.0 on index 12.
            val index = floor(chart.indexAtX(x)).toInt()
            val h = Highlight(x, localY, index.toFloat(), chart.valueAtY(localY))
            chart.highlight = h
            chart.invalidate()
            // Only the K chart's highlight is reported; if there are several, the last one's.
            if (chart is KChart) reported = h
        }
        reported?.let { kChartConfig()?.highlightListener?.onHighlight(it) }
    }

    private fun endHighlight(x: Float, y: Float) {
        isHighlighting = false
        childCharts.forEach {
            it.highlight = null
            it.invalidate()
        }
        kChartConfig()?.highlightListener?.onHighlightEnd()
        config.onDrawCallback?.onLongPressEnd(x, y)
    }

    private fun plotWidth(): Float {
        val chart = childCharts.firstOrNull() ?: return width.toFloat()
        // Measured on the first child for every child; with no children the whole view width is
        // used.
        return chart.width - chart.chartConfig.leftPadding - chart.chartConfig.rightPadding - 2 * config.chartPadding
    }

    /** Moves the window by a drag of [dx] px (positive: towards newer bars). */
    private fun scrollByPx(dx: Float) {
        val w = plotWidth()
        if (w <= 0 || config.visibleCount <= 0 || isTimeShare()) return
        // Example: width 1000 px, 50 bars shown, dx 100 moves the window 5 bars.
        config.visibleStart += dx * config.visibleCount / w
        clampWindow(true)
        invalidateCharts()
    }

    /** Shows [factor] times fewer (factor > 1) or more bars, keeping the bar under [focusX] in place. */
    private fun scaleBy(factor: Float, focusX: Float) {
        val w = plotWidth()
        if (w <= 0 || factor <= 0f || isTimeShare()) return
        val left = childCharts.firstOrNull()?.let { it.chartConfig.leftPadding + config.chartPadding } ?: 0f
        val ratio = ((focusX - left) / w).coerceIn(0f, 1f)
        // Example: left 0, width 1000, focusX 250 gives ratio 0.25; with start 100 and count 40,
        // focusIndex is 110.
        val focusIndex = config.visibleStart + ratio * config.visibleCount
        // At most 300 bars and at most the bar count, but never below 10. Example: 50 bars give
        // 50; 5 bars give 10.
        val maxCount = maxOf(MIN_COUNT, minOf(MAX_COUNT, config.entities.size.toFloat()))
        config.visibleCount = (config.visibleCount / factor).coerceIn(minOf(MIN_COUNT, maxCount), maxCount)
        // Continuing the example: factor 2 gives count 20 and start 110 - 0.25 * 20 = 105, so bar
        // 110 stays under the fingers.
        config.visibleStart = focusIndex - ratio * config.visibleCount
        clampWindow(true)
        invalidateCharts()
    }

    /**
     * Keeps the window inside the bars. A gesture ([byUser]) that brings it to an edge tells the K
     * chart's load-more listener once; new data (a refresh) rearms it.
     */
    private fun clampWindow(byUser: Boolean) {
        val size = config.entities.size
        // With fewer bars than the window holds, maxStart is 0 and both edges count as reached.
        val maxStart = maxOf(0f, size - config.visibleCount)
        config.visibleStart = config.visibleStart.coerceIn(0f, maxStart)
        val left = size > 0 && config.visibleStart <= 0f
        val right = size > 0 && config.visibleStart >= maxStart
        val listener = kChartConfig()?.loadMoreListener
        if (byUser && left && !atLeftEdge) listener?.onLeftLoadMore()
        if (byUser && right && !atRightEdge) listener?.onRightLoadMore()
        // Flags are kept only for user gestures, so reaching an edge again after a refresh fires
        // again.
        atLeftEdge = byUser && left
        atRightEdge = byUser && right
    }

    private fun invalidateCharts() {
        childCharts.forEach { it.invalidate() }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val x = scroller.currX
            // The scroller's x grows with a rightward fling, which should show older bars, so the
            // sign is flipped. Example: x going from 0 to 30 gives a step of -30 px.
            scrollByPx((lastFlingX - x).toFloat())
            lastFlingX = x
            // The fling stops at an edge; otherwise the next frame is requested so this runs
            // again.
            if (atLeftEdge || atRightEdge) scroller.forceFinished(true) else postInvalidateOnAnimation()
        }
    }

    private companion object {
        /**
         * Bounds on bars shown after a pinch, used by scaleBy.
         */
        const val MIN_COUNT = 10f
        const val MAX_COUNT = 300f
    }
}
