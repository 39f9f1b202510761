package com.github.brivelio.childchart.wrchart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** Williams %R: one line per period. */
class WrChartConfig : IndicatorChartConfig()
