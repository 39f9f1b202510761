/*
 * Builds the OBV line chart for the host stock chart from an OBV config whenever the host asks for
 * one.
 */
package com.github.brivelio.childchart.obvchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class ObvChartFactory(stockChart: StockChart, config: ObvChartConfig) : ChildChart<ObvChartConfig>(stockChart, config) {
    override fun createChart() = ObvChart(stockChart, chartConfig)
}
