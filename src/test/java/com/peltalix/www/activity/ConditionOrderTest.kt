/*
 * Drives the condition-order screens end to end under Robolectric against a StandInServer. Each
 * test first logs in through splash and login, waits on the main screen until the trade socket is
 * connected and cu2502 is quoted, then opens ConditionOrderActivity from the drawer. The add and
 * action helpers work the form popup, the search result, the keypad and the long-press popup.
 * Assertions compare the list adapter's data with the server's book for the first seeded account.
 * The chart tests instead open the cu2502 detail page and place, drag and re-place order lines on
 * its time-share and K-line charts.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.keypadDigits
import com.peltalix.www.openCu2502
import com.peltalix.www.tapAndDrag
import com.peltalix.www.tapLine
import com.peltalix.www.typeOnDrawPanel
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.io.Serializable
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
import org.robolectric.annotation.Config
import stub.server.Seed
import stub.server.StandInServer

/** condition orders (C3-C5): the list screen, its form, keypad and action popups against the stand-in */
@RunWith(RobolectricTestRunner::class)
class ConditionOrderTest {
    /**
     * The server starts as the instance is built, and JUnit builds a new instance for every test
     * method, so each test gets a server of its own.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built is kept here so tearDown can pause, stop and destroy all of them.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * This is a getter, so each read asks the server's desk again for the first seeded account's
     * book.
     */
    private val book get() = server.desk.book(Seed.accounts[0])
    private lateinit var screen: ConditionOrderActivity

