package com.github.brivelio.childchart.biaschart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** BIAS: one line per period. */
class BiasChart(stockChart: StockChart, chartConfig: BiasChartConfig) : IndicatorLineChart<BiasChartConfig>(stockChart, chartConfig)
