/*
 * Returns the library dimension y0 in pixels, looked up from the context's resources on each call.
 */
package com.peltalix.www.view.chart

import android.content.Context

internal class KLineViewTimeBarHeightClosure2(
    private val context: Context
) : () -> Float {
    override fun invoke(): Float {
        return context.resources.getDimension(com.github.brivelio.R.dimen.y0)
    }
}
