/*
 * Fills a text box with one line per field of a highlighted K-line bar and makes it visible;
 * dismiss hides it again. Prices use quote.py decimal places, so py 2 turns the format into %.2f.
 */
package com.peltalix.www.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.peltalix.www.R
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuoteBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The box beside the K-line chart while a bar is highlighted: its time (with minutes for periods in
 * seconds, minutes and hours), open, high, low, close, change and change rate against the bar
 * before, and volume.
 */
class KlineIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun show(highlight: Highlight, period: KlinePeriodBean, curItem: KEntity, preItem: KEntity?, quote: QuoteBean) {
        // Period types 1 to 3 show month, day and time of day; all other periods show the full
        // date only.
        val pattern = if (period.type in 1..3) "MM-dd HH:mm" else "yyyy-MM-dd"
        val close = curItem.close ?: 0.0
        // The base is the previous bar's close, else this bar's open, else its own close, and that
        // last case makes the change 0.
        val base = preItem?.close ?: curItem.open ?: close
        val change = close - base
        val digits = "%.${quote.py}f"
        // A previous close of 100 and a close of 105 give a change of 5.00 and a rate of 5.00%. A
        // base of 0 shows -- instead of dividing. Volume is shown without decimals.
        text = listOf(
            SimpleDateFormat(pattern, Locale.CHINA).format(Date(curItem.time)),
            context.getString(R.string.screen_idx_open, digits.format(curItem.open ?: 0.0)),
            context.getString(R.string.screen_idx_high, digits.format(curItem.high ?: 0.0)),
            context.getString(R.string.screen_idx_low, digits.format(curItem.low ?: 0.0)),
            context.getString(R.string.screen_idx_close, digits.format(close)),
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
