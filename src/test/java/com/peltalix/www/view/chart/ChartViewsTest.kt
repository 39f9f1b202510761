/*
 * Drives KLineView and DayLineView under Robolectric the way the app builds them, then checks what
 * they draw and what they report. Each test builds a view, then does one of two things. It may
 * draw one child chart and read back the shadow canvas's recorded texts and line ends, turning
 * them into bar indexes and prices with indexAtX and valueAtY. Or it may feed made-up MotionEvents
 * through touch, drag and pinch and check the visible window and the callbacks. reports and
 * leftLoads collect the callbacks, and JUnit gives each test a fresh instance. Some tests first
 * change stored settings through the app's own screens, and then build a chart that reads those
 * settings.
 */
package com.peltalix.www.view.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.github.brivelio.childchart.base.BaseChildChart
import com.github.brivelio.childchart.kdjchart.KdjChart
import com.github.brivelio.childchart.macdchart.MacdChart
import com.github.brivelio.childchart.timebar.TimeBar
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.activity.CommonIndexActivity
import com.peltalix.www.activity.IndexParameterActivity
import com.peltalix.www.app.IndicatorParamStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getCommonIndex
import com.peltalix.www.bean.FrameBean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import java.time.Duration
import kotlin.math.abs

/** KLineView and DayLineView as the app builds them: laid out, initConfig, then their bars. */
@RunWith(RobolectricTestRunner::class)
class ChartViewsTest {
    /**
     * The Robolectric application; the views and screens all share it.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One entry per highlight callback in call order: "bar <idx> at <time>" for each move and
     * "end" for each cancel.
     */
    private val reports = mutableListOf<String>()
    /**
     * Counts load() calls; the scroll test expects one when the window first reaches bar 0.
     */
    private var leftLoads = 0

    /** 100 one-minute bars around 100; bar 10, outside the first window, has the top of all. */
    private fun bars() = (0 until 100).map { i ->
        val c = 100.0 + (i % 7) - (i % 5) * 0.5
        KEntity(1_700_000_040_000L + i * 60_000L, 0L, c - 0.2, c + 1 + (i % 3), c - 1 - (i % 4), c - 0.5, c, 10.0 + i).apply {
            // Only bar 10 gets this high, so a window of bars 40 to 99 that leaked older bars
            // would show 500 in its marks or axis.
            if (i == 10) high = 500.0
        }
    }

