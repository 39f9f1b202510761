/*
 * Builds the PSY line chart for the host stock chart from a PSY config whenever the host asks for
 * one.
 */
package com.github.brivelio.childchart.psychart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class PsyChartFactory(stockChart: StockChart, config: PsyChartConfig) : ChildChart<PsyChartConfig>(stockChart, config) {
    override fun createChart() = PsyChart(stockChart, chartConfig)
}
