package com.github.brivelio.childchart.psychart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** PSY and its average. */
class PsyChartConfig : IndicatorChartConfig()
