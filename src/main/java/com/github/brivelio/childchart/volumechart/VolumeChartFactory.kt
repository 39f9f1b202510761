/*
 * Builds the volume sub chart for the host stock chart from its volume config on request.
 */
package com.github.brivelio.childchart.volumechart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class VolumeChartFactory(stockChart: StockChart, config: VolumeChartConfig) : ChildChart<VolumeChartConfig>(stockChart, config) {
    override fun createChart() = VolumeChart(stockChart, chartConfig)
}
