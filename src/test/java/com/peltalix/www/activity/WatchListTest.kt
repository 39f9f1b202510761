/*
 * Drives the watch-list flows end to end under Robolectric against a StandInServer started for
 * each test instance. openMain points the API at that server and clears ContractCache. When asked,
 * it logs in straight through the captcha and login calls. It then runs the splash and opens
 * MainActivity with the intent the splash started. Each test acts on one screen (search, the quote
 * list's long-press popup, the manager grid, the detail star or the column setting) and polls with
 * idleUntil until the main screen's page 0 or ContractCache shows the expected contracts. Every
 * screen opened through open is recorded in opened, so tearDown can destroy it, close both socket
 * singletons, shut the server and drain the looper.
 */
package com.peltalix.www.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.peltalix.www.R
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getQuotaHeaderGain
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.fragment.MarketQuoteFragment
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.utils.ApiConfig
import com.peltalix.www.webSocket.FuturesWebSocketClient
import com.peltalix.www.webSocket.TradeWebSocketClient
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
class WatchListTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; tearDown shuts
     * it down.
     */
    private val server = StandInServer().start()
    /**
     * Controllers of the screens opened through open, in opening order; tearDown pauses, stops and
     * destroys each of them.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // a screen left open stays on the event bus into the next test
        opened.forEach { it.pause().stop().destroy() }
        // The socket clients are process-wide singletons that outlive the test instance, so they
        // are closed here, before the server they talk to goes away.
        FuturesWebSocketClient.instance.close()
        TradeWebSocketClient.instance.close()
        server.shutdown()
        // EventBus hands events to the main thread by one looper message at a time: one dropped with
        // the looper at the end of a test (a closing socket's last word) would hold back every later one
        idleUntil(1_000) { false }
    }

    /**
     * Each round advances the main looper's clock by 100 ms, then checks done, then sleeps 20 ms
     * of real time so background socket and HTTP threads can move. It returns true on the first
     * round where done holds, and false once millis of wall-clock time have passed. Callers wrap
     * it in assertTrue, so a timeout fails the test instead of hanging it.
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
     * setup takes the screen through create, start and resume to visible, with the given intent;
     * the controller is recorded so tearDown can destroy it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** splash against the stand-in, then the main screen; logged in as demo01 when [login] */
    private fun openMain(login: Boolean = false): MainActivity {
        // The API base must point at the server before the splash runs, and the contract cache is
        // shared state that must be emptied so no earlier test's contracts carry over.
        ApiConfig.setBaseApiUrl(server.bootUrl)
        ContractCache.clearCache()
        // Login skips the login screen. It fetches a captcha image id, asks the server's session
        // store for that id's code, and posts the demo account's credentials with it. The returned
        // user goes into UserSettings before the splash runs, so the main screen starts logged in.
        if (login) runBlocking {
            val api = ApiServiceFactory.createApiService(RuntimeEnvironment.getApplication(), 1)
            val imageId = api.getCaptchaImage().data!!.imageId
            val params = JSONObject()
            params["loginName"] = "demo01"
            params["password"] = "Demo@1234"
            params["loginSource"] = "APP"
            params["imageId"] = imageId
            params["imageCode"] = server.sessions.captchaCode(imageId)
            UserSettings.user = api.login(params).data
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // starting an undeclared screen throws, as on a device
        // The splash controller is not kept; only the intent the splash starts is used.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity hands each started intent out once, so the intent is captured into
        // next on the same poll in which it first appears.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        // MainActivity is built from the splash's own intent, so it opens with whatever the splash
        // handed on.
        return open(MainActivity::class.java, next)
    }

    /**
     * Looks a pager page up by the tag "f" plus its index; the result is null while that page has
     * not been created or is not a MarketQuoteFragment.
     */
    private fun page(main: MainActivity, index: Int) = main.supportFragmentManager.findFragmentByTag("f$index") as? MarketQuoteFragment

    /** the contracts the Optional tab (page 0) lists */
    private fun optionalTab(main: MainActivity): List<String?>? =
        (page(main, 0)?.bindView?.bottomRecyclerView?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as ExchangeBean).contractCode }

    /** a finger's tap on the middle of [view], through its window as a touch comes */
    private fun tap(view: View) {
        // getLocationInWindow gives the top-left corner, and half the view's size is added to it
        // to hit the centre. Sending the events to the root view makes the hierarchy route them by
        // position, as a real touch would.
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one timestamp, so the pair reads as an instant tap rather than a
            // press held down.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /**
     * Every adapter item is cast to ExchangeBean, so a list holding any other type throws here.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { it as ExchangeBean }

    private fun row(list: RecyclerView, position: Int): View {
        // Waits until that position is laid out and bound. If it never is (for example a position
        // of -1 from a failed indexOfFirst), the !! below throws after the timeout.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun addingFromSearchShowsInTheOptionalTabAndRemovingTakesItOut() {
        val main = openMain(login = true)
        // A fresh login is expected to load an empty list first, so the equality checks that
        // follow count only this test's adds.
        assertTrue(idleUntil { optionalTab(main) == emptyList<String>() })
        val search = open(SearchActivity::class.java)
        // Typing the code filters the search list, and row 0 is then taken to be that contract.
        search.bindingView.searchInput.setText("cu2503")

        // The same view Q in row 0 is clicked twice. The first click is expected to add the
        // contract and the second to remove it. Both results are read from the main screen's page
        // 0, another live screen.
        row(search.bindingView.recyclerView, 0).findViewById<View>(R.id.Q).performClick()
        assertTrue(idleUntil { optionalTab(main) == listOf("cu2503") })
        row(search.bindingView.recyclerView, 0).findViewById<View>(R.id.Q).performClick()
        assertTrue(idleUntil { optionalTab(main) == emptyList<String>() })
    }

    @Test
    fun theQuoteListLongPressAdds() {
        val main = openMain(login = true)
        // Page 1 must list at least one row; its first row's contract is the one the popup adds.
        main.bindingView.viewPager.currentItem = 1
        assertTrue(idleUntil { page(main, 1)?.bindView?.bottomRecyclerView?.adapter?.itemCount ?: 0 > 0 })
        val code = rows(page(main, 1)!!.bindView.bottomRecyclerView)[0].contractCode
        val row = row(page(main, 1)!!.bindView.bottomRecyclerView, 0)
        row.performLongClick()
        // the popup shows right under the row, and a tap on its entry's label adds
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val label = popup.findViewById<View>(R.id.o8)
        assertTrue(idleUntil(2_000) { label.height > 0 })
        // Maps the row and the popup's view e to their screen y; the popup's top must sit exactly
        // at the row's bottom edge.
        val (rowAt, popupAt) = listOf(row, popup.findViewById(R.id.e)).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertEquals(rowAt + row.height, popupAt)
        // tap is used instead of performClick, so the event has to land on the label by position;
        // the height wait above makes sure the label is laid out first.
        tap(label)
        // The add is checked first in ContractCache, and then in page 0's list after the pager
        // switches to it.
        assertTrue(idleUntil { ContractCache.optionalContracts?.map { it.contractCode } == listOf(code) })
        main.bindingView.viewPager.currentItem = 0
        assertTrue(idleUntil { optionalTab(main) == listOf(code) })

        // the same contract's main connection is a favourite of its own, listed as a main-connection row
        main.bindingView.viewPager.currentItem = 2
        // Page 2 must be populated before its first row is read.
        assertTrue(idleUntil { page(main, 2)?.bindView?.bottomRecyclerView?.adapter?.itemCount ?: 0 > 0 })
        // Page 2's first row carries the same contract code, which is what makes its favourite a
        // second entry for that code.
        assertEquals(code, rows(page(main, 2)!!.bindView.bottomRecyclerView)[0].contractCode)
        row(page(main, 2)!!.bindView.bottomRecyclerView, 0).performLongClick()
        // This time the popup's view e is clicked directly rather than tapped by position.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.e).performClick()
        main.bindingView.viewPager.currentItem = 0
        // Both rows share the code, so they are told apart by isMainConnection. The first add (0)
        // comes before the main-connection add (1).
        assertTrue(idleUntil { rows(page(main, 0)!!.bindView.bottomRecyclerView).map { it.contractCode to it.isMainConnection } == listOf(code to 0, code to 1) })
    }

    @Test
    fun theManagerGridAddsAndRemoves() {
        val main = openMain(login = true)
        val manager = open(OptionalContractManagerActivity::class.java)
        // The first group in the manager's content layout is clicked before its grid is read.
        val group = manager.bindingView.contentLayout.getChildAt(0)
        group.performClick()
        val grid = group.findViewById<RecyclerView>(R.id.rv_contract)
        // Picks the plain au2504 entry (isMainConnection 0); indexOfFirst gives -1 when there is
        // none, and row then fails after its wait.
        val at = rows(grid).indexOfFirst { it.contractCode == "au2504" && it.isMainConnection == 0 }

        // The same grid cell is clicked twice, for the add and then the remove, and each result is
        // awaited on page 0.
        row(grid, at).performClick()
        assertTrue(idleUntil { optionalTab(main) == listOf("au2504") })
        row(grid, at).performClick()
        assertTrue(idleUntil { optionalTab(main) == emptyList<String>() })
    }

    @Test
    fun theDetailStarOpenedFromTheMainTabShowsAndRemovesAContractAddedElsewhere() {
        val main = openMain(login = true)
        val manager = open(OptionalContractManagerActivity::class.java)
        manager.bindingView.contentLayout.getChildAt(0).performClick()
        val grid = manager.bindingView.contentLayout.getChildAt(0).findViewById<RecyclerView>(R.id.rv_contract)
        // The add happens on the manager screen, so the detail page opened below can learn of it
        // only from shared state.
        row(grid, rows(grid).indexOfFirst { it.contractCode == "au2504" && it.isMainConnection == 0 }).performClick()
        assertTrue(idleUntil { optionalTab(main) == listOf("au2504") })

        // the 主力 tab's row, listed before the add
        main.bindingView.viewPager.currentItem = 1
        val list = page(main, 1)!!.bindView.bottomRecyclerView
        // Clicking the au2504 row starts the detail screen; its intent is taken from the
        // started-activity queue.
        row(list, rows(list).indexOfFirst { it.contractCode == "au2504" }).performClick()
        val detail = open(FuturesDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // On opening, the detail's image1 background must have been created from drawable L1.
        assertEquals(R.drawable.L1, shadowOf(detail.bindingView.image1.background).createdFromResId)
        detail.bindingView.image1.performClick()
        // Clicking image1 must leave ContractCache's optional list empty, which undoes an add made
        // on another screen.
        assertTrue(idleUntil { ContractCache.optionalContracts?.map { it.contractCode } == emptyList<String>() })
    }

    @Test
    fun pinyinInitialsFindByChineseNameAndTheFiltersNarrow() {
        // No login is needed here; the search works from the contracts loaded by the splash.
        openMain()
        // With extra type 2, the search works as a contract picker.
        val search = open(SearchActivity::class.java, Intent().putExtra("type", 2))
        val list = search.bindingView.recyclerView
        // The initials "ht" must match exactly two names, in this order.
        search.bindingView.searchInput.setText("ht")
        assertEquals(listOf("沪铜2502", "沪铜2503"), rows(list).map { it.contractName })

        // The main filter narrows the list to one row, and the option filter on top of it leaves
        // none.
        search.bindingView.mainFilterButton.performClick()
        assertEquals(listOf("沪铜2502"), rows(list).map { it.contractName })
        search.bindingView.optionFilterButton.performClick()
        assertEquals(emptyList<String>(), rows(list).map { it.contractName })

        // a contract picker (type 2) gets the contract back with result 333
        search.bindingView.optionFilterButton.performClick()
        // The second option-filter click brings rows back, with the main filter still on, so row 0
        // is cu2502. The picker then finishes with result 333 and the bean under "bean".
        row(list, 0).performClick()
        assertEquals(333, shadowOf(search).resultCode)
        assertEquals("cu2502", (shadowOf(search).resultIntent.getSerializableExtra("bean") as ExchangeBean).contractCode)
    }

    @Test
    fun theChosenColumnShowsInTheQuoteListAndTheLastOneStays() {
        // the list shows the second of two columns (涨跌) before the selection shrinks to one
        val main = openMain()
        // At first, page 0's column title shows the second of the two selected columns.
        assertTrue(idleUntil { page(main, 0)?.bindView?.titleView?.text?.toString() == "涨跌" })
        // The setting screen is built directly rather than through open, so it is destroyed by
        // hand below.
        val setting = Robolectric.buildActivity(QuoteLoopUpSettingActivity::class.java).setup()
        val gain = setting.get().bindingView.recyclerPrimary
        // 涨幅 涨跌 成交量 持仓量: turn 成交量 on, the other two off, then try 成交量 off as the last one
        for (position in listOf(2, 0, 1, 2)) row(gain, position).performClick()
        assertEquals(listOf("成交量"), getQuotaHeaderGain()!!.filter { it.select }.map { it.name })
        setting.pause().stop().destroy()

        // Once the setting screen is gone, page 0's title must switch to the one remaining column.
        assertTrue(idleUntil { page(main, 0)?.bindView?.titleView?.text?.toString() == "成交量" })
    }
}
