/*
 * Holds what one chart view reads each frame: style switches, drawing-mode flags, the bar list and
 * the visible window, counted in bars. The bar list is private and changes only through the
 * methods here, which move visibleStart when bars are added or removed on the left so the same
 * bars stay on screen. The factory array is replaced, never written in place, on every change, so
 * the list StockChart kept from before still differs and refresh rebuilds the child views.
 */
package com.github.brivelio

import android.graphics.Color
import android.graphics.PathEffect
import com.github.brivelio.childchart.base.ChildChart
import com.github.brivelio.entities.FLAG_EMPTY
import com.github.brivelio.entities.KEntity
import gesture.ChartStyleTwo
import listener.ChartGestureListener

/**
 * Settings and data of one [StockChart]: the bars, the visible window over them, the child chart
 * factories from top to bottom, the shared look (grid, highlight lines) and the drawing-mode state.
 */
class ChartConfig {
    var backgroundColor = Color.WHITE

    /** The child charts, top to bottom; [StockChart.refresh] rebuilds the views when this changes. */
    var childCharts: Array<ChildChart<*>> = emptyArray()

    val childFactories: List<ChildChart<*>> get() = childCharts.asList()

    var labelTextSize = 8f
    var isEnableGrid = true
    var isEnableXAxis = true
    var isEnableYAxis = true
    var isEnableCrosshair = true
    var isEnableHighlight = true
    var isEnableScale = true
    var isShowHorizontalHighlight = true
    var isShowVerticalHighlight = true
    var gridLineWidth = 1f
    var gridColor = Color.LTGRAY
    var gridPathEffect: PathEffect? = null
    var axisColor = Color.GRAY
    var highlightColor = Color.DKGRAY
    var lineColor = Color.GRAY
    var crosshairColor = Color.GRAY
    var secondaryColor = Color.GRAY
    var highlightHorizontalLineWidth = 1f
    var highlightVerticalLineWidth = 1f
    var highlightVerticalLinePathEffect: PathEffect? = null
    var evenBarColor = Color.parseColor("#A6C2E8")
    var oddBarColor = Color.parseColor("#FF9736")

    /** Left and right inner padding of every child chart, px. */
    var chartPadding = 0f
    var labelMargin = 0
    var lineWidth = 2f

    var gestureListener: ChartGestureListener? = null
    var onDrawCallback: ChartStyleTwo? = null

    /** Lines and orders may be drawn or dragged; gestures then go to [onDrawCallback]. */
    var drawEnabled = false
    /** The drawing tool: an order line tag ("3000", "3001", "3003", "3004", "Warning") or an analysis_* tool; "" for none. */
    var drawTag = ""
    /** Analysis-line mode. */
    var isEditMode = false
    /** Order-line mode. */
    var isShowLine = false
    /**
     * True only with both drawEnabled and isEditMode; order-line mode alone does not count.
     */
    val isDrawing: Boolean get() = drawEnabled && isEditMode

    /** Decimals of price labels. */
    var precision = 2
    /** Previous close, the reference price. */
    var close = 0.0

    /** The time-share chart shades the left [maskRatio] of its width (earlier days) in [maskColor]. */
    var maskColor = Color.TRANSPARENT
    var maskRatio = 0f

    private val data = ArrayList<KEntity>()
    /**
     * A read-only view of the same list, so it reflects every later change made here.
     */
    val entities: List<KEntity> get() = data

    /** First bar shown at the left edge (may be fractional while scrolling). */
    internal var visibleStart = 0f
    /** Number of bars across the chart. */
    internal var visibleCount = 0f

    fun setChildFactory(index: Int, factory: ChildChart<*>) {
        // Copies before writing: StockChart keeps childFactories, a list view over this array, and
        // an in-place write would change that kept list as well, so refresh would see no
        // difference and not rebuild. An index outside the array throws.
        childCharts = childCharts.copyOf().also { it[index] = factory }
    }

    fun addChildFactory(factory: ChildChart<*>) {
        childCharts = childCharts + factory
    }

