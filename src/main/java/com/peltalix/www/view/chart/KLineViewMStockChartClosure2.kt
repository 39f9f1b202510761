/*
 * Creates a StockChart for the context and sets the KLineView as its custom gesture callback, so
 * the view receives those gestures.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.StockChart

internal class KLineViewMStockChartClosure2(
    private val context: Context,
    private val view: KLineView
) : () -> StockChart {
    override fun invoke(): StockChart {
        return StockChart(context).apply {
            onCustomGestureCallback = view
        }
    }
}
