/*
 * Builds the Williams %R line chart for the host stock chart from its config whenever the host
 * asks for one.
 */
package com.github.brivelio.childchart.wrchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class WrChartFactory(stockChart: StockChart, config: WrChartConfig) : ChildChart<WrChartConfig>(stockChart, config) {
    override fun createChart() = WrChart(stockChart, chartConfig)
}
