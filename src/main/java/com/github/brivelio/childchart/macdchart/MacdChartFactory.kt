/*
 * Builds the MACD chart for the host stock chart from its MACD config on request.
 */
package com.github.brivelio.childchart.macdchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class MacdChartFactory(stockChart: StockChart, config: MacdChartConfig) : ChildChart<MacdChartConfig>(stockChart, config) {
    override fun createChart() = MacdChart(stockChart, chartConfig)
}
