package com.github.brivelio.childchart.kdjchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** KDJ: the K, D and J lines. */
class KdjChart(stockChart: StockChart, chartConfig: KdjChartConfig) : IndicatorLineChart<KdjChartConfig>(stockChart, chartConfig)
