package com.github.brivelio.childchart.psychart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** PSY and its average. */
class PsyChart(stockChart: StockChart, chartConfig: PsyChartConfig) : IndicatorLineChart<PsyChartConfig>(stockChart, chartConfig)
