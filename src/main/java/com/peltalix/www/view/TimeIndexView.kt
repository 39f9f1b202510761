/*
 * Fills a text box with the highlighted time-share point's time, price, average, change, change
 * rate and volume, using quote.py decimal places, and makes it visible; dismiss hides it.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import com.peltalix.www.bean.QuoteBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The box beside the time-share chart while a point is highlighted: its time, price, average price,
 * change and change rate against the previous settlement, and volume.
 */
class TimeIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * One formatter is reused on every call and shows only hours and minutes.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)

    fun show(highlight: Highlight, curItem: KEntity, preItem: KEntity?, quote: QuoteBean) {
        val close = curItem.close ?: 0.0
        // The previous settlement wins when it is non-zero; otherwise the previous point's close
        // is used, else this close, which makes the change 0. For example, pslp 100 and close 98
        // give -2.00 and -2.00%.
        val base = if (quote.pslp != 0.0) quote.pslp else preItem?.close ?: close
        val change = close - base
        val digits = "%.${quote.py}f"
        // A base of 0 shows -- for the rate instead of dividing by zero.
        text = listOf(
            timeFormat.format(Date(curItem.time)),
            context.getString(R.string.screen_idx_price, digits.format(close)),
            context.getString(R.string.screen_idx_avg, digits.format(curItem.avg ?: 0.0)),
            context.getString(R.string.screen_idx_change, digits.format(change)),
            context.getString(R.string.screen_idx_rate, if (base != 0.0) "%.2f%%".format(change / base * 100) else "--"),
            context.getString(R.string.screen_idx_volume, "%.0f".format(curItem.volume ?: 0.0))
        ).joinToString("\n")
        visibility = View.VISIBLE
    }

    fun dismiss() {
        visibility = View.GONE
    }
}
