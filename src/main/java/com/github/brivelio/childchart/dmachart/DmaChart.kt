package com.github.brivelio.childchart.dmachart

import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorLineChart

/** DMA: DDD and its average AMA. */
class DmaChart(stockChart: StockChart, chartConfig: DmaChartConfig) : IndicatorLineChart<DmaChartConfig>(stockChart, chartConfig)
