/*
 * Checks that a custom K-line period added on KlinePeriodActivity is listed there and offered in
 * KlinePeriodsPopWindow, and that choosing it stores it in UserSettings.klinePeriod.
 */
package com.peltalix.www.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltalix.www.R
import com.peltalix.www.app.UserSettings
import com.peltalix.www.popwindow.KlinePeriodsPopWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KlinePeriodTest {
    private fun popupView(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * A list inside a popup gets no layout pass here, so it is measured at 1000 px wide and up to
     * 2000 px tall, then laid out so its children exist.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, measuredHeight)
    }

    /**
     * Reads the R.id.Y7 text of each child laid out, so only rows that fit into the measured
     * height are listed.
     */
    private fun labels(list: RecyclerView) = (0 until laidOut(list).childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.Y7)).text.toString() }

    @Test
    fun aCustomPeriodAddedOnTheEditScreenIsOfferedInThePeriodPopupAndChosen() {
        // B7: "edit period" adds 2 hours (the unit key steps minutes -> hours); 0 hours is refused
        val screen = Robolectric.buildActivity(KlinePeriodActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.right_text).performClick()
        val add = popupView()
        // One tap on the footer must change its label to 小时.
        add.findViewById<TextView>(R.id.footerView).performClick()
        assertEquals("小时", add.findViewById<TextView>(R.id.footerView).text.toString())
        // 0 is submitted first; the hour labels asserted below contain no 0小时, so it was not
        // added.
        add.findViewById<EditText>(R.id.inputText).setText("0")
        add.findViewById<TextView>(R.id.titleView).performClick()
        add.findViewById<EditText>(R.id.inputText).setText("2")
        add.findViewById<TextView>(R.id.titleView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = labels(screen.findViewById(R.id.recycler_view))
        // The new 2小时 comes after the hour periods already there.
        assertEquals(listOf("1小时", "4小时", "2小时"), edit.filter { it.endsWith("小时") })

        KlinePeriodsPopWindow(screen).showPopupWindow()
        val list = popupView().findViewById<RecyclerView>(R.id.list)
        val offered = labels(list)
        assertEquals(listOf("1分钟", "2小时"), listOf(offered.first(), offered.last()))
        list.getChildAt(offered.indexOf("2小时")).performClick()
        // The chosen period must be stored with period 2 and type 3.
        assertEquals(2 to 3, UserSettings.klinePeriod.period to UserSettings.klinePeriod.type)
    }
}