    /**
     * Exact 1000×1200 px; kline calls it both before initConfig and after setKEntities, so the
     * charts are sized again after the bars are set and before any draw or touch.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 1200)
    }

    /**
     * toMutableList hands the view its own list, so appends to the view's bars leave the caller's
     * data as it was (the live-bar test relies on data.last() still being bar 99).
     */
    private fun kline(data: List<KEntity> = bars()) = KLineView(context).apply {
        highlightCallback = object : KLineView.HighlightCallback {
            override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) { reports += "bar ${highlight.idx} at ${curItem.time}" }
            override fun cancel() { reports += "end" }
        }
        loadMoreCallback = object : KLineView.LoadMoreCallback { override fun load() { leftLoads++ } }
        layOut(this)
        initConfig(2, 2)
        setKEntities(data.toMutableList(), 100.0, "rb2410")
        layOut(this)
    }

    /**
     * The canvas has the child's own size; its ShadowLegacyCanvas records each drawText and
     * drawLine in order with its paint, so tests compare calls rather than pixels.
     */
    private fun draw(chart: BaseChildChart<*>): ShadowLegacyCanvas {
        val canvas = Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        return Shadow.extract(canvas)
    }

    /**
     * One down time for every event of the test instance; each event's own time is the current
     * uptime.
     */
    private val t0 = SystemClock.uptimeMillis()
    /**
     * One pointer per x with ids 0, 1, …, all at y = 300; the 16 ms sleep after each dispatch puts
     * every later event 16 ms further on.
     */
    private fun touch(view: View, action: Int, vararg xs: Float) {
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 300f; pressure = 1f; size = 1f } }
        view.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        SystemClock.sleep(16)
    }

    private fun drag(view: View, from: Float, to: Float) {
        touch(view, MotionEvent.ACTION_DOWN, from)
        // Ten equal steps, so 200 → 788 moves through 258.8, 317.6, … 788 before the up at the end
        // point.
        for (k in 1..10) touch(view, MotionEvent.ACTION_MOVE, from + (to - from) * k / 10)
        touch(view, MotionEvent.ACTION_UP, to)
    }

    /** Two fingers from 500 -/+ [half] px, each moving [step] px outwards ten times. */
    private fun pinch(view: View, half: Float, step: Float) {
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP name the
        // second finger. The spread goes from 2·half to 2·(half + 10·step) about a fixed centre of
        // 500: (200, 20) widens 400 → 800 px and (450, -35) narrows 900 → 200 px.
        val pointer2 = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(view, MotionEvent.ACTION_DOWN, 500f - half)
        touch(view, MotionEvent.ACTION_POINTER_DOWN or pointer2, 500f - half, 500f + half)
        for (k in 1..10) touch(view, MotionEvent.ACTION_MOVE, 500f - half - step * k, 500f + half + step * k)
        touch(view, MotionEvent.ACTION_POINTER_UP or pointer2, 500f - half - step * 10, 500f + half + step * 10)
        // Only the first finger is left by now, so the final UP carries one pointer.
        touch(view, MotionEvent.ACTION_UP, 500f - half - step * 10)
    }

    @Test
    fun windowAxisAndHighLowMarksAreTheVisibleBarsOwn() {
        val data = bars()
        val view = kline(data)
        // A fresh view shows the newest 60 bars.
        assertEquals(40 to 99, view.mStockChart.firstIndex() to view.mStockChart.lastIndex())
        val visible = data.subList(40, 100)
        val high = visible.maxOf { it.high!! }
        val low = visible.minOf { it.low!! }
        // Child 0 is the price chart that carries the marks and the price axis.
        val canvas = draw(view.mStockChart.childCharts[0])
        val texts = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text }
        // the marks are drawn first, then the five axis labels
        val (marks, axis) = texts.dropLast(5) to texts.takeLast(5)
        // marks at the window's own highest and lowest price, not bar 10's 500 outside it
        assertEquals(listOf(high, low).map { FormatUtils.formatPrice(it, 2) }, marks)
        // the axis runs from the highest high down to the lowest low less the 10% bottom band
        assertEquals(FormatUtils.formatPrice(high, 2), axis.first())
        // The bottom label is the lowest low less 10% of the high-to-low range, so prices sit
        // above a clear band.
        assertEquals(FormatUtils.formatPrice(low - (high - low) * 0.1, 2), axis[4])
    }

    @Test
    fun scrollingAndScalingKeepTheWindowInsideTheBars() {
        val view = kline()
        val chart = view.mStockChart
        drag(view, 200f, 788f) // finger to the right: older bars; 980 px plot for 60 bars, 588 px = 36 bars
        // 60 − 36 = 24 bars older: 40 − 36 = 4, keeping 60 bars.
        assertEquals(4 to 63, chart.firstIndex() to chart.lastIndex())
        // The window has not reached bar 0 yet, so no older bars are asked for.
        assertEquals(0, leftLoads)
        drag(view, 200f, 788f)
        // A second 36-bar drag would start at −32; the window stops at 0..59, and reaching the
        // left edge makes exactly one load request.
        assertEquals(0 to 59, chart.firstIndex() to chart.lastIndex())
        assertEquals(1, leftLoads)
        drag(view, 900f, 0f)
        drag(view, 900f, 0f)
        // 900 px is about 55 bars, so two drags from 0 would pass bar 99; the window stops at the
        // newest 60.
        assertEquals(40 to 99, chart.firstIndex() to chart.lastIndex())

        // two fingers apart: fewer bars around the one between the fingers (bar 70)
        pinch(view, 200f, 20f)
        val shown = chart.lastIndex()!! - chart.firstIndex()!! + 1
        // The spread doubles, so about 30 of the 60 bars are expected; the test accepts 10 to 44.
        assertTrue("shown $shown", shown in 10 until 45)
        // The fingers' centre of 500 px is (500 − 10)/(980/60) = 30 bars into window 40..99, which
        // is bar 70; the new window must stay centred there within one bar.
        assertEquals(70f, (chart.firstIndex()!! + chart.lastIndex()!!) / 2f, 1f)
        // together, far: no more bars than there are
        pinch(view, 450f, -35f)
        pinch(view, 450f, -35f)
        // Each together-pinch shrinks the spread 4.5 times; after two, the window is capped at all
        // 100 bars.
        assertEquals(0 to 99, chart.firstIndex() to chart.lastIndex())
    }

    @Test
    fun longPressHighlightsTheBarUnderTheFingerAndReportsIt() {
        val data = bars()
        val view = kline(data)
        touch(view, MotionEvent.ACTION_DOWN, 508f) // 10 px padding + 30.5 bars of 980/60 px: bar 30 of the window
        // Advances the main looper past the long-press timeout, so the delayed long press fires
        // and starts the highlight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Window index 30 plus firstIndex 40 gives bar 70.
        assertEquals(listOf("bar 70 at ${data[70].time}"), reports)
        assertTrue(view.mStockChart.childCharts.all { it.highlight?.idx == 70 })
        // At 985 px, (985 − 10)/(980/60) ≈ 59.7 falls on window index 59, which is bar 99.
        touch(view, MotionEvent.ACTION_MOVE, 985f)
        assertEquals("bar 99 at ${data[99].time}", reports.last())
        touch(view, MotionEvent.ACTION_UP, 985f)
        assertEquals("end", reports.last())
        // Lifting the finger cancels the highlight on every child, not just the one touched.
        assertTrue(view.mStockChart.childCharts.all { it.highlight == null })
    }

    @Test
    fun liveBarsReplaceTheirMinuteAndTheWindowFollowsTheLatest() {
        val data = bars()
        val view = kline(data)
        // Same time as bar 99, so it replaces that bar and the count stays 100.
        view.appendRightKEntities(listOf(KEntity(data.last().time, close = 120.0)))
        // One minute later, so it appends bar 100.
        view.appendRightKEntities(listOf(KEntity(data.last().time + 60_000L, close = 121.0)))
        assertEquals(listOf(120.0, 121.0), view.mChartConfig.entities.takeLast(2).map { it.close })
        // The window slides one bar to keep 60 bars and the newest in view.
        assertEquals(41 to 100, view.mStockChart.firstIndex() to view.mStockChart.lastIndex())
    }

    @Test
    fun theChosenSubIndicatorIsShownAndASlotSwitchReplacesThatChildOnly() {
        // B8: on the common-index screen every sub indicator but KDJ is dropped; KDJ, the last, stays
        val screen = Robolectric.buildActivity(CommonIndexActivity::class.java).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.t)
        // Idles first so the grid has bound its holders; assumes that the adapter position equals
        // the index among type-2 entries of getCommonIndex.
        fun click(name: String) {
            shadowOf(Looper.getMainLooper()).idle()
            val position = getCommonIndex()!!.filter { it.type == 2 }.indexOfFirst { it.name == name }
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        getCommonIndex()!!.filter { it.type == 2 && it.name != "KDJ" }.forEach { click(it.name) }
        click("KDJ")
        assertEquals(listOf("KDJ"), getCommonIndex()!!.filter { it.type == 2 && it.select }.map { it.name })

        // a K-line page built afterwards shows it
        val view = kline()
        val charts = view.mStockChart.childCharts
        // With only KDJ chosen, both sub-chart slots 2 and 4 show KDJ.
        assertTrue(charts[2] is KdjChart && charts[4] is KdjChart)

        view.doBarChartSwitch(2, "MACD")
        // Only slot 2 is replaced; slot 4 keeps KDJ and the time bar stays last, so the child
        // count is unchanged.
        assertTrue(charts[2] is MacdChart && charts[4] is KdjChart && charts[5] is TimeBar)
        assertEquals(6, view.mStockChart.childCount)
        // The switch is also saved as the stored bar style.
        assertEquals("MACD", UserSettings.getKlineBarStyle())
    }

    /** The MA legend at the last bar and the end of the first MA line there, as drawn. */
    private fun firstMaDrawn(): Pair<String, Float> {
        UserSettings.setKlineStyle("MA")
        val view = kline()
        val chart = view.mStockChart.childCharts[0]
        val canvas = draw(chart)
        val texts = (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text }
        val maColor = view.mKChartConfig.lineIndicator!!.colors[0]
        val line = (0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
            .last { it.paint.color == maColor && abs(chart.indexAtX(it.stopX) - 99.5f) < 0.01f }
        return texts.first { it.startsWith("MA") && it.contains(":") } to chart.valueAtY(line.stopY)
    }

    @Test
    fun aChangedMaPeriodChangesTheMaLineAndResetRestoresIt() {
        val closes = bars().map { it.close!! }
        // The average of the last n closes, which is the MA value at bar 99.
        fun ma(n: Int) = closes.takeLast(n).average()

        // B9: on the parameter screen (MA shown first) the first row, MA1 = 5, becomes 3 on the keypad and is saved
        shadowOf(context).checkActivities(true)
        val screen = Robolectric.buildActivity(IndexParameterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<RecyclerView>(R.id.second_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pad = screen.keyboardPopup.contentView
        // whole numbers: neither the price types' row nor the point key shows
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.y4, R.id.T1).map { pad.findViewById<View>(it).visibility })
        // delete the 5, 4, + (5), − − (3)
        listOf(R.id.d7, R.id.N2, R.id.d, R.id.y7, R.id.y7).forEach { pad.findViewById<View>(it).performClick() }
        // Saves the edited parameters; the next chart built reads them.
        screen.findViewById<View>(R.id.I6).performClick()
        val (legend, end) = firstMaDrawn()
        assertEquals("MA3:" + FormatUtils.formatPrice(ma(3), 2), legend)
        assertEquals(ma(3), end.toDouble(), 0.01)

        // After the reset, a new chart goes back to MA5.
        screen.findViewById<View>(R.id.v6).performClick() // reset
        val (legend2, end2) = firstMaDrawn()
        assertEquals("MA5:" + FormatUtils.formatPrice(ma(5), 2), legend2)
        assertEquals(ma(5), end2.toDouble(), 0.01)
    }

    /** B8/B9: BOLL on the main chart draws its three bands from the parameters that the parameter screen lists */
    @Test
    fun bollOnTheMainChartDrawsItsBandsFromTheListedParameters() {
        val screen = Robolectric.buildActivity(IndexParameterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(4)!!.itemView.performClick() // BOLL
        shadowOf(Looper.getMainLooper()).idle()
        // The second list shows BOLL's three parameters.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.second_recycler_view).adapter!!.itemCount)
        val listed = IndicatorParamStore.getBollParams()!!.map { it.value }
        UserSettings.setKlineStyle("BOLL")
        val canvas = draw(kline().mStockChart.childCharts[0])
        // The same stored values, joined by commas, go to the calculator the chart should use.
        val bands = indicator.BollingerBands.calculate(listed.joinToString(","), bars())
        val legend = listOf("MID:", "UPPER:", "LOWER:").mapIndexed { i, name -> name + FormatUtils.formatPrice(bands[i][99]!!, 2) }
        // Drawn texts with a colon, less the one starting with BOLL, must be exactly MID, UPPER
        // and LOWER at bar 99, in that order.
        assertEquals(legend, (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text }.filter { it.contains(":") && !it.startsWith("BOLL") })
    }

    @Test
    fun timeShareDrawsTheAverageLineFromTheBarsAverages() {
        // One trading day with a single frame; the DayLineView places its bars by it.
        val day = TradeCalendarBean("2026-12-14 09:19:00", listOf(FrameBean("2026-12-14 09:19:00", "2026-12-14 09:00:00")), "2026-12-14", "2026-12-14 09:00:00")
        val start = DateUtils.parseTimestamp("2026-12-14 09:00:00", "yyyy-MM-dd HH:mm:ss")
        // Twenty minute bars whose averages rise 0.5 each minute from 95, while closes cycle
        // through 100, 101 and 102.
        val data = (0 until 20).map { KEntity(start + it * 60_000L, 0L, avg = 95.0 + it * 0.5, close = 100.0 + (it % 3)) }
        val days = mutableListOf<String>()
        val view = DayLineView(context).apply {
            setOnCustomScaleListener(object : DayLineView.OnCustomScaleListener {
                override fun addDay() { days += "add" }
                override fun subDay() { days += "sub" }
            })
            layOut(this)
            // Zero where the K-line uses 2; the main time-share chart is child 0.
            initConfig(2, 0)
            setKEntities(data, day, 100.0, "rb2410")
            layOut(this)
        }
        val chart = view.mStockChart.childCharts[0]
        val canvas = draw(chart)
        val avgLines = (0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
            .filter { it.paint.color == Color.parseColor("#F3AA3B") }
        for (i in 1 until 20) {
            assertTrue("avg segment $i", avgLines.any {
                // Segment i runs from the centre of bar i−1 to the centre of bar i at their
                // averages, so i = 1 goes from (0.5, 95.0) to (1.5, 95.5).
                abs(chart.indexAtX(it.startX) - (i - 0.5f)) < 0.01f && abs(chart.valueAtY(it.startY) - data[i - 1].avg!!) < 0.01f &&
                    abs(chart.indexAtX(it.stopX) - (i + 0.5f)) < 0.01f && abs(chart.valueAtY(it.stopY) - data[i].avg!!) < 0.01f
            })
        }

        // all bars stay in view; a pinch together only asks for one more day
        drag(view, 800f, 200f)
        pinch(view, 450f, -35f)
        // Twenty bars fit in view, so the drag moves nothing and the window stays 0..19.
        assertEquals(0 to 19, view.mStockChart.firstIndex() to view.mStockChart.lastIndex())
        // A together-pinch asks for one more day once and never calls subDay.
        assertEquals(listOf("add"), days)
    }

    @Test
    fun eachSubChartDrawsTheFirstCommitsCalculatorValues() {
        val data = bars()
        // The calculator and parameters whose output each named slot chart is expected to draw,
        // keyed by the name given to doBarChartSwitch.
        val calculators = mapOf(
            "KDJ" to indicator.KdjIndicator.calculate("9,3,3", data),
            "RSI" to indicator.RsiIndicator.calculate("7,14", data),
            "BIAS" to indicator.RateOfChange.calculate("6,12,24", data),
            "PSY" to indicator.PercentUpDays.calculate("12,6", data),
            "CCI" to indicator.CommodityChannelIndex.calculate("14", data),
            "DMA" to indicator.Macd.calculate("10,50,10", data),
            "OBV" to indicator.ObvIndicator.calculate("", data)
        )
        val view = kline(data)
        for ((name, expected) in calculators) {
            view.doBarChartSwitch(2, name)
            // Lays the view out again, so the new child in slot 2 has a size before drawing.
            layOut(view)
            val chart = view.mStockChart.childCharts[2]
            val canvas = draw(chart)
            // the values at the last bar, read back from where each line ends
            val drawn = (0 until canvas.linePaintHistoryCount).map { canvas.getDrawnLine(it) }
                .filter { abs(chart.indexAtX(it.stopX) - 99.5f) < 0.01f }.map { chart.valueAtY(it.stopY) }
            // One thousandth of the chart's value range, so the check scales with each indicator's
            // units.
            val tolerance = (chart.maxValue - chart.minValue) / 1000f
            for (series in expected) {
                // A series with no value at bar 99 draws no end there and is skipped.
                val value = series[99] ?: continue
                assertTrue("$name $value in $drawn", drawn.any { abs(it - value) <= tolerance })
            }
        }
    }
}
