package com.github.brivelio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.robolectric.RuntimeEnvironment
import com.github.brivelio.childchart.base.IndicatorStyle
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.childchart.kchart.KChartFactory
import com.github.brivelio.childchart.kchart.KChart
import com.github.brivelio.childchart.labelchart.LabelChartConfig
import com.github.brivelio.childchart.labelchart.LabelChartFactory
import com.github.brivelio.childchart.macdchart.MacdChart
import com.github.brivelio.childchart.macdchart.MacdChartConfig
import com.github.brivelio.childchart.macdchart.MacdChartFactory
import com.github.brivelio.childchart.timebar.TimeBar
import com.github.brivelio.childchart.timebar.TimeBarConfig
import com.github.brivelio.childchart.timebar.TimeBarFactory
import com.github.brivelio.childchart.volumechart.VolumeChartConfig
import com.github.brivelio.childchart.volumechart.VolumeChartFactory
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.util.FormatUtils
import indicator.Indicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadow.api.Shadow
import java.time.Duration

/** The stock chart built as KLineView and DayLineView build it: K chart, label row, volume, time bar. */
@RunWith(RobolectricTestRunner::class)
class StockChartTest {
    private val context = RuntimeEnvironment.getApplication()
    private val chart = StockChart(context)
    private val config = ChartConfig()
    private val highlights = mutableListOf<String>()
    private var leftLoads = 0
    private val kConfig = KChartConfig(KChartConfig.KChartType.HighLow(
        KChartConfig.HighLowLabelStyle({ "mark " + FormatUtils.formatPrice(it, 2) }, 0, 0, 20f, 1f, 10f)
    )).apply {
        height = 700
        leftLabelConfig = KChartConfig.LabelConfig(labelCount = 5, formatter = { FormatUtils.formatPrice(it, 2) })
        bottomRatio = 0.1f
        highlightListener = object : StockChart.HighlightListener {
            override fun onHighlightBegin() { highlights += "begin" }
            override fun onHighlight(highlight: Highlight) { highlights += "bar ${highlight.idx}" }
            override fun onHighlightEnd() { highlights += "end" }
        }
        loadMoreListener = object : KChartConfig.LoadMoreListener {
            override fun onLeftLoadMore() { leftLoads++ }
        }
    }

    /** 100 bars around 100; bar 10, outside the window, has the top of all. */
    private fun bars() = (0 until 100).map { i ->
        val c = 100.0 + (i % 7) - (i % 5) * 0.5
        KEntity(1_700_000_000_000L + i * 60_000L, 0L, c - 0.2, c + 1 + (i % 3), c - 1 - (i % 4), c - 0.5, c, 10.0 + i).apply {
            if (i == 10) high = 500.0
        }
    }

