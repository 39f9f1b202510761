package com.github.brivelio.childchart.rsichart

import android.graphics.Color
import com.github.brivelio.childchart.base.IndicatorChartConfig

/** RSI: one line per period. */
class RsiChartConfig : IndicatorChartConfig() {
    /** The dashed 20 / 50 / 80 level lines. */
    var color = Color.LTGRAY
}
