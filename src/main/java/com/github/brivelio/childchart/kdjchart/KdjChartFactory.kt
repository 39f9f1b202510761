/*
 * Builds the KDJ line chart for the host stock chart from a KDJ config whenever the host asks for
 * one.
 */
package com.github.brivelio.childchart.kdjchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class KdjChartFactory(stockChart: StockChart, config: KdjChartConfig) : ChildChart<KdjChartConfig>(stockChart, config) {
    override fun createChart() = KdjChart(stockChart, chartConfig)
}
