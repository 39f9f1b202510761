/*
 * Robolectric tests that drive the app's real screens against a local StandInServer, checking
 * take-profit and stop-loss orders both on screen and in the server's book. Each test starts in
 * logInAndBuy, which goes through splash, login, the main screen and the cu2502 detail page, then
 * holds one long lot bought from the order page. Every activity controller built is added to
 * `opened`, so tearDown can destroy them all before the server and the socket singletons are shut
 * down. Asynchronous work is awaited with idleUntil, and keypad input goes through type.
 */
package com.peltalix.www.fragment

import com.peltalix.www.toast
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.keypadDigits
import com.peltalix.www.typeOnDrawPanel
import com.peltalix.www.openCu2502
import com.peltalix.www.tapAndDrag
import com.peltalix.www.tapLine
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.activity.MainActivity
import com.peltalix.www.activity.SplashActivity
import com.peltalix.www.activity.StopProfitLossActivity
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import stub.server.Seed
import stub.server.StandInServer

/** C7-C9: take-profit / stop-loss on a cu2502 long, set from its form, listed, cancelled leg by leg, changed, triggered */
@RunWith(RobolectricTestRunner::class)
class StopProfitLossTest {
    /**
     * Started as the object is built; JUnit makes a new instance per test, so each test gets its
     * own server.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Any activity built in a test must be added here, or tearDown won't pause, stop and destroy
     * it.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so each read fetches the first seeded account's book afresh rather than a copy
     * taken at construction.
     */
    private val book get() = server.desk.book(Seed.accounts[0])

    /**
     * Steps the main looper's clock 100 ms per pass and sleeps 20 ms of real time, so socket and
     * HTTP threads can deliver. The deadline is wall-clock time, so the 20 s default gives at most
     * about 1000 passes. On timeout it returns false instead of throwing, which is why callers
     * wrap it in assertTrue.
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

    /**
     * Each call consumes the intent it returns, so a value read inside idleUntil must be kept at
     * once, as at the MainActivity wait.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** as OrderTest: splash, login, the main screen with its sockets; then a market buy of cu2502 from the detail page's order page */
    private lateinit var held: Trade3001Bean
    private lateinit var main: MainActivity
    private lateinit var orders: OrderFragment

    @Before
    fun logInAndBuy() {
        // Set before any screen starts, so splash and login reach this server.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        // ContractCache is static, so this keeps contracts loaded by an earlier test from carrying
        // over.
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        // Splash is only checked for starting another screen; its intent is read and dropped.
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(idleUntil { next() != null })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { opened += it }.get()
        // the captcha shown: the screen holds its image id
        assertTrue(idleUntil { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null })
        login.requireViewById<EditText>(R.id.s2).setText("demo01")
        login.requireViewById<EditText>(R.id.t2).setText("Demo@1234")
        // The answer comes from the server for the last captcha image it issued, which exists only
        // after the wait above.
        login.requireViewById<EditText>(R.id.l3).setText(server.sessions.captchaCode(server.sessions.lastImageId!!))
        login.requireViewById<View>(R.id.login).performClick()
        var main: Intent? = null
        // Intents are consumed until one targets MainActivity; that one is kept for building the
        // screen.
        assertTrue(idleUntil { next()?.also { main = it }?.component?.className == MainActivity::class.java.name })
        // `this.main` is the field; the bare `main` here is the local intent.
        this.main = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { opened += it }.get()
        this.main.bindingView.viewPager.currentItem = 1
        // The detail page is opened only after the trade socket is connected and a cu2502 quote is
        // cached.
        assertTrue(idleUntil { TradeWebSocketClient.instance.connected.get() && MarketDataCache.getMarketData("cu2502") != null })
        val bean = ContractCache.mainContracts.first { it.contractCode == "cu2502" }
        // The cast picks the Parcelable overload of putExtra.
        val intent = Intent(app, FuturesDetailActivity::class.java).putExtra("bean", bean as android.os.Parcelable)
        val detail = Robolectric.buildActivity(FuturesDetailActivity::class.java, intent).setup().also { opened += it }.get()
        detail.bindingView.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no OrderFragment, or more than one, is attached once page 3 is idle.
        orders = detail.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        orders.bindView.buyButton.performClick()
        val positions = orders.bindView.positionList
        assertTrue(idleUntil { positions.adapter!!.itemCount == 1 })
        // `held` is compared to the form's position later, and its contractId and volume feed the
        // direct API submits.
        held = (positions.adapter as PositionAdapter).data.single()
    }

