/*
 * Builds a CrChart view from the stock chart and its CrChartConfig.
 */
package com.github.brivelio.childchart.crchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class CrChartFactory(stockChart: StockChart, config: CrChartConfig) : ChildChart<CrChartConfig>(stockChart, config) {
    override fun createChart() = CrChart(stockChart, chartConfig)
}
