/*
 * Drives the futures detail page under Robolectric against a StandInServer. openFirstRow goes from
 * splash to the main screen, clicks the first quote row of the market page and builds
 * FuturesDetailActivity from the intent that click starts. The tests then advance the server tick
 * by tick and check that the header price, the order book levels, the tick list and the time-share
 * chart follow the server's market for that contract. One test restarts the server just before a
 * minute boundary and records uncaught exceptions from any thread, to check that minute bars
 * arrive on their minutes without errors.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Looper
import com.peltalix.www.app.ContractCache
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.databinding.TextGridBinding
import com.peltalix.www.fragment.MarketQuoteFragment
import com.peltalix.www.fragment.QuoteListFragment
import androidx.databinding.DataBindingUtil
import com.peltalix.www.fragment.FuturesNoFragment
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class FuturesDetailTest {
    /**
     * This is a var because the minute test replaces it with a server started at a chosen time;
     * tearDown shuts down whichever server is current.
     */
    private var server = StandInServer().start()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Polls for up to the default 20 s and returns the first started intent, or null if none
     * arrives in time.
     */
    private fun nextStarted(): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** from the splash through the main screen's first quote row to the detail page */
    private fun openFirstRow(): FuturesDetailActivity {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        main.bindingView.viewPager.currentItem = 1
        // The market page is looked up by its fragment tag f1 on each call, since it may not exist
        // until the pager has built it.
        val page = { main.supportFragmentManager.findFragmentByTag("f1") as? MarketQuoteFragment }
        assertTrue(idleUntil { page()?.bindView?.bottomRecyclerView?.findViewHolderForAdapterPosition(0) != null })
        page()!!.bindView.bottomRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Robolectric.buildActivity(FuturesDetailActivity::class.java, nextStarted()).setup().also { opened += it }.get()
    }

    @Test
    fun aQuoteRowOpensTheContractWithItsLivePriceAndOrderBook() {
        val detail = openFirstRow()
        val contract = ContractCache.mainContracts[0]
        assertEquals(contract.contractName, detail.bindingView.text2.text.toString())
        val market = server.clock.markets.getValue(contract.contractCode!!)
        // A lambda, so each call formats the market's current last price with the product's
        // precision.
        val shown = { QuoteFormatUtils.formatWithDigits(market.last, market.product.precision) }
        assertTrue(idleUntil { server.quotes.subscribed.contains(contract.contractCode) })
        assertTrue(idleUntil { server.advance(1); detail.bindingView.text1.text.toString() == shown() })

        val book = detail.supportFragmentManager.fragments.filterIsInstance<FuturesNoFragment>().single()
        server.advance(1)
        assertTrue(idleUntil { detail.bindingView.text1.text.toString() == shown() })
        // sell 1 is the sixth row from the top (sell 5 .. sell 1, buy 1 .. buy 5), one tick above the last price
        assertEquals(QuoteFormatUtils.formatWithDigits(market.last + market.product.tickSize, market.product.precision), book.levels[4][1].text.toString())
        assertEquals(QuoteFormatUtils.formatWithDigits(market.last - market.product.tickSize, market.product.precision), book.levels[5][1].text.toString())
    }

    @Test
    fun theOrderBookPageListsTheLatestTickFirst() {
        val detail = openFirstRow()
        val contract = ContractCache.mainContracts[0]
        val market = server.clock.markets.getValue(contract.contractCode!!)
        val book = detail.supportFragmentManager.fragments.filterIsInstance<FuturesNoFragment>().single()
        val ticks = { book.childFragmentManager.fragments.filterIsInstance<QuoteListFragment>().single().bindView.list }
        // Reads the third text of the list's first row, or null while that row is not yet bound.
        val top = { ticks().findViewHolderForAdapterPosition(0)?.let { DataBindingUtil.getBinding<TextGridBinding>(it.itemView)!!.thirdText.text.toString() } }
        assertTrue(idleUntil { server.quotes.subscribed.contains(contract.contractCode) })
        assertTrue(idleUntil { server.advance(1); top() == QuoteFormatUtils.formatWithDigits(market.last, market.product.precision) })
        server.advance(1)
        assertTrue(idleUntil { top() == QuoteFormatUtils.formatWithDigits(market.last, market.product.precision) })
        // Besides the newest tick at the top, the list must hold earlier ones.
        assertTrue(ticks().adapter!!.itemCount > 1)
    }

    @Test
    fun theTimeShareChartHoldsTheDaysBarsStepsBackADayAndGrowsWithTicks() {
        val detail = openFirstRow()
        val contract = ContractCache.mainContracts[0]
        // The trading-session bean for the contract's product at the current time; the first bar
        // must sit at its start time.
        val today = TradeTimeUtils.getBeanAtTime(contract.productCode, System.currentTimeMillis(), 0)!!
        val dayStart = DateUtils.parseTimestamp(today.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val page = detail.supportFragmentManager.fragments.filterIsInstance<DayLineFragment2>().single()
        // the bars with prices, not the placeholders (flag 1) that fill the rest of the session
        val bars = { page.bindView.dayLine.mChartConfig.entities.filter { it.flag != 1 && (it.close ?: 0.0) > 0.0 } }
        assertTrue(idleUntil { bars().isNotEmpty() })
        assertEquals(dayStart, bars().first().time)

        // a new tick lands in the last bar
        val market = server.clock.markets.getValue(contract.contractCode!!)
        assertTrue(idleUntil { server.quotes.subscribed.contains(contract.contractCode) })
        assertTrue(idleUntil { server.advance(1); bars().last().close == market.last })

        // one day back: the previous trading day's bars come before today's
        val count = bars().size
        // After one addDay the page reports a day count of 1, holds more bars, and its first bar
        // is earlier than today's session start.
        page.addDay()
        assertTrue(idleUntil { page.dayCount == 1 })
        assertTrue(bars().size > count)
        assertTrue(bars().first().time < dayStart)
    }

    /** B6: while the time-share page is open each minute's end adds that minute's bar, stamped by the server's clock; the timer ends on a worker thread, the chart is changed on the main one */
    @Test
    fun eachMinutesEndAddsItsBarOnItsMinuteWithNoErrorOffTheMainThread() {
        // the server's clock 1.5 s before 09:01 (Shanghai, the zone its times are in) on the newest weekday whose morning has begun
        val zone = TimeZone.getDefault()
        // The default zone is switched to Shanghai and restored in the finally block below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        var day = LocalDate.now(ZoneId.of("Asia/Shanghai"))
        val morning = { day.atTime(9, 1).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() }
        // Steps back over weekends and over any day whose 09:01 has not yet come. For example, a
        // Monday at 08:00 Shanghai time lands on the Friday before.
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY || morning() > System.currentTimeMillis()) day = day.minusDays(1)
        val minute = morning()
        server.shutdown()
        // The new server's clock starts 1.5 s before 09:01, so the first minute end is reached
        // soon after the page opens.
        server = StandInServer(startMillis = minute - 1_500).start()
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records exceptions from any thread instead of letting them end the run; the saved
        // handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val page = openFirstRow().supportFragmentManager.fragments.filterIsInstance<DayLineFragment2>().single()
            // this server's bars, up to 09:00, not those an earlier test left in the page's cache for the same day
            assertTrue(idleUntil { page.bindView.dayLine.mChartConfig.entities.lastOrNull { it.flag != 1 }?.time == minute - 60_000 })
            // Bars stamped from 1 s before 09:01 onward are treated as added while the page was
            // open.
            val added = { page.bindView.dayLine.mChartConfig.entities.filter { it.flag != 1 && it.time >= minute - 1_000 } }
            assertTrue(idleUntil(80_000) { added().size >= 2 })
            // Waits 1.5 s more, so that a third bar, if one were added, would show up in the check
            // below.
            idleUntil(1_500) { false }
            // Bar times are floored to the minute, so a time of 09:02:00.4 counts as 09:02.
            // Exactly two bars are expected, one at 09:01 and one at 09:02.
            assertEquals(listOf(minute, minute + 60_000), added().map { it.time / 60_000 * 60_000 })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            TimeZone.setDefault(zone)
        }
        // The check runs after the handler is restored, so any error caught during the test fails
        // it here.
        assertEquals(emptyList<Throwable>(), errors)
    }
}
