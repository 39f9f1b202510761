/*
 * Per-child layout numbers, read by the base child chart on every frame; a height of 0 or less
 * lets the stock chart share out the leftover height.
 */
package com.github.brivelio.childchart.base

import gesture.ChartStyleTwo
import listener.ChartStyleOne

/**
 * Layout of one child chart: its [height], the free bands above and below the plot ([marginTop],
 * [marginBottom]), the inner left and right padding, and the share of the value range added above
 * ([topRatio]) and below ([bottomRatio]) the data.
 */
open class BaseChildChartConfig(
    var height: Int = 0,
    paddingTop: Int = 0,
    paddingBottom: Int = 0,
    chartStyleOne: ChartStyleOne? = null,
    chartStyleTwo: ChartStyleTwo? = null,
    var leftPadding: Float = 0f,
    var rightPadding: Float = 0f,
) {
    /**
     * The paddingTop and paddingBottom arguments become marginTop and marginBottom.
     */
    var marginTop: Int = paddingTop
    var marginBottom: Int = paddingBottom
    /**
     * Fractions of the data span: 0.1 adds a tenth of it.
     */
    var topRatio = 0f
    var bottomRatio = 0f
}
