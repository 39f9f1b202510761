/*
 * Creates a loading indicator view with a fixed parsed color and the ball spin fade indicator.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.view.View
import com.wang.avi.AVLoadingIndicatorView

internal class KLineViewMLoadingMoreViewClosure2(
    private val context: Context
): () -> AVLoadingIndicatorView {
    override fun invoke(): AVLoadingIndicatorView {
        return AVLoadingIndicatorView(context).apply {
            setIndicatorColor(Color.parseColor("#4D448EF6"))
            setIndicator("BallSpinFadeLoaderIndicator")
            // GONE keeps the indicator hidden and out of layout until something makes it visible.
            visibility = View.GONE
        }
    }
}
