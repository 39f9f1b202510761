/*
 * Builds the CCI chart view from the stock chart and its CCI config.
 */
package com.github.brivelio.childchart.ccichart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class CciChartFactory(stockChart: StockChart, config: CciChartConfig) : ChildChart<CciChartConfig>(stockChart, config) {
    override fun createChart() = CciChart(stockChart, chartConfig)
}
