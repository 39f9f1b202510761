/*
 * Supplies a touch distance in pixels from the chart library's dimension resource, re-read each
 * time it is invoked.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.R

/**
 * 最大距离触摸范围提供者，从资源中读取该尺寸。
 */
internal class DayLineViewMMaxDistanceTouchRangeClosure2(
    private val context: Context
) : Function0<Float> {
    override fun invoke(): Float {
        return context.resources.getDimension(R.dimen.C1)
    }
}
