package com.github.brivelio.childchart.obvchart

import com.github.brivelio.childchart.base.IndicatorChartConfig

/** OBV. */
class ObvChartConfig : IndicatorChartConfig()
