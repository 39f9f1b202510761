/*
 * Holds the volume sub chart settings: the highlight tag style, the indicator drawn over the bars,
 * and the bar fill style and width share.
 */
package com.github.brivelio.childchart.volumechart

import com.github.brivelio.childchart.base.BaseChildChartConfig
import com.github.brivelio.childchart.base.IndicatorStyle
import indicator.Indicator

/** Volume bars with their average lines. */
class VolumeChartConfig : BaseChildChartConfig() {
    /** The value label at the highlight line. */
    var labelStyle: IndicatorStyle? = null
    /** Lines over the bars (the CJL averages). */
    var volumeIndicator: Indicator? = null
    /**
     * Solid fills the bars; any other style strokes only their outlines.
     */
    var barStyle: BarStyle = BarStyle.Solid
    var barMode: BarMode = BarMode.Normal
    /** Share of a bar's slot its bar fills (1 = the whole slot). */
    var barWidth = 0.8f

    enum class BarStyle { Solid, Hollow }

    /** [Normal]: up/down by the bar's own open and close. */
    enum class BarMode { Normal }
}
