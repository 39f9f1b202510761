/*
 * Builds the BIAS chart view from the stock chart and its BIAS config.
 */
package com.github.brivelio.childchart.biaschart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class BiasChartFactory(stockChart: StockChart, config: BiasChartConfig) : ChildChart<BiasChartConfig>(stockChart, config) {
    override fun createChart() = BiasChart(stockChart, chartConfig)
}
