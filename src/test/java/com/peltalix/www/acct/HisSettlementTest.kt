/*
 * Checks the historical settlement statement for a day with a fill and for the day before it. The
 * server's clock starts at 10:00 Shanghai time on tradeDay, so the order placed after sign-in
 * falls on that day. The screen is reached from the main screen's drawer and queried through its
 * date picker and search button.
 */
package com.peltalix.www.acct

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.activity.HisSettlementStatementActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.Seed
import stub.server.money

/**
 * Every date in the test is measured from this day, and the server's clock is set inside it.
 */
private val tradeDay = LocalDate.of(2024, 3, 5)

@RunWith(RobolectricTestRunner::class)
class HisSettlementTest : AcctTest(tradeDay.atTime(10, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()) {

    @Test
    fun aDayWithTradesShowsTheirRecordsAndADayBeforeShowsTheEmptyStatement() {
        assertTrue(signIn("demo01", "Demo@1234"))
        val book = server.desk.book(Seed.accounts.first { it.loginName == "demo01" })
        // The order is placed directly on the server's desk. The next assertion shows it filled at
        // once, giving one deal, one position and a fee.
        server.desk.place(book.account, "cu2502", "B", 0, "M", 0.0, 1, "s1")
        assertTrue(book.fills.isNotEmpty())

        val screen = fromDrawer(R.id.menu_his_settlement, HisSettlementStatementActivity::class.java)
        val view = screen.bindingView
        waitFor("today's statement, loaded on opening") { view.tvDealRecordCount.text.isNotEmpty() }
        fun search(d: LocalDate) {
            view.ivDateSelector.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(d.year, d.monthValue - 1, d.dayOfMonth) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the picked date") { view.tvDate.text.toString() == d.toString() }
            // Cleared so that the wait below sees the new search's count, not the one already
            // shown.
            view.tvDealRecordCount.text = ""
            view.btnSearch.performClick()
            waitFor("the statement of $d") { view.tvDealRecordCount.text.isNotEmpty() }
        }
        val count = screen.getString(R.string.total_count)

        search(tradeDay)
        assertEquals(View.VISIBLE, view.llFundStatement.visibility)
        assertEquals("$count:1", view.tvDealRecordCount.text.toString())
        assertEquals(1, screen.dealRecordAdapter.data.size)
        assertEquals("$count:1", view.tvPositionRecordCount.text.toString())
        // The fee cell shows the fill's fee as money formats it.
        assertEquals(money(book.fills[0].fee), view.tvSxf.text.toString())

        search(tradeDay.minusDays(1))
        assertTrue(view.tvEmptyStatement.isShown) // not inside the statement it stands for
        assertEquals(View.GONE, view.llFundStatement.visibility)
        // With no trades, the count reads 0 and the fund block is hidden.
        assertEquals("$count:0", view.tvDealRecordCount.text.toString())
    }
}
