/*
 * Drives four account screens against the test server that AcctTest sets up: binding a bank card,
 * the rate list, the operation log and the bundled web page. Each test signs in through the login
 * screen where the screen needs a session, then builds its activity with Robolectric. It checks
 * what the screen shows, or what the server now holds.
 */
package com.peltalix.www.acct

import com.peltalix.www.toast
import android.widget.EditText
import com.peltalix.www.R
import com.peltalix.www.activity.BindBankActivity
import com.peltalix.www.activity.RateActivity
import com.peltalix.www.activity.TradeLogActivity
import com.peltalix.www.adapter.TradeLogDetailAdapter
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Seed

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AcctTest() {

    @Test
    fun bindBankRefusesAnEmptyFieldAndBindsAFullForm() {
        signIn("trader02", "Trade@5678")
        val screen = Robolectric.buildActivity(BindBankActivity::class.java).setup().get()
        fun field(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
        field(R.id.p, "6222020200112233445")
        field(R.id.b, "工商银行")
        field(R.id.Q0, "北京")
        // Only three of the five fields are filled, so the click is refused with the R.string.D6
        // toast.
        screen.findViewById<android.view.View>(R.id.I6).performClick()
        assertEquals(app.getString(R.string.D6), toast())
        field(R.id.z, "北京")
        field(R.id.r, "西单支行")
        screen.findViewById<android.view.View>(R.id.I6).performClick()
        // The screen finishes only after the bind goes through, so finishing marks the request as
        // done.
        waitFor("the card bound") { screen.isFinishing }
        val profile = server.accounts.profile(Seed.accounts.first { it.loginName == "trader02" })
        assertEquals("6222020200112233445", profile.bankCard)
        // The stored branch joins the three place texts with no separator: 北京 + 北京 + 西单支行.
        assertEquals("北京北京西单支行", profile.bankBranch)
    }

    @Test
    fun rateListHoldsTheServersRates() {
        signIn("demo01", "Demo@1234")
        val screen = Robolectric.buildActivity(RateActivity::class.java).setup().get()
        val list = screen.bindingView.recyclerView
        waitFor("the rates") { (list.adapter?.itemCount ?: 0) > 0 }
        // The count is one row per seeded currency, with no header or footer row.
        assertEquals(Seed.currencies.size, list.adapter!!.itemCount)
    }

    @Test
    fun loginShowsInTheOperationLogUnderToday() {
        signIn("demo01", "Demo@1234")
        val screen = Robolectric.buildActivity(TradeLogActivity::class.java).setup().get()
        // The log opens on today's date as DateUtils.currentDate formats it, so the sign-in just
        // made falls inside the shown day.
        assertEquals(DateUtils.currentDate(), screen.bindingView.tvDate.text.toString())
        val rows = screen.bindingView.rvDetail.adapter as TradeLogDetailAdapter
        // The first row holds the login-success string that the sign-in above recorded.
        assertEquals(app.getString(R.string.s_dlcg), rows.data.first().content)
    }

    @Test
    fun webPageLoadsItsAsset() {
        // There is no sign-in here: the page loads its asset without a session.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val url = shadowOf(screen.bindingView.webView).lastLoadedUrl
        assertEquals("file:///android_asset/sike_white.html", url)
        // The part of the URL after the last slash must name a file in the app's assets, and that
        // file must contain an html tag.
        assertTrue(screen.assets.open(url.substringAfterLast('/')).reader().readText().contains("<html>"))
    }
}
