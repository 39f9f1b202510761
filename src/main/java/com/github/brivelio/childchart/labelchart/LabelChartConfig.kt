/*
 * Holds the indicator that a legend row names and evaluates; without one, the row draws nothing.
 */
package com.github.brivelio.childchart.labelchart

import com.github.brivelio.childchart.base.BaseChildChartConfig
import indicator.Indicator

/** A row with the legend of the sub chart below it. */
class LabelChartConfig : BaseChildChartConfig() {
    var indicator: Indicator? = null
}
