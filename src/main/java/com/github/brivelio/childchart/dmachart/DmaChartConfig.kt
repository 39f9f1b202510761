package com.github.brivelio.childchart.dmachart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** DMA: DDD and its average AMA. */
class DmaChartConfig : IndicatorChartConfig()
