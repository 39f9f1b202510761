/*
 * Builds the legend row chart for the host stock chart from its label config on request.
 */
package com.github.brivelio.childchart.labelchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class LabelChartFactory(stockChart: StockChart, config: LabelChartConfig) : ChildChart<LabelChartConfig>(stockChart, config) {
    override fun createChart() = LabelChart(stockChart, chartConfig)
}
