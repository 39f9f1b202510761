/*
 * Builds the time axis row for the host stock chart from its time bar config on request.
 */
package com.github.brivelio.childchart.timebar

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.ChildChart

class TimeBarFactory(stockChart: StockChart, config: TimeBarConfig) : ChildChart<TimeBarConfig>(stockChart, config) {
    override fun createChart() = TimeBar(stockChart, chartConfig)
}