    private fun show(entities: List<KEntity>, first: Int, last: Int) {
        config.childCharts = arrayOf(
            KChartFactory(chart, kConfig),
            LabelChartFactory(chart, LabelChartConfig().apply { height = 60; indicator = Indicator.CjlIndicator() }),
            VolumeChartFactory(chart, VolumeChartConfig().apply { height = 300; volumeIndicator = Indicator.CjlIndicator() }),
            TimeBarFactory(chart, TimeBarConfig().apply { height = 60 }),
        )
        chart.setConfig(config)
        config.setEntityRange(entities.toMutableList(), first, last)
        chart.refresh()
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 1200)
    }

    private fun drawMain(): ShadowLegacyCanvas {
        val canvas = Canvas(Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888))
        chart.childCharts[0].draw(canvas)
        return Shadow.extract(canvas)
    }

    private fun texts(c: ShadowLegacyCanvas) = (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it).text }

    private val t0 = SystemClock.uptimeMillis()
    private fun touch(action: Int, vararg xs: Float) {
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 300f; pressure = 1f; size = 1f } }
        chart.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        SystemClock.sleep(16)
    }

    private fun drag(from: Float, to: Float) {
        touch(MotionEvent.ACTION_DOWN, from)
        for (k in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * k / 10)
        touch(MotionEvent.ACTION_UP, to)
    }

    /** Two fingers from 500 -/+ [half] px, each moving [step] px outwards ten times. */
    private fun pinch(half: Float, step: Float) {
        val pointer2 = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, 500f - half)
        touch(MotionEvent.ACTION_POINTER_DOWN or pointer2, 500f - half, 500f + half)
        for (k in 1..10) touch(MotionEvent.ACTION_MOVE, 500f - half - step * k, 500f + half + step * k)
        touch(MotionEvent.ACTION_POINTER_UP or pointer2, 500f - half - step * 10, 500f + half + step * 10)
        touch(MotionEvent.ACTION_UP, 500f - half - step * 10)
    }

    @Test
    fun windowAxisAndHighLowMarksAreTheVisibleBarsOwn() {
        val data = bars()
        show(data, 40, 99)
        assertEquals(40, chart.firstIndex())
        assertEquals(99, chart.lastIndex())
        val visible = data.subList(40, 100)
        val high = visible.maxOf { it.high!! }
        val low = visible.minOf { it.low!! }
        val drawn = texts(drawMain())
        // marks at the window's own highest and lowest price, not bar 10's 500 outside it
        assertTrue(drawn.toString(), "mark " + FormatUtils.formatPrice(high, 2) in drawn)
        assertTrue("mark " + FormatUtils.formatPrice(low, 2) in drawn)
        assertTrue(drawn.none { it.contains("500") })
        // the axis runs from the highest high down to the lowest low less the 10% bottom band
        assertEquals(FormatUtils.formatPrice(high, 2), drawn.first { !it.startsWith("mark") })
        assertEquals(FormatUtils.formatPrice(low - (high - low) * 0.1, 2), drawn.filter { !it.startsWith("mark") }[4])
    }

    @Test
    fun scrollingAndScalingKeepTheWindowInsideTheBars() {
        show(bars(), 40, 99)
        drag(200f, 800f) // finger to the right: older bars, 600 px of 1000 for 60 bars = 36 bars
        assertEquals(4, chart.firstIndex())
        assertEquals(63, chart.lastIndex())
        assertEquals(0, leftLoads)
        drag(200f, 800f)
        assertEquals(0, chart.firstIndex())
        assertEquals(59, chart.lastIndex())
        assertEquals(1, leftLoads)
        drag(900f, 0f)
        drag(900f, 0f)
        assertEquals(99, chart.lastIndex())
        assertEquals(40, chart.firstIndex())

        // two fingers apart: fewer bars around the one between the fingers (bar 70)
        pinch(200f, 20f)
        val shown = chart.lastIndex()!! - chart.firstIndex()!! + 1
        assertTrue("shown $shown", shown in 10 until 45)
        assertEquals(70f, (chart.firstIndex()!! + chart.lastIndex()!!) / 2f, 1f)
        // together, far: no more bars than there are
        pinch(450f, -35f)
        pinch(450f, -35f)
        assertEquals(0, chart.firstIndex())
        assertEquals(99, chart.lastIndex())
    }

    @Test
    fun longPressHighlightsTheBarUnderTheFingerOnEveryChild() {
        show(bars(), 40, 99)
        touch(MotionEvent.ACTION_DOWN, 505f) // 1000 px / 60 bars: bar 30 of the window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        assertEquals(listOf("begin", "bar 70"), highlights)
        assertTrue(chart.childCharts.all { it.highlight?.idx == 70 })
        touch(MotionEvent.ACTION_MOVE, 995f)
        assertEquals("bar 99", highlights.last())
        touch(MotionEvent.ACTION_UP, 995f)
        assertEquals("end", highlights.last())
        assertTrue(chart.childCharts.all { it.highlight == null })
    }

    @Test
    fun liveBarsReplaceTheirMinuteAndTheWindowFollowsTheLatest() {
        val data = bars()
        show(data, 40, 99)
        val last = data.last()
        config.appendRightEntities(listOf(KEntity(last.time, close = 120.0)), 0, true)
        config.appendRightEntities(listOf(KEntity(last.time + 60_000L, close = 121.0)), 0, true)
        chart.refresh()
        assertEquals(listOf(120.0, 121.0), config.entities.takeLast(2).map { it.close })
        assertEquals(41 to 100, chart.firstIndex() to chart.lastIndex())
    }

    @Test
    fun switchingASlotsFactoryReplacesThatChildOnly() {
        show(bars(), 40, 99)
        config.setChildFactory(2, MacdChartFactory(chart, MacdChartConfig().apply { height = 300; indicator = Indicator.MacdIndicator() }))
        chart.refresh()
        assertTrue(chart.childCharts[2] is MacdChart)
        assertTrue(chart.childCharts[3] is TimeBar)
        assertEquals(4, chart.childCount)
        assertTrue(chart.childCharts[0] is KChart)
    }

    @Test
    fun timeShareDrawsTheAverageLineFromTheBarsAverages() {
        kConfig.kChartType = KChartConfig.KChartType.TimeLine()
        kConfig.axisMax = 110.0
        kConfig.axisMin = 90.0
        kConfig.bottomRatio = 0f
        val data = (0 until 20).map { KEntity(it * 60_000L, 0L, avg = 95.0 + it * 0.5, close = 100.0 + (it % 3)) }
        show(data, 0, 19)
        val canvas = drawMain()
        val lines = (0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
        // 1000 px for 20 bars; 700 px for 110 down to 90
        fun x(i: Int) = (i + 0.5f) * 50f
        fun y(v: Double) = ((110.0 - v) * 35.0).toFloat()
        for (i in 1 until 20) {
            assertTrue("avg segment $i", lines.any {
                Math.abs(it.startX - x(i - 1)) < 0.5f && Math.abs(it.stopX - x(i)) < 0.5f &&
                    Math.abs(it.startY - y(data[i - 1].avg!!)) < 0.5f && Math.abs(it.stopY - y(data[i].avg!!)) < 0.5f
            })
        }

        // all bars stay in view; a pinch is only reported (DayLineView adds or drops a day)
        val zooms = mutableListOf<Pair<Boolean, Boolean>>()
        config.onDrawCallback = object : gesture.ChartStyleTwo {
            override fun onScaleWhenTouchLeave(isZoomIn: Boolean, isZoomOut: Boolean) { zooms += isZoomIn to isZoomOut }
        }
        drag(800f, 200f)
        pinch(450f, -35f)
        assertEquals(0 to 19, chart.firstIndex() to chart.lastIndex())
        assertEquals(listOf(false to true), zooms)
    }
}
