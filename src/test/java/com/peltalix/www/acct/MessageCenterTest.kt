/*
 * Checks the message list's paging and read marking. 25 notices are added on the server, the list
 * shows a first page and loads the rest when scrolled to its end. Opening the top row starts the
 * detail screen and marks that message read on the server.
 */
package com.peltalix.www.acct

import android.view.View
import com.peltalix.www.activity.MessageCenterActivity
import com.peltalix.www.activity.MessageDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Seed

@RunWith(RobolectricTestRunner::class)
class MessageCenterTest : AcctTest() {

    @Test
    fun listPagesInMoreAndOpeningOneMarksItRead() {
        signIn("demo01", "Demo@1234")
        repeat(25) { server.accounts.notice("demo01", "通知$it", "内容$it") }
        val screen = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = screen.bindingView.recyclerView
        // Lays the list out at 480 by 800 px so view holders exist; it runs again on every pass so
        // rows from the next page get bound.
        fun lay() = list.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 800) }
        // The first page holds at least 20 of the 25 notices.
        waitFor("the first page") { list.adapter!!.itemCount >= 20 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the second page") { lay(); list.adapter!!.itemCount == 26 } // 25 + the load-more row

        list.scrollToPosition(0)
        lay()
        // The top row is the newest notice, 通知24, which is the last one added and the last in the
        // book's messages.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        val book = server.desk.book(Seed.accounts.first { it.loginName == "demo01" })
        val newest = book.messages.last()
        // The message is marked read when it is opened, before the detail screen is even built.
        waitFor("marked read") { newest.readTime != null }
        val shown = Robolectric.buildActivity(MessageDetailActivity::class.java, detail).setup().get()
        assertEquals("通知24", shown.bindingView.footerView.text.toString())
        assertNotNull(newest.readTime)
    }
}
