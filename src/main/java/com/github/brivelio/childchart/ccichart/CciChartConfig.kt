package com.github.brivelio.childchart.ccichart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** CCI. */
class CciChartConfig : IndicatorChartConfig()
