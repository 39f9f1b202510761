/*
 * Converts dp to px using the screen density; dp() rounds half up, so 1.25dp at density 2 gives
 * 3px.
 */
package com.github.brivelio.util

import android.content.Context

/** dp to px for the screen the context belongs to. */
object DisplayUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** Rounded to whole pixels. */
    @JvmStatic
    fun dp(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()
}
