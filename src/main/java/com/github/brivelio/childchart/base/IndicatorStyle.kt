/*
 * Style of the boxed value label. The constructor arguments seed mutable properties, so colour,
 * format, background and corners can change after creation.
 */
package com.github.brivelio.childchart.base

import android.graphics.Color

/** The value label drawn where the highlight line crosses a chart. */
class IndicatorStyle(
    labelTextColor: Int = Color.WHITE,
    var padding: Float = 4f,
    var textSize: Float = 24f,
    labelFormatter: (Double) -> String = { it.toString() },
) {
    var textColor: Int = labelTextColor
    var formatter: (Double) -> String = labelFormatter
    var backgroundColor: Int = Color.parseColor("#99333333")
    var cornerRadius: Float = 4f
}
