package com.github.brivelio.childchart.kdjchart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** KDJ: the K, D and J lines. */
class KdjChartConfig : IndicatorChartConfig()
