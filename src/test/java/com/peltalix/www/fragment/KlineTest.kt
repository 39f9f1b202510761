/*
 * Exercises FuturesKlineFragment for cu2502 under Robolectric against a StandInServer. open runs
 * the splash, starts the quote socket and requests cu2502, and waits for a cached quote. It then
 * adds the fragment to a bare Host activity, hands it the contract and waits for bars. Host is
 * registered on EventBus, so every MarketWsEvent is cached in MarketDataCache and passed to the
 * page as a tick. The tests switch periods through the fan wheel, whose titles are read back from
 * the text drawn on a canvas; they also drag the chart to load older bars and step the server to
 * move the last bar. setUp fixes the default time zone and tearDown restores it, along with the
 * host, socket and server.
 */
package com.peltalix.www.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peltalix.www.R
import com.peltalix.www.activity.KlinePeriodActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.app.AppRepository
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.google.gson.Gson
import com.peltalix.www.bean.ArcBean
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.view.FanSelectorView
import com.peltalix.www.webSocket.FuturesWebSocketClient
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.android.controller.ActivityController
import stub.server.Seed
import stub.server.StandInServer

/** B7: the K-line page of cu2502 against the stand-in's bars */
@RunWith(RobolectricTestRunner::class)
class KlineTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The zone is captured when the instance is built, before setUp replaces it, so tearDown can
     * put the original back.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var page: FuturesKlineFragment
    /**
     * Null until open runs, so tearDown skips the host when a test failed before creating it.
     */
    private var host: ActivityController<Host>? = null

    /** the detail page's part: hosts the page, hears its period changes, hands it each quote the main screen caches */
    class Host : FragmentActivity(), FuturesKlineFragment.OnLineModifyCallback {
        /**
         * The line callbacks are left empty; these tests check the chart, not what the host does
         * with them.
         */
        override fun onPeriodChanged(period: KlinePeriodBean) {}
        override fun onDrawCancelled() {}
        override fun onDrawFinished() {}
        override fun onAnalysisStart() {}
        override fun onAnalysisStop() {}
        override fun onLineDeleted() {}

        /**
         * With no thread mode given, EventBus calls this on whichever thread posted the event.
         */
        @Subscribe
        fun onQuote(event: MarketWsEvent) {
            val bean = event.webSocketBean ?: return
            // The quote is cached under its contract code, the key that open and the tick test
            // read back through getMarketData.
            MarketDataCache.put(bean.data?.cd ?: "", bean)
            (supportFragmentManager.fragments.firstOrNull() as? FuturesKlineFragment)?.onMarketTick(bean)
        }
    }

    /**
     * Counts rounds rather than wall time: the default 300 rounds of 100 ms looper time plus a 20
     * ms sleep each take at least 6 s of real time.
     */
    private fun idleUntil(times: Int = 300, done: () -> Boolean): Boolean {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Re-read on every access, so assertions see the chart's latest load; entities with flag 1 are
     * left out of every bar check.
     */
    private val bars get() = page.bindView.chartView.mChartConfig.entities.filter { it.flag != 1 }

    /** splash (services, calendar), the quotes of cu2502, then its K-line page at the saved period */
    private fun open(period: KlinePeriodBean) {
        // Same preparation as the screen tests: the server's API base, an empty contract cache,
        // declared-activity checks, then the splash.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits only until the splash starts its next screen; that screen itself is never built.
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity != null })
        // The period is saved before the page exists, so the page opens at it.
        UserSettings.klinePeriod = period
        val host = Robolectric.buildActivity(Host::class.java).setup().also { this.host = it }.get()
        // The host is registered before the socket starts, so the very first quote is already
        // cached and forwarded.
        EventBus.getDefault().register(host)
        setBaseQuoteWsUrl(server.wsUrl)
        FuturesWebSocketClient.instance.start()
        assertTrue(idleUntil { FuturesWebSocketClient.instance.connected.get() })
        FuturesWebSocketClient.instance.sendMessage("7", "cu2502")
        // Steps the server's market once so that a cu2502 quote goes out over the socket.
        server.advance(1)
        assertTrue(idleUntil { MarketDataCache.getMarketData("cu2502") != null })
        page = FuturesKlineFragment()
        // commitNow attaches the page synchronously, so its views exist before setExchange is
        // called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The server's contract record is turned into the app's ExchangeBean by a round trip
        // through Gson JSON.
        page.setExchange(Gson().fromJson(Gson().toJson(server.exchanges.contract(Seed.contracts.first { it.code == "cu2502" })), ExchangeBean::class.java))
        assertTrue(idleUntil { bars.isNotEmpty() })
    }

    @Before
    fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")) // the zone the server's times are in

    @After
    fun tearDown() {
        // The host is unregistered before it is destroyed, so no later event reaches a dead
        // activity.
        host?.let { EventBus.getDefault().unregister(it.get()); it.pause().stop().destroy() }
        server.shutdown()
        // Gives the socket up to 30 rounds to notice that the server is gone before it is closed.
        idleUntil(30) { !FuturesWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TimeZone.setDefault(zone)
    }

    /**
     * Every event goes to y 100 with the current uptime as its event time, and a 16 ms pause
     * follows, so a series of events is spaced like frames.
     */
    private fun touch(view: View, action: Int, x: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100f, 0))
        SystemClock.sleep(16)
    }

    /** a tap on the left half of the price chart: the period wheel, its titles as drawn */
    private fun periodWheel(): Pair<FanSelectorView, List<String>> {
        val chart = page.bindView.chartView.mStockChart
        // Down and up at x 20 make a tap on the chart's left side, which must open the wheel
        // popup.
        touch(chart, MotionEvent.ACTION_DOWN, 20f)
        touch(chart, MotionEvent.ACTION_UP, 20f)
        // 400 ms of looper time lets the popup be shown before latestPopupWindow is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val wheel = shadowOf(app).latestPopupWindow.contentView.requireViewById<FanSelectorView>(R.id.fan_selector)
        // The popup is never laid out on screen, so the wheel is measured, laid out at 600×600 and
        // drawn into a bitmap by hand. Robolectric's legacy canvas shadow records each drawText,
        // so the titles come back in drawing order.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 600, 600)
        val canvas = Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888))
        wheel.draw(canvas)
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        return wheel to (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text.trim() }
    }

    private fun choose(wheel: FanSelectorView, titles: List<String>, title: String) {
        // The click goes straight to the wheel's listener with the title's index in drawn order; a
        // title that was not drawn gives index -1.
        wheel.onWheelClickListener!!.onWheelClick(titles.indexOf(title), ArcBean(title, 0))
    }

    @Test
    fun fromOneMinuteToDailyBarsTheStandInsDays() {
        open(KlinePeriodBean(1, 2, true, true))
        // The period opened here must give bars exactly 60 000 ms apart.
        assertTrue(bars.zipWithNext().all { (a, b) -> b.time - a.time == 60_000L })
        val (wheel, titles) = periodWheel()
        choose(wheel, titles, "1日")
        // Daily bars are at least 86 400 000 ms apart; gaps can be longer, and more than one bar
        // is needed to check any gap at all.
        assertTrue(idleUntil { bars.size > 1 && bars.zipWithNext().all { (a, b) -> b.time - a.time >= 86_400_000L } })
        // The end date is the first ten characters of the first calendar entry's endDateTime, and
        // a single day of points is requested.
        val day = AppRepository.getTradeCalendarList("cu").first().endDateTime.take(10)
        val days = runBlocking { ApiServiceFactory.getService(app).fetchTimeLine(mapOf("systemName" to "cu2502", "endDate" to day, "daySize" to 1)) }
            .data!!.dataList!!
        // Each point's time is compared with its bar's time as an ISO local date at UTC+8, along
        // with the close; the two lists must match in order and length.
        assertEquals(days.map { it.time to it.closePrice }, bars.map { DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDateTime.ofEpochSecond(it.time / 1000, 0, ZoneOffset.ofHours(8))) to it.close })
    }

    @Test
    fun aPeriodAddedOnTheEditScreenIsOfferedByTheWheelAndLoads() {
        open(KlinePeriodBean(1, 2, true, true))
        val (wheel, titles) = periodWheel()
        // Index titles.size is one past the last drawn title, and it is passed with icon V.
        wheel.onWheelClickListener!!.onWheelClick(titles.size, ArcBean("", R.mipmap.V)) // the edit icon
        // The edit screen is built from the intent the wheel click started.
        val edit = Robolectric.buildActivity(KlinePeriodActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        edit.get().requireViewById<TextView>(R.id.right_text).performClick()
        val add = shadowOf(app).latestPopupWindow.contentView
        add.requireViewById<TextView>(R.id.footerView).performClick() // minutes -> hours
        add.requireViewById<EditText>(R.id.inputText).setText("2")
        add.requireViewById<TextView>(R.id.titleView).performClick()
        // The edit screen is closed before the wheel is reopened; the new period must then be
        // among the drawn titles.
        edit.pause().stop().destroy()
        val (again, offered) = periodWheel()
        assertTrue(offered.contains("2h"))
        choose(again, offered, "2h")
        // 7 200 000 ms is two hours between bars.
        assertTrue(idleUntil { bars.size > 1 && bars.zipWithNext().all { (a, b) -> b.time - a.time == 7_200_000L } })
    }

    @Test
    fun draggingToTheLeftEdgeLoadsOlderBars() {
        // The period opened here gives bars 300 000 ms apart, as the last check confirms.
        open(KlinePeriodBean(5, 2, true, true))
        val first = bars.first().time
        val chart = page.bindView.chartView.mStockChart
        // Each poll drags from x 10 to x 310 in ten moves of 30 px, and repeats until the first
        // bar is older than the first bar seen at open.
        assertTrue(idleUntil {
            touch(chart, MotionEvent.ACTION_DOWN, 10f)
            for (x in 1..10) touch(chart, MotionEvent.ACTION_MOVE, 10f + 30f * x)
            touch(chart, MotionEvent.ACTION_UP, 310f)
            bars.first().time < first
        })
        // The older bars must join the list with the same spacing, with no gap or overlap.
        assertTrue(bars.zipWithNext().all { (a, b) -> b.time - a.time == 300_000L })
    }

    @Test
    fun aTickMovesTheLastBarsClose() {
        // the bar goes live inside a session by the device's clock: the device's zone puts it ten
        // minutes into the morning session of the day the page takes from the calendar (its first)
        val market = server.clock.markets.getValue("cu2502")
        val session = LocalDateTime.parse(
            server.exchanges.tradeCalendar().getValue("cu").first()["nowDate"].toString() + "T09:10:00"
        )
        // The offset is how far that moment lies from the current UTC wall time, so a zone with
        // this raw offset makes the device's local time read as the session moment. For example,
        // with UTC at 01:00 and the session at 09:10 on the same day, the offset is 8 h 10 min.
        val offset = Duration.between(LocalDateTime.now(ZoneOffset.UTC), session).toMillis().toInt()
        TimeZone.setDefault(SimpleTimeZone(offset, "GMT")) // (an id java.time knows)
        open(KlinePeriodBean(1, 2, true, true))
        repeat(3) {
            Thread.sleep(250) // quotes closer than 200 ms are dropped, not drawn
            server.advance(1)
            // the strip's 涨幅 (tr, percent to two places) as the tick carried it, not rounded to a whole number;
            // the strip takes the tick through its own throttle, so it may come a little after the bar
            val gain = Math.round((market.last - market.preSettle) / market.preSettle * 10000) / 100.0
            // The bar's close and the strip's text must both match in the same poll, after every
            // step.
            assertTrue(idleUntil { bars.last().close == market.last && page.bindView.amountText.text.toString().toDouble() == gain })
        }
    }
}
