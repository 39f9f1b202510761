/*
 * Holds the settings BarLineChart reads. Height, padding and the two style rows go straight to
 * BaseChildChartConfig, while the rest set bar geometry, paint widths, colours, the left and right
 * label configs and lineMode.
 */
package com.github.brivelio.childchart.cnchart

import android.graphics.Color
import androidx.annotation.ColorInt
import listener.ChartStyleOne
import gesture.ChartStyleTwo
import com.github.brivelio.childchart.base.BaseChildChartConfig
import com.github.brivelio.childchart.base.IndicatorStyle
import com.github.brivelio.childchart.kchart.KChartConfig

/**
 * barWidth is the gap share of each unit and lineWidth is the bar paint's stroke width, while
 * labelOffset is the stroke width of the avg lines. With lineMode 1 the even and odd avg series
 * are drawn in upColor and downColor, and with any other value only the even series is drawn, in
 * neutralColor.
 */
class BarLineChartConfig(

    // 图高度
    height: Int = 500,

    // 上边距
    paddingTop: Int = 0,

    // 下边距
    paddingBottom: Int = 0,

    // 第一行指标
    chartStyleOne: ChartStyleOne? = null,

    // 第二行指标
    chartStyleTwo: ChartStyleTwo? = null,

    // 左边距
    leftPadding: Float = 0F,

    // 右边距
    rightPadding: Float = 0F,

    // 柱间距
    var barSpacing: Float = 5F,

    var primaryStyle: IndicatorStyle? = null,

    var secondaryStyle: IndicatorStyle? = null,

    // 左侧标签 ...
    var capitalLabels: KChartConfig.LabelConfig? = null,

    // 右侧标签 ...
    var indexLabels: KChartConfig.LabelConfig? = null,

    // 柱子间隙占比，柱宽为 1 - barWidth
    var barWidth: Float = 0.5f,

    // 柱子画笔线宽
    var lineWidth: Float = 1.5f,

    // 折线宽度
    var labelOffset: Float = 2f,

    // 上涨颜色
    @ColorInt var upColor: Int = Color.parseColor("#A6C2E8"),

    // 下落颜色
    @ColorInt var downColor: Int = Color.parseColor("#FF9736"),

    // 中立颜色
    @ColorInt var neutralColor: Int = Color.parseColor("#A6C2E8"),

    // 线的模式
    var lineMode: Int = 1,

    ) : BaseChildChartConfig(
    height = height,
    paddingTop = paddingTop,
    paddingBottom = paddingBottom,
    chartStyleOne = chartStyleOne,
    chartStyleTwo = chartStyleTwo,
    leftPadding = leftPadding,
    rightPadding = rightPadding
)
