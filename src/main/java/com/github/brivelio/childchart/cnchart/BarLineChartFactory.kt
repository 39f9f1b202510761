/*
 * Child chart holder whose createChart builds a new BarLineChart from the StockChart and config it
 * was given.
 */
package com.github.brivelio.childchart.cnchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class BarLineChartFactory(
    stockChart: StockChart,
    childChartConfig: BarLineChartConfig
) : ChildChart<BarLineChartConfig>(stockChart, childChartConfig) {
    override fun createChart(): BarLineChart {
        return BarLineChart(stockChart, chartConfig)
    }
}
