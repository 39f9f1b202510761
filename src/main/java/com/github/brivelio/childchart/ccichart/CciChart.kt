package com.github.brivelio.childchart.ccichart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** CCI. */
class CciChart(stockChart: StockChart, chartConfig: CciChartConfig) : IndicatorLineChart<CciChartConfig>(stockChart, chartConfig)
