package com.github.brivelio.childchart.crchart

import android.graphics.Color
import android.view.View
import listener.ChartStyleOne
import gesture.ChartStyleTwo
import com.github.brivelio.childchart.base.BaseChildChartConfig
import com.github.brivelio.childchart.base.IndicatorStyle
import indicator.Indicator

/**
 * 折线子图表的配置。
 */
class CrChartConfig @JvmOverloads constructor(
    dataSize: Int = 500,
    startOffset: Int = 0,
    endOffset: Int = 0,
    styleOne: ChartStyleOne? = null,
    styleTwo: ChartStyleTwo? = null,
    barWidth: Float = 10f,
    barSpacing: Float = 10f,
    var leftLabelStyle: IndicatorStyle? = null,
    var rightLabelStyle: IndicatorStyle? = null,
    var lineWidth: Float = 3f,
    var lineColor: Int = Color.LTGRAY,
    var dotRadius: Float = 5f,
    var dataConfig: Indicator? = Indicator.RsiIndicator(),
    var onClick: ((View) -> Unit)? = null
) : BaseChildChartConfig(
    dataSize,
    startOffset,
    endOffset,
    styleOne,
    styleTwo,
    barWidth,
    barSpacing,
)
