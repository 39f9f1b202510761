/*
 * Checks that FuturesNoFragment's order-book rows follow the socket's quotes. The page is attached
 * to a bare FragmentActivity and given cu2502's bean, and a Forward subscriber on EventBus passes
 * each MarketWsEvent to its onMarketData on the main thread. After the socket connects and
 * requests cu2502, each server step must move the outer and inner levels of both sides to the last
 * price plus or minus whole ticks, formatted at the product's precision. Forward is unregistered
 * in finally, so a failure leaves no subscriber for later tests.
 */
package com.peltalix.www.fragment

import android.os.Looper
import com.google.gson.Gson
import androidx.fragment.app.FragmentActivity
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.webSocket.FuturesWebSocketClient
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Seed
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class OrderBookTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        FuturesWebSocketClient.instance.close()
        server.shutdown()
    }

    /** the detail page's part: each quote of the socket goes to the page (MainPagerAdapter.onMarketData) */
    class Forward(private val page: FuturesNoFragment) {
        /**
         * ThreadMode.MAIN delivers on the main thread, where the page's views may be touched.
         * Under Robolectric, that delivery waits on the looper that idleUntil advances.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onQuote(event: MarketWsEvent) {
            event.webSocketBean?.let(page::onMarketData)
        }
    }

    /**
     * At most 200 rounds of 100 ms looper time plus a 20 ms sleep each.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun fiveLevelsEachSideFollowTheQuote() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FuturesNoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val contract = server.exchanges.contract(Seed.contracts.first { it.code == "cu2502" })
        page.setExchange(Gson().fromJson(Gson().toJson(contract), ExchangeBean::class.java))
        val forward = Forward(page).also { EventBus.getDefault().register(it) }
        try {
            setBaseQuoteWsUrl(server.wsUrl)
            FuturesWebSocketClient.instance.start()
            assertTrue(idleUntil { FuturesWebSocketClient.instance.connected.get() })
            FuturesWebSocketClient.instance.sendMessage("7", "cu2502")
            val market = server.clock.markets.getValue("cu2502")
            val tick = market.product.tickSize
            val price = { p: Double -> QuoteFormatUtils.formatWithDigits(p, market.product.precision) }
            repeat(2) {
                server.advance(1)
                // rows top down: sell 5 .. sell 1, buy 1 .. buy 5
                val expected = listOf(0 to 5, 4 to 1, 5 to -1, 9 to -5).map { (row, ticks) -> row to price(market.last + ticks * tick) }
                // The wait's result is ignored on purpose; the assertEquals below reports any
                // mismatch with the actual texts.
                idleUntil { expected.all { (row, text) -> page.levels[row][1].text.toString() == text } }
                // The second view (index 1) of each level row holds the price text.
                assertEquals(expected.map { it.second }, expected.map { page.levels[it.first][1].text.toString() })
            }
        } finally {
            EventBus.getDefault().unregister(forward)
        }
    }
}
