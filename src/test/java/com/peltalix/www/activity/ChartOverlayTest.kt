/*
 * Drives the futures detail page's charts end to end against a test server. It covers drawing,
 * saving, locking and deleting analysis lines on the K-line and time-share pages, dragging warning
 * lines, and the index and period wheels. openDetail brings up splash, the main screen and the
 * cu2502 quote once per test; after that, openKline and openTimeShare open or reopen the detail
 * page. opened keeps every controller, so tearDown can destroy them and a test can drop the detail
 * page with removeLast. Gestures go through touch, tap and drag, and idleUntil pumps the main
 * looper until the app's server-fed state settles.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.brivelio.entities.CustomLineEntity
import com.orhanobut.hawk.Hawk
import com.peltalix.www.R
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.app.getCommonIndex
import com.peltalix.www.app.getKlinePeriod
import com.peltalix.www.app.isChartWarningLine
import com.peltalix.www.bean.ArcBean
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.openCu2502
import com.peltalix.www.fragment.OrderFragment
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.view.FanSelectorView
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StandInServer

/** B11 and C11 on the detail page's K-line chart, through its drawer (a tall screen: the page's header rows leave the pager no height on the default one) */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class ChartOverlayTest {
    /**
     * Each test instance gets its own server, with its clock at the current time.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")) // the zone the server's times are in

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        WarningCache.findWarnings(UserSettings.userId).clear() // the cache outlives a test: each starts with none
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
        // Waits up to 3 s for both sockets to report disconnected after the server stops, then
        // closes them. The wait's result is not checked.
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    /**
     * The deadline is in wall-clock time. Each pass moves the main looper on 100 ms and sleeps 20
     * ms, and a timeout returns false, so callers assert the result. With a done that always
     * returns false, it is a plain wait of millis.
     */
    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        // Spaces successive events 16 ms apart on the clock that uptimeMillis reads.
        SystemClock.sleep(16)
    }

    private fun tap(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
        // Idling 400 ms lets callbacks the tap posted with a delay run before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Runs the view's drawing as the screen would. Bitmap.createBitmap throws if the view has zero
     * width or height, so the view must already be laid out.
     */
    private fun drawn(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    private fun drag(view: View, x: Float, y: Float, dy: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        // With y 100 and dy 40, the moves go to 108, 116, 124, 132 and 140, and the up lands on
        // 140.
        for (i in 1..5) touch(view, MotionEvent.ACTION_MOVE, x, y + dy * i / 5)
        touch(view, MotionEvent.ACTION_UP, x, y + dy)
        drawn(view)
    }

    /** splash and the main screen, then cu2502's detail page on its K-line page, its bars loaded */
    private fun openKline(): Pair<FuturesDetailActivity, FuturesKlineFragment> {
        val detail = openDetail()
        // Page 2 of the detail pager is the K-line page.
        detail.bindingView.viewPager.currentItem = 2
        val kline = detail.supportFragmentManager.fragments.filterIsInstance<FuturesKlineFragment>().single()
        assertTrue(idleUntil { kline.bindView.chartView.mChartConfig.entities.isNotEmpty() })
        return detail to kline
    }

    /** the same on its time-share page */
    private fun openTimeShare(): Pair<FuturesDetailActivity, DayLineFragment2> {
        val detail = openDetail()
        val page = detail.supportFragmentManager.fragments.filterIsInstance<DayLineFragment2>().single()
        // A height above zero shows the chart has been laid out, and the entities show its data
        // has arrived.
        assertTrue(idleUntil { page.bindView.dayLine.mStockChart.height > 0 && page.bindView.dayLine.mChartConfig.entities.isNotEmpty() })
        return detail to page
    }

    private fun openDetail(): FuturesDetailActivity {
        // Only the first opening in a test brings up splash and the main screen; reopening finds
        // them in opened and goes straight to the detail page.
        if (opened.isEmpty()) {
            ApiConfig.setBaseApiUrl(server.bootUrl)
            // Emptied so that contracts are fetched from this test's server.
            ContractCache.clearCache()
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
            opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
            var main: Intent? = null
            assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { main = it } != null })
            // the main screen's quote list brings in the quote the chart starts from
            Robolectric.buildActivity(MainActivity::class.java, main).setup().also { opened += it }.get().bindingView.viewPager.currentItem = 1
            // The detail page starts from the cached cu2502 quote, so it is opened only after the
            // quote is there.
            assertTrue(idleUntil { MarketDataCache.getMarketData("cu2502") != null })
        }
        // openCu2502 is given opened, and the detail controller becomes its last entry, which
        // removeLast later depends on.
        return openCu2502(opened)
    }

    @Test
    fun aTrendLineDrawnAndSavedIsThereWhenTheChartOpensAgainAndLockedDoesNotMove() {
        val (detail, kline) = openKline()
        val chart = kline.bindView.chartView
        val view = chart.mStockChart
        detail.bindingView.menuItem1.performClick() // 画线分析
        val popup = shadowOf(app).latestPopupWindow
        val panel = popup.contentView
        panel.findViewById<View>(R.id.trendLine).performClick()
        tap(view, 100f, 150f)
        // Two taps place the trend line's two points at the tapped view coordinates.
        tap(view, 250f, 100f)
        val line = chart.mKChartConfig.customLine!!
        assertEquals(listOf(100f to 150f, 250f to 100f), line.points.map { it.x to it.y })
        panel.findViewById<View>(R.id.cancelButton).performClick() // 保存
        // its end point follows a drag while unlocked, and stays once locked
        drag(view, 250f, 100f, 40f)
        // The unlocked drag moved the end point from y 100 by 40 px, to 140.
        assertEquals(140f, line.points[1].y)
        panel.findViewById<View>(R.id.lockButton).performClick()
        drag(view, 250f, 140f, 40f)
        // Locked, the same 40 px drag leaves the point at 140.
        assertEquals(140f, line.points[1].y)
        detail.bindingView.menuItem1.performClick() // 收起画线
        assertTrue(idleUntil { !popup.isShowing })

        // Destroys the detail page, the last controller in opened, so the next openKline builds a
        // fresh one from what was saved.
        opened.removeLast().pause().stop().destroy()
        val (reopened, page) = openKline()
        val lines = page.bindView.chartView.mKChartConfig.customLines
        val again = lines.single { it.id == line.id }
        assertTrue(again.isLock)
        // The reopened line keeps both the lock and the point that was dragged before locking.
        assertEquals(listOf(100f to 150f, 250f to 140f), again.points.map { it.x to it.y })

        // another period from the page's own wheel (a tap on the left of the price chart): the order page
        // follows it, and the line, drawn on daily bars, is not shown on 1-minute ones
        tap(page.bindView.chartView.mStockChart, 20f, 100f)
        // The wheel's listener is called directly with entry 0, a 1m arc, instead of tapping the
        // drawn wedge.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<FanSelectorView>(R.id.fan_selector)
            .onWheelClickListener!!.onWheelClick(0, ArcBean("1m", 0))
        assertEquals(2, reopened.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single().period?.type)
        // lines is captured once, so this waits for that same list to be emptied.
        assertTrue(idleUntil { lines.isEmpty() })
    }

    /** the detail page as drawn on the screen: window background, chart and all */
    private fun shot(detail: FuturesDetailActivity): IntArray {
        val root = detail.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Pixels are row-major: the pixel at x, y sits at index y * width + x.
        return IntArray(root.width * root.height).also { bitmap.getPixels(it, 0, root.width, 0, 0, root.width, root.height) }
    }

    /** the ids of the time-share's lines on disk */
    private fun stored() = Hawk.get<List<CustomLineEntity>>("analysis_lines_timeLine", emptyList()).map { it.id }

    /** B11 on the 分时 page: a new trend line shows on the chart; it and a horizontal line, recoloured, are stored when the panel
     *  closes and are there when the contract opens again; there a tap selects a stored line, 删除 removes that one alone, and
     *  清除全部 drops a 折线 half drawn */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the line's pixels drawn
    fun timeShareLinesAreStoredWhenThePanelClosesAndSelectedWhenItOpensAgain() {
        val (detail, page) = openTimeShare()
        val chart = page.bindView.dayLine
        val view = chart.mStockChart
        detail.bindingView.menuItem1.performClick() // 画线分析
        val panel = shadowOf(app).latestPopupWindow.contentView
        panel.findViewById<View>(R.id.trendLine).performClick()
        // Taken after the tool is picked but before any point is placed, so only the line itself
        // differs between the two shots.
        val blank = shot(detail)
        tap(view, 100f, 150f)
        tap(view, 250f, 100f)
        val trend = chart.mKChartConfig.customLine!!
        // the line, some 160 px long, changes the pixels it crosses: its colour is not the chart's own
        val seen = shot(detail).withIndex().count { (i, c) -> abs(Color.luminance(c) - Color.luminance(blank[i])) > 0.2f }
        assertTrue("$seen pixels", seen > 150)
        panel.findViewById<View>(R.id.cancelButton).performClick() // 保存
        // At the save only the trend line exists, so it alone is on disk.
        assertEquals(listOf(trend.id), stored())
        panel.findViewById<View>(R.id.horizontalLine).performClick()
        // One tap places a horizontal line at y 200.
        tap(view, 150f, 200f)
        val level = chart.mKChartConfig.customLine!!
        panel.findViewById<View>(R.id.colorButton).performClick()
        panel.findViewById<View>(R.id.color2).performClick() // red
        detail.bindingView.menuItem1.performClick() // 收起画线
        idleUntil(1_000) { false }
        assertFalse(shadowOf(app).latestPopupWindow.isShowing) // nor a wait spinner after it

        opened.removeLast().pause().stop().destroy()
        val (again, reopened) = openTimeShare()
        val lines = reopened.bindView.dayLine.mKChartConfig
        // Both stored lines, trend and horizontal, are loaded back onto the chart.
        assertTrue(idleUntil { lines.customLines.size == 2 })
        assertEquals("#FF3B30", lines.customLines.single { it.id == level.id }.pathColor)
        again.bindingView.menuItem1.performClick()
        val panel2 = shadowOf(app).latestPopupWindow.contentView
        // The tap at the horizontal line's own height selects it.
        tap(reopened.bindView.dayLine.mStockChart, 150f, 200f)
        assertEquals(level.id, lines.customLine?.id)
        panel2.findViewById<View>(R.id.deleteButton).performClick() // 删除
        assertEquals(listOf(trend.id), lines.customLines.map { it.id })
        panel2.findViewById<View>(R.id.lineTypeButton).performClick()
        panel2.findViewById<View>(R.id.brokenLine).performClick()
        // A single tap gives a broken line with only one point, still being drawn.
        tap(reopened.bindView.dayLine.mStockChart, 60f, 60f)
        panel2.findViewById<View>(R.id.clearButton).performClick() // 清除全部
        assertEquals(null, lines.customLine)
        assertEquals(listOf(trend.id), lines.customLines.map { it.id })
        again.bindingView.menuItem1.performClick()
        // Closing the panel stores the deletion as well, leaving only the trend line on disk.
        assertEquals(listOf(trend.id), stored())
    }

    /** B11, C6, C10, B12 on the 分时 page: with a warning set, 新建预警线 gives a second line that 确定 sets; after each drawing
     *  panel closes, a tap on the index area steps the index and a long press shows the crosshair again */
    @Test
    fun timeShareAfterEachDrawingPanelTheChartsTapsAndLongPressesAreThePagesAgain() {
        val (detail, page) = openTimeShare()
        val chart = page.bindView.dayLine
        val view = chart.mStockChart
        // Each pass steps the server once until a quote gives the page a latest price.
        assertTrue(idleUntil { server.advance(1); page.latestPrice > 0 }) // a quote: new lines start from its price
        detail.bindingView.menuItem4.performClick() // 画线预警
        val panel = shadowOf(app).latestPopupWindow.contentView
        for (n in 1..2) { // the panel's own line first, then 新建预警线's
            if (n == 2) panel.findViewById<View>(R.id.name_view).performClick()
            assertTrue(idleUntil { chart.mKChartConfig.orderEntity != null })
            drawn(view)
            // A negative dy drags upward: 40 px for the first line and 80 px for the second.
            drag(view, 100f, chart.mKChartConfig.orderEntity!!.y, -40f * n)
            panel.findViewById<View>(R.id.unit_view).performClick() // 确定
            // Each confirm adds one warning to the cache and clears the line being edited.
            assertTrue(idleUntil { WarningCache.findWarnings(UserSettings.userId).size == n && chart.mKChartConfig.orderEntity == null })
        }
        detail.bindingView.menuItem4.performClick()
        assertTrue(idleUntil { !shadowOf(app).latestPopupWindow.isShowing })
        // Each of the four drawing panels is opened and closed before the chart's own gestures are
        // checked again.
        for (item in listOf(detail.bindingView.menuItem1, detail.bindingView.menuItem2, detail.bindingView.menuItem3, detail.bindingView.menuItem4)) {
            item.performClick()
            idleUntil(1_000) { false }
            item.performClick()
            assertTrue(idleUntil { !shadowOf(app).latestPopupWindow.isShowing })
            // Counted from the end, so with the time bar last, this picks the index chart just
            // above it however many charts there are.
            val at = view.childCharts.size - 2 // the index, above the time bar
            val index = view.childCharts[at]
            tap(view, 100f, index.top + index.height / 2f)
            // Stepping the index replaces that child chart with one of another class.
            assertTrue("${item.text}", index.javaClass != view.childCharts[at].javaClass)
            touch(view, MotionEvent.ACTION_DOWN, 100f, 100f)
            // Holding past the long-press timeout should give some child chart a crosshair
            // highlight.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            assertTrue("${item.text}", view.childCharts.any { it.highlight != null })
            touch(view, MotionEvent.ACTION_UP, 100f, 100f)
        }
    }

    @Test
    fun aWarningLineDraggedOnTheChartHidesWhenTheWarningOverlayIsSwitchedOff() {
        val (detail, kline) = openKline()
        val chart = kline.bindView.chartView
        val view = chart.mStockChart
        // Lists the prices of the chart's order entities tagged Warning; with the overlay off this
        // list is empty.
        val shown = { chart.mKChartConfig.orderEntities.orEmpty().filter { it.tag == "Warning" }.map { it.price } }
        detail.bindingView.menuItem4.performClick() // 画线预警
        val panel = shadowOf(app).latestPopupWindow.contentView
        panel.findViewById<View>(R.id.name_view).performClick() // a new line at the last close
        val line = chart.mKChartConfig.orderEntity!!
        drawn(view)
        val close = line.price
        drag(view, 100f, line.y, -60f)
        // Dragging 60 px upward raises the line's price above the close it started at.
        assertTrue(line.price > close)
        panel.findViewById<View>(R.id.unit_view).performClick() // 确认
        // The confirmed price is stored as the warning's up price.
        assertTrue(idleUntil { WarningCache.findWarnings(UserSettings.userId).singleOrNull()?.warningUpPrice == line.price })
        detail.bindingView.menuItem4.performClick() // 收起
        assertTrue(idleUntil { shown() == listOf(line.price) })

        detail.bindingView.menuItem9.performClick() // 预警线：关
        assertFalse(isChartWarningLine)
        // The line is hidden immediately after the switch, with no wait.
        assertTrue(shown().isEmpty())
    }

    /** the share of each of [icons], the last entries of [wheel]'s [count], whose own pixels show in its wedge (its white title aside) */
    private fun iconShares(wheel: FanSelectorView, count: Int, icons: List<Int>): List<Double> {
        val title = wheel.getTitle()
        // The title is cleared for the shot so its white text does not count toward any wedge,
        // then put back.
        wheel.setTitle("")
        val shot = Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888).also { wheel.draw(Canvas(it)) }
        wheel.setTitle(title)
        val size = app.resources.getDimension(R.dimen.J0).toInt()
        val step = 360.0 / count
        return icons.mapIndexed { k, id ->
            val icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(app.resources, id), size, size, true)
            // Only pixels matching this centre colour count, both in the icon and in the wedge.
            val colour = icon.getPixel(size / 2, size / 2) // each placeholder's solid shape covers its centre
            // The icons are the wheel's last entries. With 12 entries and one icon, the icon's
            // wedge is 11, covering 330° to 360°.
            val wedge = count - icons.size + k
            val shown = (0 until shot.width * shot.height).count {
                val (x, y) = it % shot.width to it / shot.width
                // Screen y grows downward, so atan2 gives degrees clockwise from the right, moved
                // into 0 to 360.
                val angle = (Math.toDegrees(atan2(y - shot.height / 2.0, x - shot.width / 2.0)) + 360) % 360
                angle >= wedge * step && angle < (wedge + 1) * step && shot.getPixel(x, y) == colour
            }
            // The icon's matching pixels found in its wedge, divided by the matching pixels in the
            // scaled icon.
            shown.toDouble() / (0 until size * size).count { icon.getPixel(it % size, it / size) == colour }
        }
    }

    /** taps [wheel], in [window], at [degrees] clockwise from its right, 3/8 of its width from its centre */
    private fun tapWheel(window: View, wheel: View, degrees: Double) {
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        // Three eighths of the width puts the tap between the centre disc and the rim.
        val radius = wheel.width * 0.375
        val angle = Math.toRadians(degrees)
        // Because y grows downward, 105° lands below the centre and a little to its left.
        tap(window, (at[0] + wheel.width / 2 + radius * cos(angle)).toFloat(), (at[1] + wheel.height / 2 + radius * sin(angle)).toFloat())
    }

    /** B8, B9: on a phone-sized screen the index wheel of the price chart and of each sub-chart, and the period wheel, lie whole on the
     *  screen with each icon entry clear of the centre disc; an entry at a wheel's foot is chosen by a tap there, and the edit icon opens
     *  the index settings */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's pixels drawn
    fun eachIndexWheelLiesOnTheScreenAndAnEntryAtItsFootIsChosen() {
        val (_, kline) = openKline()
        val chart = kline.bindView.chartView.mStockChart
        // Children 0, 2 and 4 open the index wheels of the price chart and two sub-charts; -1
        // opens the period wheel.
        for (child in listOf(0, 2, 4, -1)) { // -1: the period wheel, from the left of the price chart
            val part = chart.childCharts[maxOf(child, 0)]
            // A tap at 75% of the width, halfway down a chart, opens its index wheel; a tap at x
            // 20 on the price chart opens the period wheel.
            tap(chart, if (child < 0) 20f else chart.width * 0.75f, part.top + part.height / 2f)
            val popup = shadowOf(app).latestPopupWindow
            val window = popup.contentView.rootView
            idleUntil(1_000) { false } // the wheel opens
            drawn(window)
            val wheel = window.requireViewById<FanSelectorView>(R.id.fan_selector)
            val at = IntArray(2).also { wheel.getLocationInWindow(it) }
            // The wheel must fit vertically inside its window.
            assertTrue("wheel $child at ${at[1]}..${at[1] + wheel.height} of ${window.height}", at[1] >= 0 && at[1] + wheel.height <= window.height)
            val icons = if (child == 0) listOf(R.mipmap.m, R.mipmap.V) else listOf(R.mipmap.V)
            // The count is the wheel's icons plus either the periods, or the selected indices
            // whose type is 1 for the price chart and 2 for a sub-chart.
            val count = icons.size + if (child < 0) getKlinePeriod()!!.size else getCommonIndex()!!.count { it.select && it.type == (if (child == 0) 1 else 2) }
            iconShares(wheel, count, icons).forEach { assertTrue("wheel $child shows $it of an icon", it > 0.5) } // the rest, its edges, blend with the wedge
            if (child == 2) {
                // With twelve entries each wedge is 30°; the last covers 330° to 360°, and 345° is
                // its middle.
                tapWheel(window, wheel, 360 - 15.0) // the edit icon, the last of twelve
                assertEquals(CommonIndexActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            }
            // Every wheel except child 4's is closed; child 4's is used to pick an entry.
            if (child != 4) {
                popup.dismiss()
                continue
            }
            // the twelve entries (11 sub indicators, then the edit icon) run clockwise from the right; 105° below the centre is the fourth, BIAS
            assertTrue(kline.bindView.chartView.mCurBarStyle2 != "BIAS")
            // 105° is the middle of the wedge from 90° to 120°, the fourth of twelve.
            tapWheel(window, wheel, 105.0)
            assertEquals("BIAS", kline.bindView.chartView.mCurBarStyle2)
        }
    }
}
