package com.github.brivelio.childchart.kdchart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** KD: the K and D lines. */
class KdChart(stockChart: StockChart, chartConfig: KdChartConfig) : IndicatorLineChart<KdChartConfig>(stockChart, chartConfig)
