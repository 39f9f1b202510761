/*
 * Builds the KD line chart for the host stock chart from a KD config whenever the host asks for
 * one.
 */
package com.github.brivelio.childchart.kdchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class KdChartFactory(stockChart: StockChart, config: KdChartConfig) : ChildChart<KdChartConfig>(stockChart, config) {
    override fun createChart() = KdChart(stockChart, chartConfig)
}
