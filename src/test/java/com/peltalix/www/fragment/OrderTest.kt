package com.peltalix.www.fragment

import com.peltalix.www.toast
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.keypadDigits
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.OrderLotsSettingActivity
import com.peltalix.www.activity.OverPriceIndexSettingActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import stub.server.Seed
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()
    private val book get() = server.desk.book(Seed.accounts[0])
    private lateinit var page: OrderFragment

    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private lateinit var screen: MainActivity

    /** splash, login screen as a user fills it, the main screen on its main-contracts tab (quotes of cu2502 cached) */
    @Before
    fun logIn() {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(idleUntil { next() != null })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { opened += it }.get()
        // the captcha shown: the screen holds its image id
        assertTrue(idleUntil { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null })
        login.requireViewById<EditText>(R.id.s2).setText("demo01")
        login.requireViewById<EditText>(R.id.t2).setText("Demo@1234")
        login.requireViewById<EditText>(R.id.l3).setText(server.sessions.captchaCode(server.sessions.lastImageId!!))
        login.requireViewById<View>(R.id.login).performClick()
        var main: Intent? = null
        assertTrue(idleUntil { next()?.also { main = it }?.component?.className == MainActivity::class.java.name })
        screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { opened += it }.get()
        screen.bindingView.viewPager.currentItem = 1
        assertTrue(idleUntil { TradeWebSocketClient.instance.connected.get() && MarketDataCache.getMarketData("cu2502") != null })
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    private lateinit var detail: FuturesDetailActivity

    /** cu2502's detail page, opened from its row on the main screen, turned to its order page (the pager's fourth) */
    private fun orderPage(): OrderFragment {
        shadowOf(app).checkActivities(true)
        val quotes = { screen.supportFragmentManager.findFragmentByTag("f1") as? MarketQuoteFragment }
        assertTrue(idleUntil { quotes()?.bindView?.bottomRecyclerView?.findViewHolderForAdapterPosition(0) != null })
        quotes()!!.bindView.bottomRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var intent: Intent? = null
        assertTrue(idleUntil { next()?.also { intent = it } != null })
        detail = Robolectric.buildActivity(FuturesDetailActivity::class.java, intent).setup().also { opened += it }.get()
        assertEquals("cu2502", detail.exchangeOf()?.contractCode)
        detail.bindingView.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        page = detail.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        return page
    }


    /** taps a field of the detail page's order keyboard (price or lots), then keys on the keypad popup */
    private fun keypad(field: View, vararg keys: Int) {
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pad = shadowOf(app).latestPopupWindow.contentView
        keys.forEach { pad.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typePrice(price: Int, vararg then: Int) =
        keypad(detail.bindingView.amountEdit, *(price.toString().map { keypadDigits[it - '0'] } + then.toList()).toIntArray())

    private fun order(close: Boolean, button: Int) {
        page.bindView.closeCheck.isChecked = close
        page.requireView().findViewById<View>(button).performClick()
    }

    private fun rows(list: RecyclerView) = list.adapter!!.itemCount
    private fun last() = server.desk.last(Seed.contracts[0])

    @Test
    fun limitBuyWorksThenFillsIntoAPositionAndAMarketSellClosesIt() {
        orderPage()
        val price = last() - 10 // one tick below: typed two ticks below, then the keypad's tick-up key
        typePrice(price.toInt() - 10, R.id.d)
        assertEquals(price.toInt().toString(), detail.bindingView.amountEdit.text.toString())
        order(false, R.id.order_buy)
        assertTrue(idleUntil { rows(page.bindView.entrustList) == 1 })
        assertEquals(0, book.orders.single().state)

        assertTrue(idleUntil { server.advance(1); rows(page.bindView.positionList) == 1 })
        assertEquals(0, rows(page.bindView.entrustList))
        val position = (page.bindView.positionList.adapter as PositionAdapter).data.single()
        assertEquals(price, position.tradePrice, 1e-9)
        assertEquals(ProductIndexCache.getProductIndex("cu").lots.toString(), position.volume)

        // market: the last price less the product's over-price ticks x its tick (10)
        keypad(detail.bindingView.amountEdit, R.id.K1)
        assertEquals(app.getString(R.string.l6), detail.bindingView.amountEdit.text.toString())
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle() // the last quote in flight reaches the page too
        val at = MarketDataCache.getMarketData("cu2502")!!.data!!.lp
        order(true, R.id.order_sell)
        assertTrue(idleUntil { rows(page.bindView.positionList) == 0 })
        assertEquals(at - ProductIndexCache.getProductIndex("cu").overPrice * 10, book.fills.last().price, 1e-9)
        assertEquals(2, rows(page.bindView.dealList))
    }

    @Test
    fun theTickUpKeyOnAnEmptyPriceGivesOneTickAboveTheLast() {
        orderPage()
        val last = detail.lastPriceOf()
        keypad(detail.bindingView.amountEdit, R.id.d)
        assertEquals((last + 10).toInt().toString(), detail.bindingView.amountEdit.text.toString())
    }

    @Test
    fun counterAndQueuePricesComeFromTheBookSides() {
        orderPage()
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        val quote = MarketDataCache.getMarketData("cu2502")!!.data!!
        keypad(detail.bindingView.amountEdit, R.id.k2) // counter price: a buy takes the ask, a sell the bid
        assertEquals(app.getString(R.string.e1), detail.bindingView.amountEdit.text.toString())
        order(false, R.id.order_buy)
        keypad(detail.bindingView.amountEdit, R.id.I0) // queue price: a sell waits at the ask
        order(false, R.id.order_sell)
        assertTrue(idleUntil { book.orders.size == 2 })
        assertEquals(listOf(quote.ap1, quote.ap1), book.orders.map { it.price })
        // a typed price, then the tick-down key below one tick: clamped to zero, never negative
        typePrice(5, R.id.y7)
        assertEquals("0.0", detail.bindingView.amountEdit.text.toString())
    }

    @Test
    // the detail layout's weighted placeholder frames leave its pager no height on the default screen
    @org.robolectric.annotation.Config(qualifiers = "h4000dp")
    fun cancellingAWorkingOrderRemovesIt() {
        orderPage()
        typePrice((last() - 500).toInt())
        order(false, R.id.order_buy)
        assertTrue(idleUntil { rows(page.bindView.entrustList) == 1 })
        page.bindView.entrustList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.bindView.cancelButton.performClick()
        assertTrue(idleUntil { rows(page.bindView.entrustList) == 0 })
        assertEquals(4, book.orders.single().state)
    }


    @Test
    fun aPriceTypedAfterMarketIsTheTypedOneAndOffTheTickGridItIsRefusedWithTheReason() {
        orderPage()
        typePrice((last() - 500).toInt(), R.id.K1) // a price, then the market key
        val price = (last() - 505).toInt() // between two ticks (10)
        typePrice(price)
        assertEquals(price.toString(), detail.bindingView.amountEdit.text.toString())
        order(false, R.id.order_buy)
        assertTrue(idleUntil { toast() == "价格不是最小变动价位的整数倍" })
        assertEquals(price.toDouble(), book.orders.single().price, 1e-9)
        assertEquals(2, book.orders.single().state)
    }

    @Test
    fun anEmptyPriceSaysSo() {
        orderPage()
        typePrice(5, R.id.d7) // a digit, then the delete key
        assertEquals("", detail.bindingView.amountEdit.text.toString())
        order(false, R.id.order_buy)
        assertEquals(app.getString(R.string.order_price_empty), toast())
    }

    /** taps the row's value on a settings screen, then keys on the keypad popup */
    private fun key(list: RecyclerView, value: Int, vararg keys: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(value).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pad = shadowOf(app).latestPopupWindow.contentView
        keys.forEach { pad.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lotsAndOverPriceSetPerProductFillTheOrder() {
        // C12: cu's lots (delete the last digit) -> 5
        val lots = Robolectric.buildActivity(OrderLotsSettingActivity::class.java).setup().also { opened += it }.get()
        val products = lots.bindingView.productList
        key(products, R.id.Z4, R.id.d7, R.id.H2)
        // an integer screen: its keypad offers no decimal point, so "1." can't be typed
        assertEquals(View.GONE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.T1).visibility)
        assertEquals("5", products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.Z4).text.toString())
        // C13: cu's over-price (delete the last digit) -> 3
        val over = Robolectric.buildActivity(OverPriceIndexSettingActivity::class.java).setup().also { opened += it }.get()
        key(over.bindingView.recyclerSecond, R.id.T1, R.id.d7, R.id.F7)
        assertEquals(View.GONE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.T1).visibility)

        orderPage()
        assertEquals("5", detail.bindingView.timeCountText.text.toString())
        keypad(detail.bindingView.timeCountText, R.id.d) // the keypad's plus key: one lot more
        assertEquals("6", detail.bindingView.timeCountText.text.toString())
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle() // the last quote in flight reaches the page too
        val at = MarketDataCache.getMarketData("cu2502")!!.data!!.lp
        order(false, R.id.order_buy) // the keyboard starts on the market price
        assertTrue(idleUntil { book.fills.isNotEmpty() })
        assertEquals(at + 30, book.fills.single().price, 1e-9)
        assertEquals(6, book.fills.single().volume)
        // a server that lists no exchanges: the lots screen opens empty
        ContractCache.allExchanges = emptyList()
        val none = Robolectric.buildActivity(OrderLotsSettingActivity::class.java).setup().also { opened += it }.get()
        assertEquals(0, none.bindingView.productList.adapter!!.itemCount)
    }
}
