/*
 * Builds a fresh ChartConfig for the KLineView on each call, reading the view's state and the
 * context's colors and dimensions. The child chart list is chosen first. With isAddSuppleMore it
 * holds two indicator sub charts, each led by its own index label factory; without it, one. Grid,
 * axis, crosshair, highlight colors and sizes are then set, and the view becomes the gesture
 * listener. Last, a dashed grid effect, scaling and a draw callback are set, and the callback
 * holds this same config instance.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.DashPathEffect
import com.github.brivelio.ChartConfig
import com.github.brivelio.util.DisplayUtil
import com.peltalix.www.R
import com.peltalix.www.utils.QuoteFormatUtils

internal class KLineViewMChartConfigClosure2(
    private val context: Context,
    private val view: KLineView
) : () -> ChartConfig {
    override fun invoke(): ChartConfig {
        val config = ChartConfig()
        config.backgroundColor = context.getColor(R.color.r1)

        // The sub chart is picked by bar style; any other style shows volume
        if (view.isAddSuppleMore) {
            // Matching is exact and case-sensitive, so "macd" or an empty style also resolves to
            // the volume factory.
            val bar1 = when (view.mCurBarStyle) {
                "MACD" -> view.mMACDChartFactory
                "KDJ" -> view.mKDJChartFactory
                "RSI" -> view.mRSIChartFactory
                "DMA" -> view.mDMAChartFactory
                "BIAS" -> view.mBIASChartFactory
                "CCI" -> view.mCCIChartFactory
                "WR" -> view.mWRChartFactory
                "PSY" -> view.mPSYChartFactory
                "CR" -> view.mCRChartFactory
                "OBV" -> view.mOBVChartFactory
                else -> view.mVolChartFactory
            }
            // The second sub chart is picked from mCurBarStyle2 on its own, with the same mapping
            // as the first.
            val bar2 = when (view.mCurBarStyle2) {
                "MACD" -> view.mMACDChartFactory
                "KDJ" -> view.mKDJChartFactory
                "RSI" -> view.mRSIChartFactory
                "DMA" -> view.mDMAChartFactory
                "BIAS" -> view.mBIASChartFactory
                "CCI" -> view.mCCIChartFactory
                "WR" -> view.mWRChartFactory
                "PSY" -> view.mPSYChartFactory
                "CR" -> view.mCRChartFactory
                "OBV" -> view.mOBVChartFactory
                else -> view.mVolChartFactory
            }

            // Six entries: price chart first, time bar last, and each indicator preceded by its
            // own label factory (mIndexLabelFactory before bar1, mIndexLabelFactory2 before bar2).
            config.childCharts = arrayOf(
                view.mKChartFactory,
                view.mIndexLabelFactory,
                bar1,
                view.mIndexLabelFactory2,
                bar2,
                view.mTimeBarFactory,
            )

        } else {
            val bar1 = when (view.mCurBarStyle) {
                "MACD" -> view.mMACDChartFactory
                "KDJ" -> view.mKDJChartFactory
                "RSI" -> view.mRSIChartFactory
                "DMA" -> view.mDMAChartFactory
                "BIAS" -> view.mBIASChartFactory
                "CCI" -> view.mCCIChartFactory
                "WR" -> view.mWRChartFactory
                "PSY" -> view.mPSYChartFactory
                "CR" -> view.mCRChartFactory
                "OBV" -> view.mOBVChartFactory
                else -> view.mVolChartFactory
            }

            // Four entries in the same order as the two-chart case, minus the second label and sub
            // chart pair.
            config.childCharts = arrayOf(
                view.mKChartFactory,
                view.mIndexLabelFactory,
                bar1,
                view.mTimeBarFactory,
            )
        }

        config.labelTextSize = 8f

        config.isEnableGrid = true
        config.gridLineWidth = 0.5f
        config.isEnableXAxis = true
        config.isEnableYAxis = true

        config.isEnableCrosshair = true
        config.isEnableHighlight = true
        config.isShowHorizontalHighlight = view.isShowHighlightHorizontalLine
        config.isShowVerticalHighlight = view.isShowHighlightHorizontalLine
        config.gridColor =
            QuoteFormatUtils.getSkinColor(context, com.peltalix.www.R.color.s1)
        config.axisColor =
            QuoteFormatUtils.getSkinColor(context, com.peltalix.www.R.color.s1)
        config.highlightColor = context.getColor(com.peltalix.www.R.color.k1)
        config.lineColor =
            QuoteFormatUtils.getSkinColor(context, com.peltalix.www.R.color.s0)
        config.crosshairColor =
            QuoteFormatUtils.getSkinColor(context, com.peltalix.www.R.color.s1)
        // The KLineView receives the chart's gesture events, so it must implement the listener
        // type the config expects.
        config.gestureListener = view
        // Padding is converted from 10 dp to pixels, so it scales with screen density; labelMargin
        // is set in raw units.
        config.chartPadding = DisplayUtil.dpToPx(context, 10f)
        config.labelMargin = 0

        config.secondaryColor =
            QuoteFormatUtils.getSkinColor(context, com.peltalix.www.R.color.K0)
        config.lineWidth = 2.0f

        // DashPathEffect alternates on and off lengths, so dimension h5 gives the dash length and
        // y3 the gap, both in pixels.
        val intervals = floatArrayOf(
            context.resources.getDimension(com.github.brivelio.R.dimen.h5),
            context.resources.getDimension(com.github.brivelio.R.dimen.y3)
        )
        config.gridPathEffect = (DashPathEffect(intervals, 0f))
        //-- 启用缩放
        config.isEnableScale = true
        // The callback is built after every other field is set, and it receives the config being
        // returned.
        config.onDrawCallback =
            KLineViewMChartConfigClosure2x1x1(view, config, context)
        return config
    }
}
