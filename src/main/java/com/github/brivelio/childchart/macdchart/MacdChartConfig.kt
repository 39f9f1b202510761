package com.github.brivelio.childchart.macdchart

import android.graphics.Color
import com.github.brivelio.childchart.base.IndicatorChartConfig

/** MACD: the histogram, DIF and DEA. */
class MacdChartConfig : IndicatorChartConfig() {
    /** The DEA line. */
    var deaColor = Color.parseColor("#F3AA3B")
    /** The DIF line. */
    var barColor = Color.parseColor("#4A90E2")
}
