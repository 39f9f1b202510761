/*
 * Base of the chart factories: each one binds a stock chart and one config, and builds the
 * matching child chart view when asked.
 */
package com.github.brivelio.childchart.base

import com.github.brivelio.StockChart

/** Makes the view of one child chart; the stock chart hosts one view per factory. */
abstract class ChildChart<C : BaseChildChartConfig>(val stockChart: StockChart, val chartConfig: C) {
    abstract fun createChart(): BaseChildChart<C>
}
