/*
 * Builds the DMA chart view from the stock chart and its DMA config.
 */
package com.github.brivelio.childchart.dmachart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class DmaChartFactory(stockChart: StockChart, config: DmaChartConfig) : ChildChart<DmaChartConfig>(stockChart, config) {
    override fun createChart() = DmaChart(stockChart, chartConfig)
}
