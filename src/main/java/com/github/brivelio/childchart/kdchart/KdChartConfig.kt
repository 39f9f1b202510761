package com.github.brivelio.childchart.kdchart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** KD: the K and D lines. */
class KdChartConfig : IndicatorChartConfig()
