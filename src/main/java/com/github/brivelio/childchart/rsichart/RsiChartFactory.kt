/*
 * Builds the RSI chart for the host stock chart from its RSI config on request.
 */
package com.github.brivelio.childchart.rsichart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class RsiChartFactory(stockChart: StockChart, config: RsiChartConfig) : ChildChart<RsiChartConfig>(stockChart, config) {
    override fun createChart() = RsiChart(stockChart, chartConfig)
}
