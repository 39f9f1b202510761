/*
 * Supplies a height in pixels from the chart library's dimension resource, re-read on each invoke.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.R

/**
 * 时间条高度提供者。
 *
 * 通过读取资源文件中的维度值提供时间条的高度。
 */
internal class DayLineViewTimeBarHeightClosure2(
    private val context: Context
) : Function0<Float> {
    override fun invoke(): Float {
        return context.resources.getDimension(R.dimen.y0)
    }
}
