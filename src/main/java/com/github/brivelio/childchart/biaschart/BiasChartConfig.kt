package com.github.brivelio.childchart.biaschart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** BIAS: one line per period. */
class BiasChartConfig : IndicatorChartConfig()
