/*
 * Builds the main KChart view from the stock chart and its config.
 */
package com.github.brivelio.childchart.kchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class KChartFactory(stockChart: StockChart, config: KChartConfig) : ChildChart<KChartConfig>(stockChart, config) {
    override fun createChart() = KChart(stockChart, chartConfig)
}
