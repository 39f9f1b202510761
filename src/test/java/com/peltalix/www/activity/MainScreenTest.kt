/*
 * Exercises the main screen that SplashActivity opens, optionally after LoginActivity, against a
 * StandInServer. It covers quote subscriptions that follow the ViewPager tab and survive a dropped
 * socket, the connection-lost banner, the per-account settlement statement and the risk popup.
 * openMain runs splash to obtain the intent the flow starts, then builds MainActivity from it.
 * Every controller goes into opened so tearDown can take it through pause, stop and destroy. The
 * quote and trade socket clients are app-wide singletons, so tearDown closes them twice with
 * sleeps after the server is gone, then runs the looper. idleUntil moves the looper clock in 100
 * ms steps, so reconnect delays and timers fire while real background threads get time to answer.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.getRiskSetting
import com.peltalix.www.app.isFingerprintLogin
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.peltalix.www.fragment.MarketQuoteFragment
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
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
import stub.server.Seed
import stub.server.StandInServer
import stub.server.money

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * This is a var because two tests replace it, one with a server on another clock and one with
     * a restarted server; tearDown shuts whichever is current.
     */
    private var server = StandInServer().start()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // the event bus is app-wide too: screens left open would still take the next test's events
        opened.forEach { it.pause().stop().destroy() }
        // the sockets are app-wide: close them once the server is gone, and again after a late failure of a
        // closing socket could have queued one more reconnect (the looper is not run in between)
        server.shutdown()
        repeat(2) {
            Thread.sleep(300)
            FuturesWebSocketClient.instance.close()
            TradeWebSocketClient.instance.close()
        }
        // deliver what the sockets posted for the main thread: the event bus waits on its queued delivery,
        // and the looper is cleared for the next test
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** runs the main looper (its clock too) until [done] holds, at most [millis] */
    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        // The deadline uses the wall clock, not the looper clock. Each round takes at least 20 ms
        // of real time, so the default 20 s allows at most 1000 rounds, up to about 100 s of
        // looper time.
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        // Returns false instead of throwing: callers wrap it in assertTrue, or in assertFalse to
        // check that something does not happen within the window.
        return false
    }

    /** the splash against the stand-in, then the main screen it opens; [account] logs in first as the login screen does */
    private fun openMain(account: Pair<String, String>? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, splash(account)).setup().also { opened += it }.get()

    /** the splash against the stand-in, then the login screen for [account]; the intent of the main screen they open */
    private fun splash(account: Pair<String, String>? = null): Intent? {
        // The boot URL is set and the contract cache cleared, so the splash loads contracts from
        // this server rather than keeping earlier ones.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        opened += Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity consumes from the application's queue; the first intent taken is the
        // screen the splash starts.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        // With an account, the splash's intent is replaced by the one the login screen starts.
        account?.let { (name, password) ->
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { opened += it }.get()
            // the captcha shown: the screen holds its image id
            assertTrue(idleUntil { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null })
            login.requireViewById<EditText>(R.id.s2).setText(name)
            login.requireViewById<EditText>(R.id.t2).setText(password)
            login.requireViewById<EditText>(R.id.l3).setText(server.sessions.captchaCode(server.sessions.lastImageId!!))
            login.requireViewById<View>(R.id.login).performClick()
            // Peeks while waiting, then consumes, so later polls of the queue do not see this
            // intent again.
            assertTrue(idleUntil { shadowOf(login).peekNextStartedActivity() != null })
            next = shadowOf(login).nextStartedActivity
        }
        return next
    }

    /** the risk-degree popup (DefaultPopWindow: its message in u1) if it is the last one shown */
    private fun riskPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        ?.takeIf { it.contentView.findViewById<View>(R.id.u1) != null }

    /** the last price shown in row [row] of quote page [page] */
    private fun price(main: MainActivity, page: Int, row: Int): String? {
        // Returns null until the fragment tagged f plus the page index exists; row holders are
        // null until the list has laid them out.
        val page = main.supportFragmentManager.findFragmentByTag("f$page") as? MarketQuoteFragment ?: return null
        return page.bindView.bottomRecyclerView.findViewHolderForAdapterPosition(row)
            ?.itemView?.findViewById<TextView>(R.id.a4)?.text?.toString()
    }

    @Test
    fun quoteRowsMoveWithTheClockAndTheSubscriptionFollowsTheTabThroughAReconnect() {
        val main = openMain()
        // a drawer entry opens its screen
        main.bindingView.menuItem6.performClick()
        // Drawer entry menuItem6 must start ChangePasswordActivity.
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the fingerprint login switch: off (grey) until tapped, then on (blue)
        val fingerprint = main.requireViewById<TextView>(R.id.menu_fingerprint)
        assertFalse(isFingerprintLogin)
        fingerprint.performClick()
        assertTrue(isFingerprintLogin)
        // Once tapped, the switch text takes the text_enabled colour.
        assertEquals(main.getColor(R.color.text_enabled), fingerprint.currentTextColor)
        main.bindingView.viewPager.currentItem = 1
        val mainCodes = ContractCache.mainContracts.map { it.contractCode }.toSet()
        // The subscription must equal the main contracts' codes exactly, and row 0 must show
        // something other than "--".
        assertTrue(idleUntil { server.quotes.subscribed == mainCodes && price(main, 1, 0) != "--" })
        val first = price(main, 1, 0)
        // Each round advances the server by one step until row 0's price changes.
        assertTrue(idleUntil { server.advance(1); price(main, 1, 0) != first })

        main.bindingView.viewPager.currentItem = 3
        val exchange = ContractCache.allExchanges!![0].exchangeCode!!
        val exchangeCodes = ContractCache.allContractsByExchange!![exchange]!!.map { it.contractCode }.toSet()
        // Equality with the first exchange's codes also shows that page 1's subscription was
        // dropped.
        assertTrue(idleUntil { server.quotes.subscribed == exchangeCodes })

        // the quote socket dropped and restored: the page on screen is subscribed again, and every row of it moves
        server.quotes.closeAll()
        // A longer 60 s budget leaves room for the client to reconnect after closeAll.
        assertTrue(idleUntil(60_000) { server.quotes.subscribed == exchangeCodes })
        // Snapshots every row's price on page 3 with its index; each row must then change at least
        // once.
        val rows = ContractCache.allContractsByExchange!![exchange]!!.indices.map { it to price(main, 3, it) }
        assertTrue(idleUntil { server.advance(1); rows.all { (row, shown) -> price(main, 3, row) != shown } })
    }

    @Test
    fun connectionLostBannerShowsWhileTheQuoteSocketIsDown() {
        val main = openMain()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The banner is taken as the last child of the content frame and is hidden while the quote
        // socket is connected.
        val banner = content.getChildAt(content.childCount - 1)
        assertTrue(idleUntil { FuturesWebSocketClient.instance.connected.get() })
        assertEquals(View.GONE, banner.visibility)

        server.shutdown()
        assertTrue(idleUntil { banner.visibility == View.VISIBLE })
        server = StandInServer().start()
        // Only the quote socket URL moves to the new server, and the banner must hide once the
        // client reconnects there.
        setBaseQuoteWsUrl(server.wsUrl)
        assertTrue(idleUntil { banner.visibility == View.GONE })
    }

    @Test
    fun lastTradingDaysStatementOpensWithTheStandInsFiguresAndIsConfirmedPerAccount() {
        // the stand-in's clock on the last weekday before today, when the account traded
        val day = LocalDate.now().minusDays(1).let { if (it.dayOfWeek.value > 5) it.minusDays(it.dayOfWeek.value - 5L) else it }
        server.shutdown()
        // The server's clock starts at 10:00 Asia/Shanghai on that day.
        server = StandInServer(startMillis = day.atTime(10, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()).start()
        val next = { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // two accounts traded that day on this device, and each confirms its own statement
        val accounts = Seed.accounts.filter { it.loginName == "demo01" || it.loginName == "trader02" }
        for (account in accounts) {
            // The login intent is kept, but MainActivity is built only after the order has filled.
            val toMain = splash(account.loginName to account.password)
            // The socket is restarted after each login; the reason is given inline.
            TradeWebSocketClient.instance.close() // the socket carries the session's token
            TradeWebSocketClient.instance.start()
            assertTrue(idleUntil { TradeWebSocketClient.instance.connected.get() })
            TradeWebSocketClient.instance.sendMessage("1001", order(), "s1")
            val book = server.desk.book(account)
            // Waits until this account's book at the server's desk holds a fill.
            assertTrue(idleUntil { book.fills.isNotEmpty() })

            opened += Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
            var statementIntent: Intent? = null
            // Opening the main screen must start ConfirmSettlementStatementActivity for that day.
            assertTrue(idleUntil { next()?.also { statementIntent = it } != null })
            assertEquals(ConfirmSettlementStatementActivity::class.java.name, statementIntent!!.component!!.className)
            val statement = Robolectric.buildActivity(ConfirmSettlementStatementActivity::class.java, statementIntent).setup().also { opened += it }.get()
            val view = statement.bindingView
            assertTrue(idleUntil { view.tvSxf.text.isNotEmpty() })
            // Expects the fee of the one fill, the previous balance equal to the account's
            // deposit, and a record count of T1 followed by ":1".
            assertEquals(money(book.fills[0].fee), view.tvSxf.text.toString())
            assertEquals(money(account.deposit), view.tvYdBalance.text.toString())
            assertEquals(statement.getString(R.string.T1) + ":1", view.tvDealRecordCount.text.toString())
            view.tvConfirm.performClick()
            assertTrue(statement.isFinishing)
        }
        // confirmed: each account logging in again that day opens no statement
        for (account in accounts) {
            opened += Robolectric.buildActivity(MainActivity::class.java, splash(account.loginName to account.password)).setup()
            // The 3 s window must pass with no screen started for either account.
            assertFalse(idleUntil(3_000) { next() != null })
        }
    }

    /** a market order buying one lot of cu2502 */
    private fun order() = JSONObject().apply {
        this["contractId"] = "cu2502"
        this["direction"] = "B"
        this["openOffset"] = 0
        this["priceType"] = "M"
        this["volume"] = "1"
    }

    @Test
    fun riskPopupShowsAboveTheThresholdOnceADay() {
        val setting = Robolectric.buildActivity(RiskNoticeSetting::class.java).setup()
        // The threshold is read only after the setting screen has been paused, stopped and
        // destroyed; it must come back as 5.
        setting.get().bindingView.progressBar.progress = 5
        setting.pause().stop().destroy()
        assertEquals(5, getRiskSetting())
        openMain("demo01" to "Demo@1234")
        // on opening the account holds nothing: risk 0, no popup
        assertTrue(idleUntil { TradeWebSocketClient.instance.connected.get() })
        assertFalse(idleUntil(2_000) { riskPopup() != null })

        TradeWebSocketClient.instance.sendMessage("1001", order(), "s1")
        // After the buy, the server is advanced step by step until the popup shows, and its
        // message must name the 5% threshold.
        assertTrue(idleUntil { server.advance(1); riskPopup()?.isShowing == true })
        val popup = riskPopup()!!
        assertTrue(popup.contentView.findViewById<TextView>(R.id.u1).text.contains("5%"))
        // q0 dismisses the popup.
        popup.contentView.findViewById<View>(R.id.q0).performClick()
        assertTrue(idleUntil { !popup.isShowing })

        // later pushes of the same day, still above the threshold
        server.advance(3)
        // Three more steps of pushes on the same day must leave the last popup hidden for 2 s.
        assertFalse(idleUntil(2_000) { riskPopup()!!.isShowing })
    }
}
