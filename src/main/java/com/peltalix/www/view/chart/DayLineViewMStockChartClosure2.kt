/*
 * Creates the main StockChart for the given context and registers the DayLineView as its custom
 * gesture callback before returning it.
 */
package com.peltalix.www.view.chart

import android.content.Context
import com.github.brivelio.StockChart

/**
 * 主股票图提供者，创建图表并将视图注册为手势回调。
 */
internal class DayLineViewMStockChartClosure2(
    private val context: Context,
    private val view: DayLineView
) : Function0<StockChart> {
    override fun invoke(): StockChart {
        return StockChart(context).apply {
            onCustomGestureCallback = view
        }
    }
}
