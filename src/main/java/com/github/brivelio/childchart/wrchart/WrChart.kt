package com.github.brivelio.childchart.wrchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** Williams %R: one line per period. */
class WrChart(stockChart: StockChart, chartConfig: WrChartConfig) : IndicatorLineChart<WrChartConfig>(stockChart, chartConfig)
