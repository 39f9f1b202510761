/*
 * Holds everything KChart reads while drawing: the chart type, overlay indicator, label styles,
 * listeners, order and analysis lines, time-share colours and fixed axis bounds. Its lists and
 * entities are read on every draw, and a dragged order's price and y are written back by KChart.
 */
package com.github.brivelio.childchart.kchart

import android.graphics.Color
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.BaseChildChartConfig
import com.github.brivelio.childchart.base.IndicatorStyle
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.OrderEntity
import indicator.Indicator

/** The main chart: candles or the time-share line, overlay indicator, labels, order and analysis lines. */
class KChartConfig @JvmOverloads constructor(
    var kChartType: KChartType = KChartType.HighLow(),
) : BaseChildChartConfig() {

    /** Overlay lines over the candles (MA, EMA, BOLL ...), with their legend in the top margin. */
    var lineIndicator: Indicator? = null
    /**
     * Price labels along the left and right plot edges; no labels are drawn for a side left null.
     */
    var leftLabelConfig: LabelConfig? = null
    var rightLabelConfig: LabelConfig? = null
    /** The price label at the highlight line. */
    var highLowStyle: IndicatorStyle? = null
    /** Stroke width of the candle wicks and hollow bodies, px. */
    var candleWidth: Int = 1

    var highlightListener: StockChart.HighlightListener? = null
    var loadMoreListener: LoadMoreListener? = null
    /**
     * Gets the right end of the latest-price line each time that line is drawn.
     */
    var clickListener: TapListener? = null

    /** Finished analysis lines and the one being drawn or edited. */
    val customLines: MutableList<CustomLineEntity> = ArrayList()
    /**
     * Drawn after the finished lines, so it appears on top of them.
     */
    var customLine: CustomLineEntity? = null
    /** Order, position, stop and warning lines and the one being edited. */
    var orderEntities: MutableList<OrderEntity>? = null
    /**
     * Drawn after orderEntities; either may be null.
     */
    var orderEntity: OrderEntity? = null
    /** Price step a dragged order line snaps to. */
    var tickSize: Double = 0.0
    /** The latest price line; the last close when null. */
    var latestPrice: Double? = null

    // time-share mode
    var avgLineColor = Color.parseColor("#F3AA3B")
    /**
     * Widths are converted to float when drawn.
     */
    var avgLineWidth = 2
    var priceLineColor = Color.parseColor("#4A90E2")
    var priceLineWidth = 2
    /** The dashed line at the previous close. */
    var referenceLineColor = Color.GRAY
    var referenceLineWidth = 1f
    /** A fixed value range; the bars' own range when null. */
    var axisMax: Double? = null
    /**
     * Either bound may be set alone; it replaces only its own side of the scanned range.
     */
    var axisMin: Double? = null

    /**
     * HighLow draws candles and TimeLine the time-share lines; KChart checks the type on every
     * draw, so replacing it switches the mode.
     */
    sealed class KChartType {
        /** Candles with the highest and lowest price of the window marked in [style]. */
        class HighLow(val style: HighLowLabelStyle? = null) : KChartType()
        /** The time-share chart: the price line and the average-price line. */
        class TimeLine : KChartType()
    }

    /** Price labels along one side of the chart. */
    class LabelConfig(
        var labelCount: Int = 5,
        var formatter: (Double) -> String = { it.toString() },
        var textSize: Float = 24f,
        var textColor: Int = Color.GRAY,
        var lineWidth: Float = 1f,
        var lineLength: Float = 0f,
        var margin: Float = 0f,
    ) {
        // Applied to the shared text paint while these labels are drawn.
        var isBold = false
        // marginTop and marginBottom shrink the span the labels spread over.
        var marginTop = 0f
        var marginBottom = 0f
    }

    /** The marks of the highest and lowest price: a short leader line and the price. */
    class HighLowLabelStyle(
        val formatter: (Double) -> String,
        val textColor: Int,
        val lineColor: Int,
        val fontSize: Float,
        val lineWidth: Float,
        val lineLength: Float,
    )

    /**
     * Both callbacks do nothing by default, so an implementation overrides only the side it needs.
     */
    interface LoadMoreListener {
        fun onLeftLoadMore() {}
        fun onRightLoadMore() {}
    }

    /** Told where the latest price sits on screen. */
    interface TapListener {
        /**
         * Does nothing by default.
         */
        fun coordinate(x: Float, y: Float) {}
    }
}