    /**
     * Polls rather than idling once: each pass moves the main looper's clock 100 ms and runs what
     * is due, then checks done. The 20 ms real sleep gives socket and server threads time to
     * deliver. It returns false once millis of wall time pass, which is why callers wrap it in
     * assertTrue.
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
     * Each call consumes one recorded started intent, so a check that needs the intent must keep
     * the value it read.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** splash, login, the main screen (trade socket, cu2502's quotes), then the condition-order screen from its drawer */
    @Before
    fun logIn() {
        // Points the app at this test's server before any screen starts, and clears contracts a
        // previous test may have cached.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash screen must have started its next screen before login is built; that intent
        // is consumed here and not used.
        assertTrue(idleUntil { next() != null })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { opened += it }.get()
        // the captcha shown: the screen holds its image id
        assertTrue(idleUntil { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null })
        login.requireViewById<TextView>(R.id.s2).text = "demo01"
        login.requireViewById<TextView>(R.id.t2).text = "Demo@1234"
        // The answer is looked up on the server for the last image id it issued, which is only set
        // once the captcha wait above has passed.
        login.requireViewById<TextView>(R.id.l3).text = server.sessions.captchaCode(server.sessions.lastImageId!!)
        login.requireViewById<View>(R.id.login).performClick()
        var main: Intent? = null
        // next() consumes intents while polling, so the one naming MainActivity is kept in main
        // for building the screen.
        assertTrue(idleUntil { next()?.also { main = it }?.component?.className == MainActivity::class.java.name })
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { opened += it }.get()
        home.bindingView.viewPager.currentItem = 1
        // The test leaves the main screen only once the trade socket reports connected and
        // MarketDataCache holds cu2502.
        assertTrue(idleUntil { TradeWebSocketClient.instance.connected.get() && MarketDataCache.getMarketData("cu2502") != null })
        // the main screen's drawer entry
        home.bindingView.image1.performClick()
        home.requireViewById<View>(R.id.menu_condition_order).performClick()
        val intent = next()!!
        assertEquals(ConditionOrderActivity::class.java.name, intent.component!!.className)
        // The drawer's intent is passed to the builder, so the screen is built with whatever
        // extras the main screen set.
        screen = Robolectric.buildActivity(ConditionOrderActivity::class.java, intent).setup().also { opened += it }.get()
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
        // After the server stops, this waits up to 3 s for both sockets to report disconnected and
        // ignores the result. close() is then called either way, so neither singleton client keeps
        // a connection into the next test.
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    /**
     * The latest popup is read each time, so this must be called right after the click that opened
     * the wanted popup.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    /**
     * The main looper is idled after every click, so each later id is looked up in the views the
     * earlier click produced.
     */
    private fun click(parent: View, vararg ids: Int) = ids.forEach {
        parent.findViewById<View>(it).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun list(): RecyclerView = screen.bindingView.conditionList.bindView.recyclerView
    /**
     * Reads the adapter's data rather than laid-out rows, so the orders count even before the list
     * draws them.
     */
    private fun rows() = (list().adapter as ConditionOrderAdapter).data

    /** the add button, cu2502 picked on the search screen, [trigger] typed on the keypad (null: the last price it shows), submit, confirm */
    private fun add(trigger: Long?) {
        click(screen.window.decorView, R.id.d)
        val form = popup()
        click(form, R.id.O5)
        // The search screen is never built. Its start request is checked for type 2 and then
        // answered directly with request code 333 and the ExchangeCache bean for cu25020.
        val search = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2, search.intent.getIntExtra("type", 0))
        shadowOf(screen).receiveResult(search.intent, 333, Intent().putExtra("bean", ExchangeCache["cu25020"] as Serializable))
        shadowOf(Looper.getMainLooper()).idle()
        if (trigger != null) {
            click(form, R.id.z9)
            // Each digit is turned into a keypad key through keypadDigits, indexed by the char
            // minus '0'. For example, 74050 presses the keys for 7, 4, 0, 5 and 0 in that order.
            click(popup(), *trigger.toString().map { keypadDigits[it - '0'] }.toIntArray())
        }
        click(form, R.id.L6)
        val confirm = popup().findViewById<TextView>(R.id.q0) // the dialog sets no button words: its own show
        // A width above zero shows the button was laid out, not only given text.
        assertTrue(confirm.text.isNotEmpty() && confirm.width > 0)
        click(popup(), R.id.q0)
        // Waits for the server's answer to reach the list, which is expected to hold exactly this
        // one order.
        assertTrue(idleUntil { rows().size == 1 })
    }

    /** long-press on the list's row, then the action popup's button, shown with its word */
    private fun action(button: Int, rows: RecyclerView = list()) {
        // Row 0 must already be bound; with a single order it is that order's row.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = popup().findViewById<TextView>(button)
        assertTrue(shown.text.isNotEmpty() && shown.width > 0)
        click(popup(), button)
    }

    private fun last() = server.desk.last(Seed.contracts[0])

    @Test
    fun aConditionOrderAddedFromTheFormIsListedAndItsPriceModified() {
        // For example, a last price of 74000 gives a trigger of 74050, and both the list row and
        // the server's book must then hold 74050.
        val trigger = last().toLong() + 50
        add(trigger)
        assertEquals(trigger.toDouble(), rows().single().triggerPrice!!.toDouble(), 1e-9)
        assertEquals(trigger.toDouble(), book.conditions.single().fields["triggerPrice"].asDouble, 1e-9)

        // change: the form holds the order; the keypad's step key raises the trigger by one tick (10)
        action(R.id.change_button)
        val form = popup()
        click(form, R.id.z9)
        click(popup(), R.id.d)
        click(form, R.id.L6)
        click(popup(), R.id.q0)
        // With a trigger of 74050, the changed order must read 74060 in the list and then in the
        // book.
        assertTrue(idleUntil { rows().singleOrNull()?.triggerPrice?.toDouble() == trigger + 10.0 })
        assertEquals(trigger + 10.0, book.conditions.single().fields["triggerPrice"].asDouble, 1e-9)
    }

    @Test
    fun deletingAConditionOrderRemovesIt() {
        add(last().toLong() + 50)
        action(R.id.delete_button)
        assertTrue(idleUntil { rows().isEmpty() })
        // The book still holds the deleted order, now with state 2, which is the same value the
        // cancel checks below wait for.
        assertEquals(2, book.conditions.single().state)
    }

    @Test
    fun aCrossedTriggerMovesTheOrderToTheTriggeredListAndPlacesIt() {
        add(null) // last price >= the last price shown when it was picked
        // Each poll moves the server one step until the order leaves the waiting list.
        assertTrue(idleUntil { server.advance(1); rows().isEmpty() })
        assertEquals(1, book.conditions.single().state)
        // The triggered condition has placed exactly one order on the book, and its from field
        // reads 条件单.
        assertEquals("条件单", book.orders.single().from)

        click(screen.window.decorView, R.id.M8)
        // The intent started by the M8 click builds the triggered-order screen, which is
        // registered in opened so tearDown destroys it.
        val triggered = Robolectric.buildActivity(ConditionTriggeredOrderActivity::class.java, next()).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val triggeredList = triggered.bindingView.conditionRv.bindView.recyclerView
        val triggeredRows = { (triggeredList.adapter as ConditionOrderAdapter).data }
        // The only triggered row refers to the book's condition by its id.
        assertEquals(book.conditions.single().id, triggeredRows().single().orderId)

        // 修改 on the triggered list sets the order waiting again at the last price; it fires again as the price moves
        action(R.id.change_button, triggeredList)
        click(popup(), R.id.L6)
        click(popup(), R.id.q0)
        // Resubmitting the form unchanged must put the condition back to state 0 and empty the
        // triggered list.
        assertTrue(idleUntil { book.conditions.single().state == 0 && triggeredRows().isEmpty() })
        assertEquals("B", book.conditions.single().fields["direction"].asString) // the side kept
        // Moving the server on must trigger the condition again, bringing it back onto the
        // triggered list.
        assertTrue(idleUntil { server.advance(1); triggeredRows().size == 1 })
        // 删除 cancels it
        action(R.id.delete_button, triggeredList)
        assertTrue(idleUntil { book.conditions.single().state == 2 && triggeredRows().isEmpty() })
    }

    /** C6: on the time-share chart the detail page's order tool puts a line at the last price; buy, lots typed, place:
     *  the condition order is at the line's price and volume; the line, tapped, dragged down and placed again, moves the order;
     *  清除 then gives a line for a second order */
    @Test
    @Config(qualifiers = "w360dp-h3000dp") // room for the detail page's header and its chart
    fun aConditionLinePlacedOnTheChartCreatesTheOrderAndDraggingItChangesIt() {
        // openCu2502 gets the opened list, so the screens it builds are destroyed in tearDown.
        val detail = openCu2502(opened)
        val chart = detail.supportFragmentManager.fragments.filterIsInstance<DayLineFragment2>().single()
        val config = chart.bindView.dayLine.mKChartConfig
        val stock = chart.bindView.dayLine.mStockChart
        assertTrue(idleUntil { stock.height > 0 && chart.bindView.dayLine.mChartConfig.entities.isNotEmpty() })
        // The line is only placed once the chart's last priced bar closes at the server's current
        // last price.
        assertTrue(idleUntil { server.advance(1); chart.bindView.dayLine.mChartConfig.entities.last { it.flag != 1 }.close == last() })
        detail.bindingView.menuItem2.performClick() // 画线委托
        assertTrue(idleUntil { config.orderEntity != null })
        val panel = popup()
        // Renders the chart onto an offscreen bitmap of its own size. The test redraws before
        // reading line positions and inside the polls that wait on them.
        val draw = { stock.draw(Canvas(Bitmap.createBitmap(stock.width, stock.height, Bitmap.Config.ARGB_8888))) }
        draw()
        val price = config.orderEntity!!.price
        assertTrue(price > 0)
        // 买; the lots (tapped open) typed on the panel's digit keys, 23, then + + −; 下单
        click(panel, R.id.N1, R.id.J8)
        typeOnDrawPanel(panel, "23")
        // The lots go from 23 to 24 (23 + 1 + 1 − 1) before the order is placed, which is the
        // volume checked below.
        click(panel, R.id.d, R.id.d, R.id.w7, R.id.X)
        assertTrue(idleUntil { book.conditions.size == 1 })
        assertEquals(price, book.conditions.single().fields["triggerPrice"].asDouble, 1e-9)
        assertEquals(24.0, book.conditions.single().fields["volume"].asDouble, 1e-9)

        // The order's own line is the entry tagged 3003 whose id equals the book's condition id.
        val line = { config.orderEntities?.firstOrNull { it.tag == "3003" && it.id == book.conditions.single().id } }
        assertTrue(idleUntil { draw(); config.orderEntity == null && line() != null }) // the drawn line gone, the order's own in its place
        // The drag of 50 px is expected to lower the line's price, as the next assertion requires.
        tapAndDrag(stock, { line()!!.y }, { config.orderEntity!!.y }, 50f, draw)
        val moved = config.orderEntity!!.price
        assertTrue(moved < price)
        click(panel, R.id.X)
        // The doubles are compared exactly: the book must hold the very price the chart computed
        // for the dragged line.
        assertTrue(idleUntil { book.conditions.single().fields["triggerPrice"].asDouble == moved })
        // with that order working, 清除 gives a new line, which 买 and 下单 place as a second order
        assertTrue(idleUntil { config.orderEntity == null })
        click(panel, R.id.A)
        // The new line carries a blank id, so placing it creates a second condition rather than
        // changing the first.
        assertTrue(config.orderEntity!!.id.isBlank())
        click(panel, R.id.N1, R.id.X)
        assertTrue(idleUntil { book.conditions.size == 2 })
    }

    /** C6 on the K-line page: the order tool opens with a line to place; buy, 37 lots, place; the order's line, tapped,
     *  dragged away from the last price and placed with a lot more, changes that same order, which stays working; 撤单 cancels it */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun onTheKlineAPlacedLineMovedAndPlacedAgainChangesThatOrderAndItsCancelCancelsIt() {
        val detail = openCu2502(opened)
        // Page index 2 of the detail pager holds the single FuturesKlineFragment used below.
        detail.bindingView.viewPager.currentItem = 2
        val kline = detail.supportFragmentManager.fragments.filterIsInstance<FuturesKlineFragment>().single()
        val config = kline.bindView.chartView.mKChartConfig
        val stock = kline.bindView.chartView.mStockChart
        assertTrue(idleUntil { stock.height > 0 && kline.bindView.chartView.mChartConfig.entities.isNotEmpty() })
        val draw = { stock.draw(Canvas(Bitmap.createBitmap(stock.width, stock.height, Bitmap.Config.ARGB_8888))) }
        draw()
        detail.bindingView.menuItem2.performClick() // 画线委托
        assertTrue(idleUntil { config.orderEntity != null }) // a line to place, with no 清除
        val panel = popup()
        val price = config.orderEntity!!.price
        click(panel, R.id.N1, R.id.J8)
        typeOnDrawPanel(panel, "37")
        click(panel, R.id.X)
        assertTrue(idleUntil { book.conditions.size == 1 })
        val order = book.conditions.single()
        assertEquals(price, order.fields["triggerPrice"].asDouble, 1e-9)
        assertEquals(37.0, order.fields["volume"].asDouble, 1e-9)

        val line = { config.orderEntities?.firstOrNull { it.tag == "3003" && it.id == order.id } }
        assertTrue(idleUntil { draw(); config.orderEntity == null && line() != null })
        // away from the last price, so the moved order does not trigger: up when it waits for a rise
        val away = if (order.fields["triggerCondition"].asDouble == 1.0) -50f else 50f
        tapAndDrag(stock, { line()!!.y }, { config.orderEntity!!.y }, away, draw)
        val moved = config.orderEntity!!.price
        assertTrue(moved != price)
        // The volume goes from 37 to 38, which is checked after the price has moved.
        click(panel, R.id.d, R.id.X) // a lot more, 下单
        assertTrue(idleUntil { order.fields["triggerPrice"].asDouble == moved })
        assertEquals(38.0, order.fields["volume"].asDouble, 1e-9)
        // The same condition object is still the only one in the book, and it is still waiting
        // with state 0.
        assertEquals(listOf(order), book.conditions.toList())
        assertEquals(0, order.state)

        assertTrue(idleUntil { draw(); config.orderEntity == null && line()?.price == moved })
        // Tapping the redrawn line at its y position selects the order again before the cancel key
        // is pressed.
        tapLine(stock, line()!!.y)
        click(panel, R.id.E) // 撤单
        assertTrue(idleUntil { order.state == 2 })
    }
}