    fun removeChildFactory(factory: ChildChart<*>) {
        // Compares by identity, so only that instance is removed (every occurrence of it), not an
        // equal one.
        childCharts = childCharts.filter { it !== factory }.toTypedArray()
    }

    /** Replaces the bars and shows [start]..[end] (inclusive). */
    fun setEntityRange(entities: List<KEntity>, start: Int, end: Int) {
        val copy = entities.toList() // may be a view of the bars being replaced
        data.clear()
        // Without the copy made above, clear() would also empty an argument that is a view of this
        // list, and the chart would end up with no bars.
        data.addAll(copy)
        visibleStart = start.toFloat()
        // Example: start 5, end 24 gives visibleStart 5 and visibleCount 20.
        visibleCount = (end - start + 1).toFloat()
    }

    /** Drops bars [fromIndex, toIndex); the window keeps showing the bars it showed. */
    fun removeEntities(fromIndex: Int, toIndex: Int) {
        data.subList(fromIndex, toIndex).clear()
        // Example: visibleStart 10; removing [2, 5) takes 3 bars before the window, giving 7.
        // Removing [8, 15) gives max(8, 3) = 8, the first bar after the removed run.
        if (fromIndex < visibleStart) visibleStart = maxOf(fromIndex.toFloat(), visibleStart - (toIndex - fromIndex))
    }

    /** Replaces the bars from the last one carrying [flag] (all bars if none does) with [entities]. */
    fun replaceFromLastFlag(entities: List<KEntity>, flag: Int) {
        // indexOfLast gives -1 when no bar carries the flag, and coerceAtLeast(0) turns that into
        // replacing the whole list; the flagged bar itself is replaced too.
        val from = data.indexOfLast { it.flag == flag }.coerceAtLeast(0)
        data.subList(from, data.size).clear()
        data.addAll(entities)
    }

    /** Prepends older bars; the window moves with them, so the same bars stay on screen. */
    fun addLeftEntities(entities: List<KEntity>) {
        data.addAll(0, entities)
        // Example: window at 0 and 50 bars prepended gives visibleStart 50.
        visibleStart += entities.size
    }

    /**
     * Merges newer bars at the right: a bar with the time of the last real bar, or of a placeholder
     * after it, replaces that one; others take the next placeholder or are appended. The list is
     * then padded to [minSize] with placeholders. With [follow] the window moves along so the
     * latest bar stays in view.
     */
    fun appendRightEntities(entities: List<KEntity>, minSize: Int, follow: Boolean) {
        // Taken before the merge, so the check at the end can tell whether a newer real bar
        // arrived.
        val oldLast = data.indexOfLast { it.flag != FLAG_EMPTY }
        for (entity in entities) {
            // Recomputed for each entity because each placement can move the last real bar.
            val last = data.indexOfLast { it.flag != FLAG_EMPTY }
            val sameTime = data.indexOfLast { it.time == entity.time }
            // Only a bar at or after the last real bar is replaced. Example: real bars with times
            // 1, 2, 3 followed by two placeholders: time 3 replaces index 2; a time that no bar
            // has fills index 3; a match before the last real bar also falls through to the next
            // slot.
            if (sameTime >= 0 && sameTime >= last) {
                data[sameTime] = entity
            } else if (last + 1 < data.size) {
                data[last + 1] = entity
            } else {
                data.add(entity)
            }
        }
        // Padding is added after the merge, so placeholders appended here are filled only by later
        // calls.
        while (data.size < minSize) data.add(KEntity.obtainEmptyKEntity())
        val newLast = data.indexOfLast { it.flag != FLAG_EMPTY }
        // Moves only when a new real bar landed at or past the right edge. Example: start 0, count
        // 20, newLast 20 gives start 21 - 20 = 1, kept between 0 and size - 20.
        if (follow && newLast > oldLast && newLast >= visibleStart + visibleCount) {
            visibleStart = (newLast + 1 - visibleCount).coerceIn(0f, maxOf(0f, data.size - visibleCount))
        }
    }

    fun updateEntity(index: Int, entity: KEntity) {
        // Throws for an index outside the list; the window is not touched.
        data[index] = entity
    }
}
