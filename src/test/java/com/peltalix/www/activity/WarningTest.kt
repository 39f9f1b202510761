/*
 * Drives the price-warning feature end to end against a StandInServer. loginToMain goes through
 * splash and login to the main screen's quote page and waits for a cu2502 quote. The tests then
 * create warnings through AddWarningActivity and its keypad popup, and advance the server's quotes
 * until the warnings fire. Finally they check the warning lists, the K-line line, the popup and
 * WarningCache. tearDown takes down every controller in opened, clears this user's warnings, stops
 * the server and gives the app-wide socket clients up to 3 s to notice before closing them. next()
 * consumes the application's queue of started activities, so each start is seen only once.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.peltalix.www.R
import com.peltalix.www.keypadDigits
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.utils.ApiConfig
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
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WarningTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            // The looper clock moves 100 ms each round, so delayed work such as reconnects runs
            // while background threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Builds the activity, runs setup, and records the controller for tearDown.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent?) =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }

    /** the list ConditionRv shows (its one recycler with an adapter) */
    private fun list(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter != null -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) }
        else -> null
    }
    /**
     * Gives 0 when no list with an adapter is found, so the polls simply keep waiting.
     */
    private fun rows(v: View) = list(v)?.adapter?.itemCount ?: 0

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        // This user's warnings are cleared only after the screens are destroyed, so the next test
        // starts with none.
        WarningCache.findWarnings(UserSettings.userId).clear()
        server.shutdown()
        // The wait's result is ignored: after at most 3 s both clients are closed either way.
        idleUntil(3_000) { !FuturesWebSocketClient.instance.connected.get() && !TradeWebSocketClient.instance.connected.get() }
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
    }

    /** from the launcher: splash, login, the main screen on its quote list (the main contracts' quotes come in) */
    private fun loginToMain(): ActivityController<MainActivity> {
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        open(SplashActivity::class.java, null)
        // The splash's start is consumed, and the login screen is built directly rather than from
        // that intent.
        assertTrue(idleUntil { next() != null })
        val login = open(LoginActivity::class.java, null).get()
        // the captcha shown: the screen holds its image id
        assertTrue(idleUntil { login.requireViewById<View>(R.id.iv_captcha).getTag(GlideR.id.glide_custom_view_target_tag) != null })
        login.requireViewById<EditText>(R.id.s2).setText("demo01")
        login.requireViewById<EditText>(R.id.t2).setText("Demo@1234")
        // The captcha is solved from the server's session store, using the image id of the last
        // served image.
        login.requireViewById<EditText>(R.id.l3).setText(server.sessions.captchaCode(server.sessions.lastImageId!!))
        login.requireViewById<View>(R.id.login).performClick()
        var main: Intent? = null
        // Any earlier starts are consumed while waiting for the one that names MainActivity.
        assertTrue(idleUntil { next()?.also { main = it }?.component?.className == MainActivity::class.java.name })
        val mainCtrl = open(MainActivity::class.java, main)
        // Page 1 subscribes the main contracts, and a cached cu2502 quote marks the screen as
        // ready.
        mainCtrl.get().bindingView.viewPager.currentItem = 1
        assertTrue(idleUntil { MarketDataCache.getMarketData("cu2502") != null })
        return mainCtrl
    }

    /** B12: a new warning for cu2502 from the list; an up price below the last is refused, above it saved; the quote crosses it */
    @Test
    fun aWarningAboveTheLastIsSavedAndFiresWhenTheQuoteCrossesIt() {
        val home = loginToMain().get()

        // the list from the main screen's drawer
        home.bindingView.image1.performClick()
        home.requireViewById<View>(R.id.menu_warning).performClick()
        val toList = next()!!
        assertEquals(WarningListActivity::class.java.name, toList.component!!.className)
        val listCtrl = open(WarningListActivity::class.java, toList)
        // d on the list opens the form; the list is paused as it would be underneath it.
        listCtrl.get().requireViewById<View>(R.id.d).performClick()
        listCtrl.pause()
        val form = open(AddWarningActivity::class.java, next()).get()
        // M6 starts the contract search; its intent is kept as pick so the result can be handed
        // back.
        form.bindingView.root.findViewById<View>(R.id.M6).performClick()
        val pick = next()!!
        val search = open(SearchActivity::class.java, pick).get()
        search.bindingView.searchInput.setText("cu2502")
        val list = search.bindingView.recyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The search result is delivered by hand, with the search screen's result code and intent,
        // to the form that asked for it.
        shadowOf(form).receiveResult(pick, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("沪铜2502", form.bindingView.titleView2.text.toString())

        val last = form.lastPrice
        form.bindingView.upPriceLayout.performClick()
        val pad = shadowOf(app).latestPopupWindow.contentView
        // The up price field opens showing the last price as a whole number.
        assertEquals(last.toLong().toString(), form.bindingView.upPriceView.text.toString()) // cu's price has no decimals
        pad.findViewById<View>(R.id.y7).performClick() // one tick down
        form.bindingView.activeView.performClick()
        // After one step down with y7, saving is refused: the toast's custom view (its text in Y7)
        // carries string h9, and nothing is stored.
        assertEquals(form.getString(R.string.h9), (ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.Y7)).text.toString())
        assertTrue(WarningCache.findWarnings(UserSettings.userId).isEmpty())
        repeat(form.bindingView.upPriceView.text.length) { pad.findViewById<View>(R.id.d7).performClick() } // 删除 clears it
        (last + 10).toLong().toString().forEach { pad.findViewById<View>(keypadDigits[it - '0']).performClick() } // a tick above, typed
        form.bindingView.activeView.performClick()
        val warning = WarningCache.findWarnings(UserSettings.userId).single()
        // Exactly one warning is stored, its up price equal to last + 10 within 1e-9, and the form
        // finishes.
        assertEquals(last + 10, warning.warningUpPrice, 1e-9)
        assertTrue(form.isFinishing)
        listCtrl.resume()
        // Resuming the list makes it show the new warning as its one row.
        assertTrue(idleUntil { rows(listCtrl.get().bindingView.conditionList) == 1 })
        // the contract's K-line page draws the warning line
        val contract = ContractCache.mainContracts.first { it.contractCode == "cu2502" }
        // The contract is passed as a Parcelable under "bean".
        val detail = open(FuturesDetailActivity::class.java, Intent(app, FuturesDetailActivity::class.java).putExtra("bean", contract as Parcelable)).get()
        val kline = detail.supportFragmentManager.fragments.filterIsInstance<FuturesKlineFragment>().single()
        // Re-evaluated on every poll: the prices of the chart's order entities tagged "Warning".
        val lines = { kline.bindView.chartView.mKChartConfig.orderEntities.orEmpty().filter { it.tag == "Warning" }.map { it.price } }
        assertTrue(idleUntil { lines() == listOf(warning.warningUpPrice) })

        // Advancing the quotes crosses the price and sets state 1. The warning then leaves the
        // list and its chart line is removed.
        assertTrue(idleUntil { server.advance(1); warning.state == 1 })
        assertTrue(idleUntil { rows(listCtrl.get().bindingView.conditionList) == 0 && lines().isEmpty() })
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup's valueText includes the warning's trigger reason.
        assertTrue(popup.contentView.findViewById<TextView>(R.id.valueText).text.contains(warning.triggerReason!!))
        val triggered = open(WarningNoListActivity::class.java, null).get()
        assertTrue(idleUntil { rows(triggered.bindingView.conditionList) == 1 })
        val rv = list(triggered.bindingView.conditionList)!!
        assertTrue(idleUntil { rv.findViewHolderForAdapterPosition(0) != null })
        // K1 on the triggered row removes the row, and the warning disappears from WarningCache
        // too.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.K1).performClick()
        assertTrue(idleUntil { rows(triggered.bindingView.conditionList) == 0 })
        assertTrue(WarningCache.findWarnings(UserSettings.userId).isEmpty())
    }

    /**
     * B12: with the main screen left, a gain warning on m2505 and a price warning on au2504, each set on its
     * contract's form (type 2, as the detail page opens it), 0.01 % and a tick either side; a form left unsaved
     * drops its contract (cu2502), the warned ones stay subscribed and fire while the warning list is open
     */
    @Test
    fun warningsOnContractsNotOnScreenFireOnceTheirConditionHolds() {
        // With the main screen paused, the server must see no subscriptions at all.
        loginToMain().pause()
        assertTrue(idleUntil { server.quotes.subscribed.isEmpty() })
        // Opens a type 2 form with the contract passed as Serializable. Each pair clicks a field,
        // then a key on the keypad popup that the field opens.
        fun form(code: String, vararg keys: Pair<Int, Int>): ActivityController<AddWarningActivity> {
            val contract = ContractCache.mainContracts.first { it.contractCode == code }
            val ctrl = open(AddWarningActivity::class.java, Intent(app, AddWarningActivity::class.java)
                .putExtra("type", 2).putExtra("bean", contract as java.io.Serializable))
            for ((field, key) in keys) {
                ctrl.get().requireViewById<View>(field).performClick() // the field, its start value filled in
                shadowOf(app).latestPopupWindow.contentView.findViewById<View>(key).performClick()
            }
            return ctrl
        }
        val gain = form("m2505", R.id.n9 to R.id.d, R.id.q9 to R.id.y7) // up gain +0.01, down gain -0.01
        // u1 saves the form, while q0 on the cu2502 form leaves without saving.
        gain.get().requireViewById<View>(R.id.u1).performClick()
        gain.pause()
        val price = form("au2504", R.id.r3 to R.id.d, R.id.u3 to R.id.y7) // up price +1 tick, down price -1 tick
        price.get().requireViewById<View>(R.id.u1).performClick()
        price.pause()
        val left = form("cu2502")
        left.get().requireViewById<View>(R.id.q0).performClick()
        left.pause()
        val warnings = WarningCache.findWarnings(UserSettings.userId)
        // Only the two saved warnings exist, in the order they were saved.
        assertEquals(listOf("m2505", "au2504"), warnings.map { it.contractCode })
        // The subscription is exactly the two warned contracts, so the unsaved cu2502 is not in
        // it.
        assertTrue(idleUntil { server.quotes.subscribed == setOf("m2505", "au2504") })

        val list = open(WarningListActivity::class.java, null).get()
        // Both warnings must reach state 1 while only the warning list is open.
        assertTrue(idleUntil { server.advance(1); warnings.all { it.state == 1 } })
        assertTrue(idleUntil { rows(list.bindingView.conditionList) == 0 })
        val gainReasons = listOf(R.string.warning_up_gain, R.string.warning_down_gain).map { list.getString(it) }
        // warnings[0] is the m2505 gain warning, and its reason must contain the up-gain or the
        // down-gain text.
        assertTrue(gainReasons.any { warnings[0].triggerReason!!.contains(it) })
        val text = shadowOf(app).latestPopupWindow.also { assertTrue(it.isShowing) }.contentView.findViewById<TextView>(R.id.valueText).text
        // The popup's text names each fired warning.
        assertTrue(warnings.all { text.contains(it.name!!) })
        val triggered = open(WarningNoListActivity::class.java, null).get()
        // Both fired warnings appear as rows in the triggered list.
        assertTrue(idleUntil { rows(triggered.bindingView.conditionList) == 2 })
    }
}
