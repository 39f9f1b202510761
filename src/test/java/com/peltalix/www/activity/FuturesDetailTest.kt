package com.peltalix.www.activity

import android.content.Intent
import android.os.Looper
import com.peltalix.www.app.ContractCache
import com.peltalix.www.fragment.MarketQuoteFragment
import com.peltalix.www.fragment.PositionFragment2
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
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
    private val server = StandInServer().start()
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

    private fun nextStarted(): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun aQuoteRowOpensTheContractWithItsLivePriceAndOrderBook() {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        main.bindingView.viewPager.currentItem = 1
        val page = { main.supportFragmentManager.findFragmentByTag("f1") as? MarketQuoteFragment }
        assertTrue(idleUntil { page()?.bindView?.bottomRecyclerView?.findViewHolderForAdapterPosition(0) != null })
        page()!!.bindView.bottomRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val contract = ContractCache.mainContracts[0]

        val detail = Robolectric.buildActivity(FuturesDetailActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        assertEquals(contract.contractName, detail.bindingView.text2.text.toString())
        val market = server.clock.markets.getValue(contract.contractCode!!)
        val shown = { QuoteFormatUtils.formatWithDigits(market.last, market.product.precision) }
        assertTrue(idleUntil { server.quotes.subscribed.contains(contract.contractCode) })
        assertTrue(idleUntil { server.advance(1); detail.bindingView.text1.text.toString() == shown() })

        val book = detail.supportFragmentManager.fragments.filterIsInstance<PositionFragment2>().single()
        server.advance(1)
        assertTrue(idleUntil { detail.bindingView.text1.text.toString() == shown() })
        // sell 1 is the sixth row from the top (sell 5 .. sell 1, buy 1 .. buy 5), one tick above the last price
        assertEquals(QuoteFormatUtils.formatWithDigits(market.last + market.product.tickSize, market.product.precision), book.levels[4][1].text.toString())
        assertEquals(QuoteFormatUtils.formatWithDigits(market.last - market.product.tickSize, market.product.precision), book.levels[5][1].text.toString())
    }
}
