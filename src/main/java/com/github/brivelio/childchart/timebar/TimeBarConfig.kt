/*
 * Holds the time axis settings: colours, font size, top padding and the time style. The style can
 * be read within the module but changed only through setStyle. Its pattern drives the date format
 * that TimeBar rebuilds whenever the pattern changes.
 */
package com.github.brivelio.childchart.timebar

import android.graphics.Color
import com.github.brivelio.childchart.base.BaseChildChartConfig

/** The time axis under the charts. */
class TimeBarConfig : BaseChildChartConfig() {
    var textColor = Color.GRAY
    var backgroundColor = Color.TRANSPARENT
    /** The border line along the top. */
    var lineColor = Color.LTGRAY
    var fontSize = 24f
    /** Space between the top border and the text, px. */
    var paddingTop = 0f

    /**
     * Defaults to date-and-minute labels, which TimeBar places on every step-th bar.
     */
    internal var style: Style = Style.StyleC()
        private set

    fun setStyle(style: Style) {
        this.style = style
    }

    /** How times are written and where they are placed. */
    sealed class Style(val pattern: String) {
        /** Dates, for day, week and month bars. */
        class StyleA : Style("yyyy-MM-dd")
        /** The trading day at each day's first bar, for time-share over several days. */
        class StyleB : Style("MM-dd")
        /** Date and minute, for minute and hour bars. */
        class StyleC : Style("MM-dd HH:mm")
        /** Minutes at the bars marked to show their time, for one day's time-share. */
        class StyleD : Style("HH:mm")
        /** Seconds, for second bars. */
        class StyleE : Style("HH:mm:ss")
    }
}
