/*
 * Config shared by the indicator sub charts; IndicatorLineChart reads both fields and leaves out
 * lines or labels while they are null.
 */
package com.github.brivelio.childchart.base

import indicator.Indicator

/** A sub chart of indicator lines: the [indicator] whose series it draws and the highlight label's [labelStyle]. */
open class IndicatorChartConfig : BaseChildChartConfig() {
    var indicator: Indicator? = null
    var labelStyle: IndicatorStyle? = null
}
