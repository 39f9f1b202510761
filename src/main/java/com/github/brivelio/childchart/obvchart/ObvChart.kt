package com.github.brivelio.childchart.obvchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** OBV. */
class ObvChart(stockChart: StockChart, chartConfig: ObvChartConfig) : IndicatorLineChart<ObvChartConfig>(stockChart, chartConfig)