    @After
    fun tearDown() {
        // Assumes each controller reached resume through setup().
        opened.forEach { it.pause().stop().destroy() }
        // The server stops first, so both clients can see the drop within 3 s; the result is
        // ignored, and both singletons are closed either way so nothing leaks into the next test.
        server.shutdown()
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    /** taps [field], then the digits on the keypad popup (after its clear key when [clear]) */
    private fun type(field: View, digits: String, clear: Boolean = false) {
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pad = shadowOf(app).latestPopupWindow.contentView
        if (clear) pad.findViewById<View>(R.id.g0).performClick()
        digits.forEach { pad.findViewById<View>(keypadDigits[it - '0']).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }


    /**
     * Used throughout as the current cu2502 quote.
     */
    private fun last() = server.desk.last(Seed.contracts[0])
    /**
     * Truncates to whole units, e.g. 70123.9 gives "70123", because type accepts digits only.
     */
    private fun price(p: Double) = p.toLong().toString()

    /** the list screen from the main screen's drawer; tab 0 active, 1 triggered or cancelled */
    private fun listPage(tab: Int): PositionFragment {
        // Opens the drawer, then its menu entry; the next started intent must be for
        // StopProfitLossActivity.
        main.bindingView.image1.performClick()
        main.requireViewById<View>(R.id.menu_stop_profit_loss).performClick()
        val intent = next()!!
        assertEquals(StopProfitLossActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(StopProfitLossActivity::class.java, intent).setup().also { opened += it }.get()
        screen.bindingView.viewPager.currentItem = tab
        lateinit var page: PositionFragment
        // The page is looked up by tag "f" plus the tab index, and returned only once resumed.
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("f$tab") as PositionFragment?)?.also { page = it }?.isResumed == true })
        return page
    }

    /**
     * Scrolls first, because an off-screen row has no view holder; waits until the row is bound.
     */
    private fun tapRow(page: PositionFragment, row: Int, button: Int) {
        val list = page.bindView.positionList.stopProfitLossBindView.rvList
        list.scrollToPosition(row)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(row) != null })
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(button).performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun aStopLossOnTwoOfThreeLotsSetOnThePositionIsListedAndClosesThemWhenTheQuoteCrosses() {
        // With the lot from setup, this makes 3.
        repeat(2) { orders.bindView.buyButton.performClick() } // 3 lots held
        assertTrue(idleUntil { (orders.bindView.positionList.adapter as PositionAdapter).data.single().volume == "3" })
        // the position's row on the detail page's order page opens its form
        val row = { orders.bindView.positionList.findViewHolderForAdapterPosition(0) }
        assertTrue(idleUntil { row() != null })
        row()!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The form sits in the same manager as the order page, not inside it.
        val form = orders.parentFragmentManager.fragments.filterIsInstance<StopProfitLossFragment>().single()
        assertEquals(held, form.position)
        form.requireView().findViewById<View>(R.id.spl_tab_loss).performClick()
        // Empty digits only opens the keypad, so the next line can press its other keys.
        type(form.bindView.numTv, "")
        val pad = shadowOf(app).latestPopupWindow.contentView
        // 删除 the 3 lots, type 1, then + + −: 2 lots
        listOf(R.id.d7, R.id.p5, R.id.d, R.id.d, R.id.y7).forEach { pad.findViewById<View>(it).performClick() }
        // The stop is set at the current quote, so the server's next step crosses it.
        val loss = last()
        type(form.bindView.price, price(loss))
        form.bindView.submitButton.performClick()
        assertTrue(idleUntil { book.stops.size == 1 })
        // Doubles are compared with a 1e-9 tolerance.
        assertEquals(loss, book.stops.single().loss, 1e-9)
        assertEquals(2, book.stops.single().volume)

        val active = listPage(0)
        assertTrue(idleUntil { active.adapter.data.size == 1 })
        assertEquals(loss, active.adapter.data.single().triggerLossPrice, 1e-9)

        // Each pass moves the server's market one step until the stop's state becomes 1.
        assertTrue(idleUntil { server.advance(1); book.stops.single().state == 1 })
        // The position falls from 3 lots to 1: the 2 covered by the stop are closed.
        assertTrue(idleUntil { server.desk.lots(book).sumOf { it.volume } == 1 })
        assertTrue(idleUntil { active.adapter.data.isEmpty() })
        val triggered = listPage(1)
        // The stop moves from the active tab to tab 1 with state 1.
        assertEquals(1, triggered.adapter.data.single().state)
    }

    @Test
    fun cancellingOneLegOfATwoLegOrderKeepsTheOther() {
        // Profit and loss legs sit 500 either side of the quote, in a single order.
        val profit = last() + 500
        val loss = last() - 500
        runBlocking {
            // Submitted straight through the API, bypassing the form.
            ApiServiceFactory.getLoggedService(app).submitOrder(mapOf("contractId" to held.contractId, "direction" to "B",
                "timeConditionType" to "2", "volume" to held.volume, "triggerProfitPrice" to profit, "triggerLossPrice" to loss))
        }
        val page = listPage(0)
        assertTrue(idleUntil { page.adapter.data.size == 2 }) // one row a leg
        tapRow(page, 1, R.id.btn_cancel) // the loss leg
        // Cancelling one leg zeroes only that price; the order stays active (state 0) with its
        // profit intact.
        assertTrue(idleUntil { book.stops.single().loss == 0.0 && page.adapter.data.size == 1 })
        assertEquals(profit, book.stops.single().profit, 1e-9)
        assertEquals(0, book.stops.single().state)

        tapRow(page, 0, R.id.btn_cancel) // the single leg left cancels the order
        // The whole order ends in state 2 and leaves the active list.
        assertTrue(idleUntil { book.stops.single().state == 2 && page.adapter.data.isEmpty() })
    }

    @Test
    fun aChangeOffTheTickGridIsRefusedAndAValidOneSaved() {
        // A profit price of 0 gives a loss-only order, hence one row.
        val loss = last() - 500
        runBlocking {
            ApiServiceFactory.getLoggedService(app).submitOrder(mapOf("contractId" to held.contractId, "direction" to "B",
                "timeConditionType" to "2", "volume" to held.volume, "triggerProfitPrice" to 0, "triggerLossPrice" to loss))
        }
        val page = listPage(0)
        assertTrue(idleUntil { page.adapter.data.size == 1 })
        tapRow(page, 0, R.id.btn_modify)
        val intent = next()!!
        assertEquals(ChangeStopProfitLossActivity::class.java.name, intent.component!!.className)
        val change = Robolectric.buildActivity(ChangeStopProfitLossActivity::class.java, intent).setup().also { opened += it }.get()

        // floating stop-loss turned on (confirmed on its dialog), then off: its points are typed as on the other fields
        change.bindingView.floatLossGroup.findViewById<View>(R.id.rb_float_loss_on).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's confirm button is found by its text among the popup's touchables.
        shadowOf(app).latestPopupWindow.contentView.touchables.filterIsInstance<TextView>()
            .single { it.text == app.getString(R.string.confirm) }.performClick()
        // With clear set, the pad's g0 key is pressed first, so "23" replaces whatever the field
        // held.
        type(change.bindingView.fdzsTv, "23", clear = true)
        assertEquals("23", change.bindingView.fdzsTv.text.toString())
        change.bindingView.floatLossGroup.findViewById<View>(R.id.rb_float_loss_off).performClick()

        // E.g. a loss of 70000 becomes 70005, which is off the grid; the change is refused and the
        // stop keeps its price.
        type(change.bindingView.price, price(loss + 5), clear = true) // cu's tick is 10
        change.bindingView.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toast()!!.startsWith(app.getString(R.string.price_tick_tip_prefix)))
        assertEquals(loss, book.stops.single().loss, 1e-9)
        // a lone decimal point is no price
        type(change.bindingView.price, "", clear = true)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.T1).performClick()
        change.bindingView.confirmBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.price_empty_tip), toast())

        // Moving by 100 keeps a grid-aligned price on the grid, so the change is saved and the
        // screen finishes.
        type(change.bindingView.price, price(loss - 100), clear = true)
        change.bindingView.confirmBtn.performClick()
        assertTrue(idleUntil { change.isFinishing })
        assertEquals(loss - 100, book.stops.single().loss, 1e-9)
        // The open list picks up the new price without being reopened.
        assertTrue(idleUntil { page.adapter.data.single().triggerLossPrice == loss - 100 })
    }

    /** C10: the time-share chart shows the stop-loss line; tapping it, dragging it down, typing lots and submitting on its popup moves the stop;
     *  moved again, 保存 on tapping another line moves it at once */
    @Test
    @Config(qualifiers = "w360dp-h3000dp") // room for the detail page's header and its chart
    fun draggingAStopLineOnTheChartChangesItsPriceAndItsPanelItsLots() {
        repeat(2) { orders.bindView.buyButton.performClick() } // 3 lots held
        assertTrue(idleUntil { (orders.bindView.positionList.adapter as PositionAdapter).data.single().volume == "3" })
        // 200 below the quote, covering all 3 lots.
        val loss = last() - 200
        runBlocking {
            ApiServiceFactory.getLoggedService(app).submitOrder(mapOf("contractId" to held.contractId, "direction" to "B",
                "timeConditionType" to "2", "volume" to 3, "triggerProfitPrice" to 0, "triggerLossPrice" to loss))
        }
        // Waits until the app holds the active order, before the chart is opened.
        assertTrue(idleUntil { AppDataHolder.getOrders().any { it.state == 0 } })
        // Given `opened`, so the detail page it builds is torn down too.
        val detail = openCu2502(opened)
        val chart = detail.supportFragmentManager.fragments.filterIsInstance<DayLineFragment2>().single()
        val stock = chart.bindView.dayLine.mStockChart
        // The chart needs a real height before it can be drawn.
        assertTrue(idleUntil { chart.isResumed && stock.height > 0 })
        chart.toggleStopLoss(true)
        // The condition never holds, so this only idles for 1 s.
        idleUntil(1_000) { false }
        // Renders into an offscreen bitmap; the lines' y positions are read after such a draw.
        val draw = { stock.draw(Canvas(Bitmap.createBitmap(stock.width, stock.height, Bitmap.Config.ARGB_8888))) }
        // Matched by tag and exact price, so it finds the line of this stop only.
        val stopLine = { chart.bindView.dayLine.mKChartConfig.orderEntities?.firstOrNull { it.tag == "3004" && it.price == loss } }
        // Overlays are refreshed and redrawn on each pass until the line appears.
        assertTrue(idleUntil { chart.refreshOverlays("3004"); draw(); stopLine() != null })
        tapAndDrag(stock, { stopLine()!!.y }, { chart.bindView.dayLine.mKChartConfig.orderEntity!!.y }, 50f, draw)
        val moved = chart.bindView.dayLine.mKChartConfig.orderEntity!!.price
        // Dragged down, the line's price must fall below the stop.
        assertTrue(moved < loss)
        // the lots, tapped open, typed on the panel's digit keys: 2 of the 3; 提交
        val panel = shadowOf(app).latestPopupWindow.contentView
        panel.findViewById<View>(R.id.J8).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeOnDrawPanel(panel, "2")
        panel.findViewById<View>(R.id.X).performClick()
        // The stop takes exactly the dragged price and the 2 lots typed.
        assertTrue(idleUntil { book.stops.single().loss == moved })
        assertEquals(2, book.stops.single().volume)

        // moved again, then the position's line tapped: 保存 in 画线已移动，是否保存？ changes the same stop at once
        val stop = book.stops.single()
        val config = chart.bindView.dayLine.mKChartConfig
        val line = { config.orderEntities?.firstOrNull { it.tag == "3004" && it.price == stop.loss } }
        // After submitting, the drag selection clears and the line is redrawn at its new price.
        assertTrue(idleUntil { draw(); config.orderEntity == null && line() != null })
        tapAndDrag(stock, { line()!!.y }, { config.orderEntity!!.y }, 40f, draw)
        val again = config.orderEntity!!.price
        assertTrue(again < moved)
        // Tapping another line while a move is pending brings up the save prompt.
        tapLine(stock, config.orderEntities!!.first { it.tag == "3001" }.y)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.q0).performClick() // 保存
        assertTrue(idleUntil { stop.loss == again })
        // Still one stop, the same object: the move changed the stop and didn't add one.
        assertEquals(listOf(stop), book.stops.toList())
    }

    /** C10 on the K-line page: the stop tool makes a stop line of the position's line; dragged below the price, 2 lots typed, 提交 sets
     *  the stop at the line's price; that stop's line moved and 提交 again changes the same stop; 撤单 cancels it */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun onTheKlineAStopLineFromThePositionSetsTheStopMovedChangesItAndCancelCancelsIt() {
        // With the lot from setup, this makes 2.
        orders.bindView.buyButton.performClick() // 2 lots held
        assertTrue(idleUntil { (orders.bindView.positionList.adapter as PositionAdapter).data.single().volume == "2" })
        val detail = openCu2502(opened)
        detail.bindingView.viewPager.currentItem = 2
        val kline = detail.supportFragmentManager.fragments.filterIsInstance<FuturesKlineFragment>().single()
        val config = kline.bindView.chartView.mKChartConfig
        val stock = kline.bindView.chartView.mStockChart
        // Waits for the K-line's entities, so lines have prices to map to.
        assertTrue(idleUntil { stock.height > 0 && kline.bindView.chartView.mChartConfig.entities.isNotEmpty() })
        val draw = { stock.draw(Canvas(Bitmap.createBitmap(stock.width, stock.height, Bitmap.Config.ARGB_8888))) }
        detail.bindingView.menuItem3.performClick() // 画线止盈止损
        val panel = shadowOf(app).latestPopupWindow.contentView
        val position = { config.orderEntities?.firstOrNull { it.tag == "3001" } }
        // Waits for the position's line and for drawTag to match the tag the stop lines carry.
        assertTrue(idleUntil { draw(); position() != null && kline.bindView.chartView.mChartConfig.drawTag == "3004" })
        tapAndDrag(stock, { position()!!.y }, { config.orderEntity!!.y }, 60f, draw)
        val loss = config.orderEntity!!.price
        // The new line was dragged below the market.
        assertTrue(loss < last())
        panel.findViewById<View>(R.id.J8).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        typeOnDrawPanel(panel, "2")
        panel.findViewById<View>(R.id.X).performClick() // 提交
        assertTrue(idleUntil { book.stops.size == 1 })
        val stop = book.stops.single()
        assertEquals(loss, stop.loss, 1e-9)
        assertEquals(2, stop.volume)

        // Matched by id as well, so only this stop's line counts, at its current price.
        val line = { config.orderEntities?.firstOrNull { it.tag == "3004" && it.id == stop.id && it.price == stop.loss } }
        assertTrue(idleUntil { draw(); config.orderEntity == null && line() != null })
        tapAndDrag(stock, { line()!!.y }, { config.orderEntity!!.y }, 40f, draw)
        val moved = config.orderEntity!!.price
        assertTrue(moved < loss)
        // The same panel is reused, and its submit changes the existing stop.
        panel.findViewById<View>(R.id.X).performClick()
        assertTrue(idleUntil { stop.loss == moved })
        assertEquals(listOf(stop), book.stops.toList())

        assertTrue(idleUntil { draw(); config.orderEntity == null && line() != null })
        // Tapping the line selects it on the chart.
        tapLine(stock, line()!!.y)
        panel.findViewById<View>(R.id.E).performClick() // 撤单
        // Any state other than 0 counts as no longer active.
        assertTrue(idleUntil { stop.state != 0 })
    }
}
