/*
 * Wraps a chart library's StockChart in a FrameLayout to draw candlesticks with an optional
 * overlay indicator, up to two switchable indicator panes, a time bar, user-drawn analysis lines
 * and horizontal price lines built from trade, stop and warning beans. Each pane is a factory and
 * config pair, built lazily, whose height is a share of the view height. mChartConfig holds them
 * together, and mStockChart.refresh() redraws after every state change. Bars arrive through
 * setKEntities, appendLeftKEntities, appendRightKEntities and updateLatest, and price lines
 * through the draw*Data methods. initConfig must run first so precision is applied and the config
 * is handed to the chart.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.github.brivelio.ChartConfig
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorStyle
import com.github.brivelio.childchart.biaschart.BiasChart
import com.github.brivelio.childchart.biaschart.BiasChartConfig
import com.github.brivelio.childchart.biaschart.BiasChartFactory
import com.github.brivelio.childchart.ccichart.CciChart
import com.github.brivelio.childchart.ccichart.CciChartConfig
import com.github.brivelio.childchart.ccichart.CciChartFactory
import com.github.brivelio.childchart.crchart.CrChart
import com.github.brivelio.childchart.crchart.CrChartConfig
import com.github.brivelio.childchart.crchart.CrChartFactory
import com.github.brivelio.childchart.dmachart.DmaChart
import com.github.brivelio.childchart.dmachart.DmaChartConfig
import com.github.brivelio.childchart.dmachart.DmaChartFactory
import com.github.brivelio.childchart.kchart.KChart
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.childchart.kchart.KChartFactory
import com.github.brivelio.childchart.kdjchart.KdjChart
import com.github.brivelio.childchart.kdjchart.KdjChartConfig
import com.github.brivelio.childchart.kdjchart.KdjChartFactory
import com.github.brivelio.childchart.labelchart.LabelChartConfig
import com.github.brivelio.childchart.labelchart.LabelChartFactory
import com.github.brivelio.childchart.macdchart.MacdChart
import com.github.brivelio.childchart.macdchart.MacdChartConfig
import com.github.brivelio.childchart.macdchart.MacdChartFactory
import com.github.brivelio.childchart.obvchart.ObvChart
import com.github.brivelio.childchart.obvchart.ObvChartConfig
import com.github.brivelio.childchart.obvchart.ObvChartFactory
import com.github.brivelio.childchart.psychart.PsyChart
import com.github.brivelio.childchart.psychart.PsyChartConfig
import com.github.brivelio.childchart.psychart.PsyChartFactory
import com.github.brivelio.childchart.rsichart.RsiChart
import com.github.brivelio.childchart.rsichart.RsiChartConfig
import com.github.brivelio.childchart.rsichart.RsiChartFactory
import com.github.brivelio.childchart.timebar.TimeBar
import com.github.brivelio.childchart.timebar.TimeBarConfig
import com.github.brivelio.childchart.timebar.TimeBarFactory
import com.github.brivelio.childchart.volumechart.VolumeChart
import com.github.brivelio.childchart.volumechart.VolumeChartConfig
import com.github.brivelio.childchart.volumechart.VolumeChartFactory
import com.github.brivelio.childchart.wrchart.WrChart
import com.github.brivelio.childchart.wrchart.WrChartConfig
import com.github.brivelio.childchart.wrchart.WrChartFactory
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.entities.PointEntity
import com.github.brivelio.entities.copyLine
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.github.brivelio.util.snapToStep
import com.wang.avi.AVLoadingIndicatorView
import com.peltalix.www.R
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.IndicatorParamStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getCommonIndex
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.ParamUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.QuoteFormatUtils

import indicator.Indicator

import listener.ChartGestureListener
import listener.ChartStyleOne

/**
 * Implements the chart library's gesture, style, highlight, load-more and tap interfaces itself.
 * mKChartConfig registers this instance as its highlight, load-more and click listener, so the
 * overrides below are driven by the candle pane's events.
 */
class KLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs, 0),
        ChartGestureListener, ChartStyleOne, StockChart.HighlightListener,
        KChartConfig.LoadMoreListener, KChartConfig.TapListener {

    /**
     * Receives move and cancel as the highlight cursor travels or ends; while null, onHighlight
     * does no work at all.
     */
    var highlightCallback: HighlightCallback? = null

    /**
     * Set by onBrokenLineCreate and cleared by deleteAnalysisLine, exitDrawModel and
     * saveAnalysisLine; passed as is to OnCustomCallback.modifyAnalysisLine.
     */
    internal var isCreateBroken = false

    /**
     * Becomes true in setKEntities once a non-empty batch has been handed to the chart; no method
     * here sets it back to false.
     */
    var isLoadData = false

    /**
     * Invoked from onLeftLoadMore when the chart reaches its left edge.
     */
    var loadMoreCallback: LoadMoreCallback? = null

    /**
     * Centre value reported by the chart through centerValue; addOrder snaps it to the tick size
     * to price a new order line.
     */
    private var mCenterPrice = 0f

    // 收盘价
    private var mClose = 0.0

    /**
     * Last quote price applied by updateLatest; when a quote repeats it, the per-line differences
     * are not recomputed.
     */
    private var mLatestPrice = 0.0

    // 图表手势回调
    private var onChartCustomGestureListener: OnChartCustomGestureListener? = null

    // 编辑手势回调
    internal var onCustomCallback: OnCustomCallback? = null

    /**
     * Namespace passed to every AnalysisCache lookup, insert and removal made by this view.
     */
    private val viewTag: String by lazy(KLineViewViewTagClosure2)

    // 图表控件
    internal val mStockChart: StockChart by lazy(KLineViewMStockChartClosure2(context, this))

    /**
     * Small marker whose vertical position follows coordinate; initConfig is the only place that
     * adds it to the layout.
     */
    private val dotHollow: View by lazy(KLineViewDotHollowClosure2(context))

    /**
     * Shown by loadMore and hidden by loadMoreFinish, each only while the spinner has a parent.
     */
    private val mLoadingMoreView: AVLoadingIndicatorView by lazy(KLineViewMLoadingMoreViewClosure2(context))

    // 图表配置文件
    internal val mChartConfig: ChartConfig by lazy(KLineViewMChartConfigClosure2(context, this))

    /**
     * Left axis label config; initConfig replaces its formatter so labels use the current
     * mPrecision, then reassigns it to mKChartConfig.
     */
    private val mLeftLabelConfig: KChartConfig.LabelConfig by lazy(KLineViewMLeftLabelConfigClosure2(context, this))

    /**
     * Height shared by the time bar strip and both indicator label strips; mChartHeight subtracts
     * them to find the space left for the panes.
     */
    internal val timeBarHeight: Float by lazy(KLineViewTimeBarHeightClosure2(context))

    // K线配置
    internal val mKChartFactory by lazy {
        // Candle pane factory. Touching it builds mKChartConfig, which in turn reads mChartHeight
        // and fixes the pane height at that moment.
        KChartFactory(mStockChart, mKChartConfig)
    }

    // K线配置文件
    internal val mKChartConfig by lazy {
        // Heights here and in every pane config below are computed once, on first access, from
        // mChartHeight: the view height minus the time bar and one or two label strips. Example:
        // 1200 − 60 − 2×60 = 1020. A third of that is 340, so the candle pane gets 680 with a
        // second indicator pane (×2) or 782 without it (×2.3). Later size changes do not resize
        // these configs.
        KChartConfig(kChartType = KChartConfig.KChartType.HighLow(mHighestAndLowestLabelConfig)).apply {
            val chartHeight = mChartHeight / 3f
            height = if (isAddSuppleMore) (chartHeight * 2f).toInt() else (chartHeight * 2.3f).toInt()
            marginTop = DisplayUtil.dp(context, 30f)
            marginBottom = DisplayUtil.dp(context, 30f)

            // mCurKlineStyle may resolve to "", in which case lineIndex returns null and the
            // candles have no overlay indicator.
            lineIndicator = lineIndex(mCurKlineStyle)
            leftLabelConfig = mLeftLabelConfig

            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            // Style for the highest and lowest labels. The text size reuses the 11 dp value, and
            // the formatter is built with this view.
            highLowStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 3f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMKChartConfigClosure2x1x1(this@KLineView),
            )

            candleWidth = DisplayUtil.dp(context, 1f)
            // No extra room above the highest price and 10% below the lowest, so the lowest candle
            // does not touch the bottom edge.
            topRatio = 0f
            bottomRatio = 0.1f

            // Registers this view so that onHighlight, onLeftLoadMore and onTap receive the candle
            // pane's events.
            highlightListener = this@KLineView
            loadMoreListener = this@KLineView
            clickListener = this@KLineView
        }
    }

    // 时间图配置
    internal val mTimeBarFactory by lazy {
        // Time axis pane. setTimeBarShow adds or removes this same instance from mChartConfig.
        TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    /**
     * Its style is replaced by initConfig whenever the type argument changes.
     */
    private val mTimeBarConfig: TimeBarConfig by lazy(KLineViewMTimeBarConfigClosure2(context, this))

    // 指标
    internal val mIndexLabelFactory by lazy {
        // Label strip for the first indicator pane; doBarChartSwitch on slot 2 replaces its
        // indicator.
        LabelChartFactory(mStockChart, mIndexLabelConfig)
    }
    private val mIndexLabelConfig by lazy {
        // The indicator is chosen on first access from mCurBarStyle, which falls back to the
        // volume indicator when no type-2 index is selected.
        LabelChartConfig().apply {
            height = timeBarHeight.toInt()
            indicator = barIndex(mCurBarStyle)
        }
    }
    /**
     * Second label strip, kept in step with slot 4 by doBarChartSwitch.
     */
    internal val mIndexLabelFactory2 by lazy {
        LabelChartFactory(mStockChart, mIndexLabelConfig2)
    }
    private val mIndexLabelConfig2 by lazy {
        // Reads the second saved style, so the two strips can show different indicators.
        LabelChartConfig().apply {
            height = timeBarHeight.toInt()
            indicator = barIndex(mCurBarStyle2)
        }
    }
    internal val mVolChartFactory by lazy {
        // Volume pane. doBarChartSwitch installs it for any indicator name it does not recognise,
        // including "".
        VolumeChartFactory(mStockChart, mVolChartConfig)
    }
    private val mVolChartConfig by lazy {
        VolumeChartConfig().apply {
            // Every indicator pane gets 0.5 or 0.7 of a third of mChartHeight. With mChartHeight =
            // 1020 that is 170 when isAddSuppleMore is true and 238 otherwise; the (Int) cast
            // drops fractions.
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMVolChartConfigClosure2x1x1,
            )

            // The volume pane builds its own indicator instead of calling barIndex, so its colour,
            // margin and text size are fixed here.
            volumeIndicator = Indicator.CjlIndicator(
                textColor = QuoteFormatUtils.getSkinColor(context, R.color.s1),
                textMarginLeft = 0f,
                textSize = DisplayUtil.dp(context, 11f).toFloat(),
                lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1),
                colors = listOf(QuoteFormatUtils.getSkinColor(context, R.color.s1)),
            )
            // Solid bars in normal mode, 1 unit wide, with 10% headroom above the tallest bar.
            barStyle = VolumeChartConfig.BarStyle.Solid
            barMode = VolumeChartConfig.BarMode.Normal
            barWidth = 1f
            topRatio = 0.1f
        }
    }
    internal val mMACDChartFactory by lazy {
        // Each indicator factory is created once and then reused. Switching back to a type
        // reinstalls the same instance together with its config.
        MacdChartFactory(mStockChart, mMACDChartConfig)
    }
    private val mMACDChartConfig by lazy {
        MacdChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            // The indicator comes from barIndex, which reads the saved parameters from
            // IndicatorParamStore when this config is first built.
            indicator = barIndex("MACD")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMMACDChartConfigClosure2x1x1(this@KLineView),
            )
            // The DEA line uses a fixed resource colour, while the bars take the skin colour.
            deaColor = context.getColor(R.color.k1)
            barColor = QuoteFormatUtils.getSkinColor(context, R.color.s0)
        }
    }
    internal val mKDJChartFactory by lazy {
        KdjChartFactory(mStockChart, mKDJChartConfig)
    }
    private val mKDJChartConfig by lazy {
        KdjChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("KDJ")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMKDJChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mBIASChartFactory by lazy {
        BiasChartFactory(mStockChart, mBIASChartConfig)
    }
    private val mBIASChartConfig by lazy {
        BiasChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("BIAS")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMBIASChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mPSYChartFactory by lazy {
        PsyChartFactory(mStockChart, mPSYChartConfig)
    }
    private val mPSYChartConfig by lazy {
        PsyChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("PSY")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMPSYChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mWRChartFactory by lazy  {
        WrChartFactory(mStockChart, mWRChartConfig)
    }
    private val mWRChartConfig by lazy {
        WrChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("WR")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMWRChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mCCIChartFactory by lazy {
        CciChartFactory(mStockChart, mCCIChartConfig)
    }
    private val mCCIChartConfig by lazy {
        CciChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("CCI")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMCCIChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mDMAChartFactory by lazy {
        DmaChartFactory(mStockChart, mDMAChartConfig)
    }
    private val mDMAChartConfig by lazy {
        DmaChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("DMA")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMDMAChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mOBVChartFactory by lazy {
        ObvChartFactory(mStockChart, mOBVChartConfig)
    }
    private val mOBVChartConfig by lazy {
        ObvChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("OBV")
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMOBVChartConfigClosure2x1x1,
            )
        }
    }
    internal val mRSIChartFactory by lazy {
        RsiChartFactory(mStockChart, mRSIChartConfig)
    }
    private val mRSIChartConfig by lazy {
        RsiChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            indicator = barIndex("RSI")
            // RSI also sets a single line colour taken from the skin.
            color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            labelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMRSIChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }
    internal val mCRChartFactory by lazy {
        CrChartFactory(mStockChart, mCRChartConfig)
    }
    private val mCRChartConfig by lazy {
        CrChartConfig().apply {
            height = (mChartHeight / 3f * (if (isAddSuppleMore) 0.5f else 0.7f)).toInt()
            // The CR config names its fields differently: the indicator goes into dataConfig and
            // the label style into leftLabelStyle.
            dataConfig = barIndex("CR")
            lineColor = QuoteFormatUtils.getSkinColor(context, R.color.s1)
            val dotSize = DisplayUtil.dp(context, 11f).toFloat()
            leftLabelStyle = IndicatorStyle(
                labelTextColor = context.getColor(R.color.n),
                padding = DisplayUtil.dp(context, 2f).toFloat(),
                textSize = dotSize,
                labelFormatter = KLineViewMCRChartConfigClosure2x1x1(this@KLineView),
            )
        }
    }

    /**
     * Label style handed to the HighLow chart type when mKChartConfig is built.
     */
    private val mHighestAndLowestLabelConfig: KChartConfig.HighLowLabelStyle by lazy(
        KLineViewMHighestAndLowestLabelConfigClosure2(context, this)
    )

    /**
     * Read from the showHighlightHorizontalLine XML attribute in init; defaults to true.
     */
    internal var isShowHighlightHorizontalLine = true

    // 是否有附图
    internal var isAddSuppleMore = true

    /**
     * Property initialisers and init blocks run in declaration order. The default of
     * isAddSuppleMore is therefore assigned before this block overrides it from XML, and moving
     * the block above that declaration would let the default win. Properties declared below this
     * block are still uninitialised while it runs.
     */
    init {
        if (attrs != null) {
            // A TypedArray must be recycled, which is why recycle sits in finally and runs even
            // when a read throws.
            val array = context.obtainStyledAttributes(attrs, R.styleable.KLineView)
            try {
                isAddSuppleMore = array.getBoolean(R.styleable.KLineView_isAddSuppleMore, true)
                isShowHighlightHorizontalLine = array.getBoolean(R.styleable.KLineView_showHighlightHorizontalLine, true)
            } finally {
                array.recycle()
            }
        }
        // Touching mStockChart here forces its lazy creation, so the chart becomes the first
        // child. dotHollow is only added later, by initConfig, and therefore sits on top.
        addView(mStockChart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * -1 means not yet configured, so the first initConfig call always applies its precision.
     * Formatters read this field when they format text, not when they are built.
     */
    internal var mPrecision = -1
    /**
     * -1 so that the first initConfig call always sets a time bar style.
     */
    private var mType = -1
    /**
     * Minimum number of entries the chart holds. setKEntities pads shorter data up to this count,
     * and appendRightEntities receives it as well.
     */
    private val mMinSize = 60
    /**
     * Index of the last entry whose flag is not 1, recorded by setKEntities.
     */
    private var mCurLatestIndex = -1

    // 当前绘制合约
    var contractCode = ""

    internal val mMaxDistanceTouchRange: Float by lazy(KLineViewMMaxDistanceTouchRangeClosure2(context))

    private val mCurKlineStyle: String
        get() {
            // Selected type-1 indices, with an empty-named entry forced to index 0. If the saved
            // style is not in the list, that empty entry wins. For example, a saved "EMA" with
            // only MA selected yields "", which lineIndex turns into no overlay.
            val indexList = getCommonIndex()?.filter { it.select && it.type == 1 }?.toMutableList() ?: ArrayList()
            indexList.add(0, CommonIndexBean("", 1, true))
            val curStyle = UserSettings.getKlineStyle()
            val curIndex = indexList.indexOfFirst { it.name == curStyle }
            return (if (curIndex == -1) indexList.first() else indexList[curIndex]).name
        }

    internal val mCurBarStyle: String
        get() {
            // Selected type-2 indices. A saved style missing from the list falls back to the first
            // selected one. When nothing is selected the result is "", which barIndex and
            // doBarChartSwitch treat as volume.
            val indexList = getCommonIndex()?.filter { it.select && it.type == 2 } ?: ArrayList()
            val bean = if (indexList.isNotEmpty()) {
                val curStyle = UserSettings.getKlineBarStyle()
                val curIndex = indexList.indexOfFirst { it.name == curStyle }
                if (curIndex == -1) indexList.first() else indexList[curIndex]
            } else {
                null
            }
            return bean?.name ?: ""
        }

    internal val mCurBarStyle2: String
        get() {
            // Same rule as mCurBarStyle, but matched against the second saved style so that slot 4
            // can differ from slot 2.
            val indexList = getCommonIndex()?.filter { it.select && it.type == 2 } ?: ArrayList()
            val bean = if (indexList.isNotEmpty()) {
                val curStyle = UserSettings.getKlineBarStyle2()
                val curIndex = indexList.indexOfFirst { it.name == curStyle }
                if (curIndex == -1) indexList.first() else indexList[curIndex]
            } else {
                null
            }
            return bean?.name ?: ""
        }

    // K线区域总高度
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.height - mIndexLabelConfig.height * (if (isAddSuppleMore) 2 else 1)

    /**
     * Forwards the chart's left-edge load request to loadMoreCallback.
     */
    override fun onLeftLoadMore() {
        loadMoreCallback?.load()
    }

    /**
     * Load requests at the right edge get no response.
     */
    override fun onRightLoadMore() {
    }

    /**
     * Stores the chart-reported centre value for later use by addOrder.
     */
    override fun centerValue(value: Float) {
        mCenterPrice = value
    }

    override fun onHighlightBegin() {
    }

    /**
     * Clamps the highlighted index into the visible range from firstIndex to lastIndex before
     * reading entities. With 10..50 visible, index 30 reads 30, index 5 reads 10 and index 70
     * reads 50. The previous bar is null at index 0. When firstIndex is null the callback gets
     * cancel instead of move.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val entities = mChartConfig.entities
            var visibleStart = mStockChart.firstIndex() ?: -1
            var visibleEnd = mStockChart.lastIndex() ?: -1
            val index = highlight.idx
            if (visibleStart > -1) {
                if (index >= visibleStart) {
                    visibleStart = index
                }
                if (visibleStart <= visibleEnd) {
                    visibleEnd = visibleStart
                }
                highlightCallback?.let { callback ->
                    val curItem = entities[visibleEnd]
                    val preItem = if (visibleEnd > 0) entities[visibleEnd - 1] else null
                    callback.move(highlight, curItem, preItem)
                }
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    /**
     * Centres the marker vertically on y. x is not used because initConfig pins the marker to the
     * right edge with Gravity.END.
     */
    override fun coordinate(x: Float, y: Float) {
        dotHollow.y = y - dotHollow.height / 2f
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * Double taps are forwarded with only the child index.
     */
    override fun doubleTap(childIndex: Int) {
        onChartCustomGestureListener?.doubleClick(childIndex)
    }

    /**
     * Routes taps by the tapped child's view type. The candle pane passes coordinates, the listed
     * indicator panes pass only the index, and any other child, such as the time bar, is ignored.
     */
    override fun onTap(x: Float, y: Float, childIndex: Int) {
        val view = mStockChart.childCharts[childIndex].getView()
        if (view is KChart) {
            onChartCustomGestureListener?.lineChartClick(x, y, childIndex, view)
        } else if (view is VolumeChart || view is MacdChart || view is RsiChart
            || view is BiasChart || view is KdjChart || view is PsyChart
            || view is WrChart || view is CrChart || view is ObvChart
            || view is CciChart || view is DmaChart) {
            onChartCustomGestureListener?.barChartClick(childIndex, view)
        }
    }

    /**
     * Ending the highlight always tells the callback to cancel.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    fun onPause() {
        mStockChart.onPause()
    }

    /**
     * Reloads the saved analysis lines for the current contract and period from AnalysisCache.
     * customLines is cleared first, so isShow false or a null bean leaves no lines drawn. Key
     * example: contract "ABC" with isMainConnection 1 gives "ABC_1".
     */
    fun drawAnalysisData(
        isShow: Boolean,
        period: String = context.getString(R.string.l9),
        bean: ExchangeBean?
    ) {
        mKChartConfig.customLines.clear()

        if (isShow && bean != null) {
            val curContract = "${contractCode}_${bean.isMainConnection}"
            val lines = AnalysisCache
                .findEntries(viewTag, curContract)
                .filter { it.period == period }
            for (entity in lines) {
                // Loaded lines start unselected and unmodified, so exitDrawModel does not write
                // them back unless they are edited again.
                entity.isSelect = false
                entity.isModified = false
            }
            mKChartConfig.customLines.addAll(lines)
        }

        mStockChart.refresh()
    }

    // 进入分析线模式
    fun enterAnalysis(
        tag: String,
        period: String = context.getString(R.string.l9),
        bean: ExchangeBean? = null,
        latestPrice: Double? = null,
    ) {
        // Switches on edit mode and hides order lines. addAnalysisLine, called without
        // coordinates, then commits any finished previous line and starts a new one with this tag.
        mChartConfig.drawEnabled = true
        mChartConfig.drawTag = tag
        mChartConfig.isEditMode = true
        mChartConfig.isShowLine = false
        if (bean != null) {
            mKChartConfig.tickSize = PriceFormatter.getPriceTick(bean.contractCode)
        }
        if (latestPrice != null) {
            mKChartConfig.latestPrice = latestPrice
        }
        addAnalysisLine(tag, period, bean)
    }

    /**
     * Works in two modes. With x and y it adds a point to the line under construction, capped per
     * tag: broken lines have no cap, route lines take 3, trend and gold lines take 2, and a
     * horizontal line only moves. Reaching the cap clears drawTag and ends input. Without
     * coordinates it commits the current finished line, then starts a new one when a bean is
     * given. Either way the chart refreshes and onCustomCallback is told.
     */
    fun addAnalysisLine(tag: String, period: String, bean: ExchangeBean? = null, x: Float? = null, y: Float? = null) {
        var lineName = ""
        if (x != null && y != null) {
            when (tag) {
                "analysis_broken" -> {
                    val entity = mKChartConfig.customLine
                    if (entity != null) {
                        entity.isModified = true
                        // The point id joins the tag and the current time in milliseconds;
                        // afterwards only the newest point stays selected.
                        entity.points.add(PointEntity(entity.id, "${tag}_${System.currentTimeMillis()}", x, y))
                        entity.points.forEachIndexed { i, point ->
                            point.isSelect = i == entity.points.lastIndex
                        }
                    }
                }
                "analysis_route" -> {
                    val entity = mKChartConfig.customLine
                    if (entity != null) {
                        // 路径线最多3点
                        if (entity.points.size < 3) {
                            entity.isModified = true
                            entity.points.add(PointEntity(entity.id, "${tag}_${System.currentTimeMillis()}", x, y))
                            entity.points.forEachIndexed { i, point ->
                                point.isSelect = i == entity.points.lastIndex
                            }
                        } else {
                            // The third point already exists, so a further tap ends drawing
                            // instead of adding a point.
                            mChartConfig.drawTag = ""
                        }
                    }
                }
                "analysis_trend" -> {
                    val entity = mKChartConfig.customLine
                    if (entity != null) {
                        // 趋势线最多2点
                        if (entity.points.size < 2) {
                            entity.isModified = true
                            entity.points.add(PointEntity(entity.id, "${tag}_${System.currentTimeMillis()}", x, y))
                            entity.points.forEachIndexed { i, point ->
                                point.isSelect = i == entity.points.lastIndex
                            }
                        } else {
                            // The second point already exists, so a further tap ends drawing
                            // instead of adding a point.
                            mChartConfig.drawTag = ""
                        }
                    }
                }
                "analysis_horizontal" -> {
                    val entity = mKChartConfig.customLine
                    if (entity != null) {
                        entity.isModified = true
                        entity.x = x
                        entity.y = y
                        // A horizontal line needs a single position, so drawing ends at once.
                        mChartConfig.drawTag = ""
                    }
                }
                "analysis_gold" -> {
                    val entity = mKChartConfig.customLine
                    if (entity != null) {
                        entity.isModified = true
                        // At most two anchors. isModified is set even when the cap is reached and
                        // no point is added.
                        if (entity.points.size < 2) {
                            entity.points.add(PointEntity(entity.id, "${tag}_${System.currentTimeMillis()}", x, y))
                        } else {
                            mChartConfig.drawTag = ""
                        }
                        entity.points.forEachIndexed { i, point ->
                            point.isSelect = i == entity.points.lastIndex
                        }
                        // Ratios are filled once from AnalysisCache's sorted list; updateGoldRatio
                        // replaces them later.
                        if (entity.ratios.isEmpty()) {
                            entity.ratios.addAll(AnalysisCache.sortedGoldRatios())
                        }
                    }
                }
                else -> {}
            }
        } else {
            val entity = mKChartConfig.customLine
            // A line still in progress is not committed. It stays as customLine, and is replaced
            // below if a bean is given.
            if (entity != null && !entity.isInProgress()) {
                entity.isModified = false
                entity.isSelect = false
                mKChartConfig.customLines.add(entity)
                mStockChart.refresh()
                // Stored under its id in this view's namespace, after which the timeline is
                // persisted.
                AnalysisCache.putEntry(viewTag, entity.id, entity)
                AnalysisCache.saveTimeline()
            }

            if (bean != null) {
                val curContract = "${contractCode}_${bean.isMainConnection}"
                // The key joins contract code and main-connection flag, matching the key
                // drawAnalysisData looks up.
                val newLine = CustomLineEntity(curContract)
                newLine.id = PriceFormatter.createId(curContract, System.currentTimeMillis())
                // Main-connection lines are named from the product name plus a resource string.
                // Other lines take the contract name, or keep an empty name when it is null.
                if (bean.isMainConnection == 1) {
                    lineName = bean.productName + QuoteFormatUtils.getStringOrEmpty(context, R.string.ia)
                } else {
                    val contractName = bean.contractName
                    if (contractName != null) {
                        lineName = contractName
                    }
                }
                newLine.name = lineName
                newLine.tag = tag
                newLine.period = period
                newLine.isSelect = true
                // Colour, width, effect, extension and price placement are copied from
                // AnalysisCache's current settings.
                newLine.pathColor = AnalysisCache.color
                newLine.pathWidth = AnalysisCache.width.toFloat()
                newLine.pathEffectTag = AnalysisCache.effectTag
                newLine.pathEx = AnalysisCache.extend
                newLine.priceType = AnalysisCache.price
                mKChartConfig.customLine = newLine
            }
        }

        mStockChart.refresh()
        // Reports the line now under construction, which may be null when no bean was given,
        // together with the broken-line flag.
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.customLine, isCreateBroken)
    }

    // 撤销分析线
    fun deleteAnalysisLine(id: String) {
        // Drops the unfinished line and ends drawing. The cache entry is removed only for a
        // non-blank id, so an empty id clears the screen state and nothing else.
        isCreateBroken = false

        mKChartConfig.customLine = null
        mChartConfig.drawTag = ""
        mStockChart.refresh()

        onCustomCallback?.modifyAnalysisLine(mKChartConfig.customLine, isCreateBroken)

        if (id.isNotBlank()) {
            AnalysisCache.removeEntry(viewTag, id)
        }
    }

    /**
     * Removes the points accepted by the predicate built from cId, marks the line modified and
     * redraws. Without a current line nothing happens.
     */
    fun deleteAnalysisLinePoint(cId: String) {
        val entity = mKChartConfig.customLine
        if (entity != null) {
            entity.isModified = true
            val filter = KLineViewDeleteAnalysisLinePointClosure1x1(cId)
            entity.points.removeIf { filter(it) }
            mStockChart.refresh()
        }
    }

    // 锁定分析线
    fun lockAnalysisLine(isLock: Boolean) {
        // Marking the line modified is what makes exitDrawModel or saveAnalysisLine persist the
        // lock state.
        mKChartConfig.customLine?.isLock = isLock
        mKChartConfig.customLine?.isModified = true

        mStockChart.refresh()
    }

    // 退出绘图
    fun exitDrawModel() {
        // Leaves drawing. While the chart reports isDrawing, every finished line with isModified
        // set, both committed and current, is written to AnalysisCache. The timeline is saved once
        // if anything changed, and updateAnalysis is called. Otherwise the current line is just
        // dropped and the chart redrawn.
        isCreateBroken = false

        mChartConfig.drawEnabled = true
        mChartConfig.isShowLine = false
        mChartConfig.drawTag = ""
        if (mChartConfig.isDrawing) {
            mChartConfig.isEditMode = false

            // A copy, so that the current line, which is not in customLines, is saved in the same
            // pass without being added to customLines.
            val allLines = ArrayList<CustomLineEntity>()
            allLines.addAll(mKChartConfig.customLines)
            val curLine = mKChartConfig.customLine
            if (curLine != null && !curLine.isInProgress()) {
                allLines.add(curLine)
            }
            var update = false
            for (line in allLines) {
                if (line.isModified && !line.isInProgress()) {
                    line.isModified = false
                    AnalysisCache.putEntry(viewTag, line.id, line)
                    update = true
                }
            }
            if (update) {
                AnalysisCache.saveTimeline()
            }

            mKChartConfig.customLine = null
            onCustomCallback?.updateAnalysis()
        } else {
            mKChartConfig.customLine = null
            mStockChart.refresh()
        }
    }

    /**
     * Builds the indicator for an indicator pane, reading its parameters from IndicatorParamStore
     * on every call. Unknown names, including "", give the volume indicator. Most formatters print
     * at least 2 decimals: mPrecision 0 or -1 prints 2, while 4 prints 4. mPrecision is read when
     * text is formatted, so initConfig changes apply without rebuilding.
     */
    private fun barIndex(chatType: String): Indicator {
        return when (chatType) {
            "CR" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getCrParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.CrIndicator(
                    param = param,
                    textColor = color,
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                // The display name embeds the formatted parameter string.
                indicator.name = "CR(${indicator.param})"
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        0 -> "CR:"
                        1 -> "CRMA1:"
                        2 -> "CRMA2:"
                        3 -> "CRMA3:"
                        else -> ""
                    }
                    type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "WR" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getWrParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.WrIndicator(
                    param = param,
                    textColor = color,
                    textFormatter = { index: Int, item: Any? ->
                        val type = if (index == 0) "WR:" else ""
                        type + (item?.let { FormatUtils.formatPrice(it, mPrecision) } ?: "--")
                    },
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                // The display name embeds the formatted parameter string.
                indicator.name = "WR(${indicator.param})"
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = if (index == 0) "WR:" else ""
                    type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "CCI" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getCciParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.CciIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "CCI(${indicator.param})"
                // Only the first value is labelled; any further value prints as a bare number.
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = if (index == 0) "CCI:" else ""
                    type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "DMA" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getDmaParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.DmaIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "DMA(${indicator.param})"
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        // Index 0 is labelled DDD and index 1 AMA; the 2-decimal floor applies as
                        // in the other panes.
                        0 -> "DDD:"
                        1 -> "AMA:"
                        else -> ""
                    }
                    type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "KDJ" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val param = ParamUtils.format(IndicatorParamStore.getKdjParams())
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.KdjIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "KDJ(${indicator.param})"
                // A leading space separates the K, D and J entries on the label strip.
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        0 -> "K:"
                        1 -> "D:"
                        2 -> "J:"
                        else -> ""
                    }
                    " " + type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "OBV" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.ObvIndicator(
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "OBV"
                // OBV has no parameter argument and a fixed name, and its formatter is a separate
                // object.
                indicator.textFormatter = KLineViewBarIndexClosure12x1
                indicator
            }
            "PSY" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.PsyIndicator(
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                // PSY is built without a param argument, so its name shows whatever param the
                // indicator holds by default.
                indicator.name = "PSY(${indicator.param})"
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        0 -> "PSY:"
                        1 -> "PSYMA:"
                        else -> ""
                    }
                    type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            "RSI" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getRsiParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.RsiIndicator(
                    param = param,
                    textColor = color,
                    textFormatter = { index: Int, item: Any? ->
                        val type = "7,14".split(",").map { it.trim() }[index]
                        "RSI" + type + ":" + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                    },
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "RSI(${indicator.param})"
                indicator.textFormatter = KLineViewBarIndexClosure4x1(indicator, this)
                indicator
            }
            "BIAS" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getBiasParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.BiasIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "BIAS(${indicator.param})"
                indicator.textFormatter = KLineViewBarIndexClosure5x1(indicator, this)
                indicator
            }
            "MACD" -> {
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val param = ParamUtils.format(IndicatorParamStore.getMacdParams())
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.MacdIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.name = "MACD"
                // Same 2-decimal floor; each of DIF, DEA and MACD is prefixed with a space.
                indicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        0 -> "DIF:"
                        1 -> "DEA:"
                        2 -> "MACD:"
                        else -> ""
                    }
                    " " + type + (item?.let { FormatUtils.formatPrice(it, if (mPrecision >= 2) mPrecision else 2) } ?: "--")
                }
                indicator
            }
            // 成交量作为默认
            else -> {
                // Fallback branch, used for volume and for any unrecognised name.
                val dotSize = DisplayUtil.dp(context, 10f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val indicator = Indicator.CjlIndicator(
                    param = "1",
                    textColor = color,
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator.textFormatter = KLineViewBarIndexClosure13x1
                indicator
            }
        }
    }

    /**
     * Builds the overlay indicator for the candle pane. "" or any name not listed returns null,
     * which leaves the pane without an overlay.
     */
    private fun lineIndex(chartType: String): Indicator? {
        if (chartType == "") {
            return null
        }
        var indicator: Indicator? = null
        when (chartType) {
            "MA" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val param = ParamUtils.format(IndicatorParamStore.getMaParams())
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val maIndicator = Indicator.MaIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator = maIndicator
                maIndicator.name = "MA"
                maIndicator.textFormatter = KLineViewLineIndexClosure6x1(maIndicator, this)
            }
            "BBI" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getBbiParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val bbiIndicator = Indicator.BbiIndicator(
                    param = param,
                    textColor = color,
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator = bbiIndicator
                bbiIndicator.name = "BBI(${bbiIndicator.param})"
                // BBI, and BOLL below, format with mPrecision as is, without the 2-decimal floor
                // that the indicator-pane formatters apply.
                bbiIndicator.textFormatter = { _: Int, item: Any? ->
                    "BBI:" + (item?.let { FormatUtils.formatPrice(it, mPrecision) } ?: "--")
                }
            }
            "EMA" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val param = ParamUtils.format(IndicatorParamStore.getEmaParams())
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val emaIndicator = Indicator.EmaIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator = emaIndicator
                emaIndicator.name = "EMA"
                emaIndicator.textFormatter = KLineViewLineIndexClosure2x1(emaIndicator, this)
            }
            "SAR" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getSarParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                // SAR takes two colours: a fixed resource colour and the skin colour.
                val colors = listOf(
                    context.getColor(R.color.k1),
                    QuoteFormatUtils.getSkinColor(context, R.color.s0),
                )
                val sarIndicator = Indicator.SarIndicator(
                    param = param,
                    textColor = color,
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                    colors = colors,
                )
                indicator = sarIndicator
                sarIndicator.name = "SAR(${sarIndicator.param})"
                sarIndicator.textFormatter = KLineViewLineIndexClosure5x1(sarIndicator, this)
            }
            "BOLL" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val param = ParamUtils.format(IndicatorParamStore.getBollParams())
                // BOLL draws its three lines in fixed colours, whatever the skin.
                val colors = listOf(
                    Color.parseColor("#5198FA"),
                    Color.parseColor("#E9967A"),
                    Color.parseColor("#8d4BBB"),
                )
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val bollIndicator = Indicator.BollIndicator(
                    param = param,
                    textColor = color,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                    colors = colors,
                )
                indicator = bollIndicator
                bollIndicator.name = "BOLL(${bollIndicator.param})"
                // Index 0 is the middle band, 1 the upper and 2 the lower; other indices get no
                // prefix.
                bollIndicator.textFormatter = { index: Int, item: Any? ->
                    val type = when (index) {
                        0 -> "MID:"
                        1 -> "UPPER:"
                        2 -> "LOWER:"
                        else -> ""
                    }
                    type + (item?.let { FormatUtils.formatPrice(it, mPrecision) } ?: "--")
                }
            }
            "PUBU" -> {
                val dotSize = DisplayUtil.dp(context, 11f).toFloat()
                val param = ParamUtils.format(IndicatorParamStore.getPubuParams())
                val color = QuoteFormatUtils.getSkinColor(context, R.color.s1)
                val lineWidth = context.resources.getDimension(com.github.brivelio.R.dimen.r1)
                val pubuIndicator = Indicator.PubuIndicator(
                    param = param,
                    textColor = color,
                    textMarginLeft = 0f,
                    textSize = dotSize,
                    lineWidth = lineWidth,
                )
                indicator = pubuIndicator
                pubuIndicator.name = "PUBU"
                pubuIndicator.textFormatter = KLineViewLineIndexClosure4x1(pubuIndicator, this)
            }
            else -> {}
        }
        return indicator
    }

    // K线类型切换
    fun doLineChartSwitch(newLineType: String) {
        // Only a change from the saved style is persisted and drawn; passing the current name
        // again does nothing.
        if (UserSettings.getKlineStyle() != newLineType) {
            UserSettings.setKlineStyle(newLineType)
            mKChartConfig.lineIndicator = lineIndex(newLineType)
            mStockChart.refresh()
        }
    }

    // 次图类型切换
    fun doBarChartSwitch(childIndex: Int, newType: String) {
        // Ignored when the slot does not exist or holds the time bar. Only slot 2 (first saved
        // style, mIndexLabelConfig) and slot 4 (second saved style, mIndexLabelConfig2) react. A
        // name equal to the saved one is skipped, so re-applying the current choice costs nothing.
        if (childIndex > mStockChart.childCharts.lastIndex) {
            return
        }
        if (mStockChart.childCharts[childIndex] is TimeBar) {
            return
        }
        if (childIndex != 2) {
            if (childIndex == 4 && UserSettings.getKlineBarStyle2() != newType) {
                UserSettings.setKlineBarStyle2(newType)
                // Maps the name to its prebuilt factory. Anything unknown installs the volume
                // pane, matching barIndex's fallback.
                when (newType) {
                    "CR" -> mChartConfig.setChildFactory(childIndex, mCRChartFactory)
                    "WR" -> mChartConfig.setChildFactory(childIndex, mWRChartFactory)
                    "CCI" -> mChartConfig.setChildFactory(childIndex, mCCIChartFactory)
                    "DMA" -> mChartConfig.setChildFactory(childIndex, mDMAChartFactory)
                    "KDJ" -> mChartConfig.setChildFactory(childIndex, mKDJChartFactory)
                    "OBV" -> mChartConfig.setChildFactory(childIndex, mOBVChartFactory)
                    "PSY" -> mChartConfig.setChildFactory(childIndex, mPSYChartFactory)
                    "RSI" -> mChartConfig.setChildFactory(childIndex, mRSIChartFactory)
                    "BIAS" -> mChartConfig.setChildFactory(childIndex, mBIASChartFactory)
                    "MACD" -> mChartConfig.setChildFactory(childIndex, mMACDChartFactory)
                    else -> mChartConfig.setChildFactory(childIndex, mVolChartFactory)
                }
                // The label strip gets a fresh indicator, so its parameters reflect the values
                // IndicatorParamStore holds now.
                mIndexLabelConfig2.indicator = barIndex(newType)
                mStockChart.refresh()
            }
        } else if (UserSettings.getKlineBarStyle() != newType) {
            UserSettings.setKlineBarStyle(newType)
            when (newType) {
                "CR" -> mChartConfig.setChildFactory(childIndex, mCRChartFactory)
                "WR" -> mChartConfig.setChildFactory(childIndex, mWRChartFactory)
                "CCI" -> mChartConfig.setChildFactory(childIndex, mCCIChartFactory)
                "DMA" -> mChartConfig.setChildFactory(childIndex, mDMAChartFactory)
                "KDJ" -> mChartConfig.setChildFactory(childIndex, mKDJChartFactory)
                "OBV" -> mChartConfig.setChildFactory(childIndex, mOBVChartFactory)
                "PSY" -> mChartConfig.setChildFactory(childIndex, mPSYChartFactory)
                "RSI" -> mChartConfig.setChildFactory(childIndex, mRSIChartFactory)
                "BIAS" -> mChartConfig.setChildFactory(childIndex, mBIASChartFactory)
                "MACD" -> mChartConfig.setChildFactory(childIndex, mMACDChartFactory)
                else -> mChartConfig.setChildFactory(childIndex, mVolChartFactory)
            }
            mIndexLabelConfig.indicator = barIndex(newType)
            mStockChart.refresh()
        }
    }

    // 添加数据
    fun setKEntities(data: MutableList<KEntity>, close: Double, contractCode: String) {
        // close is stored even for an empty batch; addWarn uses it as the default warning price.
        mClose = close
        // A new contract drops every order line, latest price and analysis line belonging to the
        // previous contract.
        if (this.contractCode != contractCode) {
            this.contractCode = contractCode
            mKChartConfig.orderEntity = null
            mKChartConfig.orderEntities = null
            mKChartConfig.latestPrice = null
            mKChartConfig.customLine = null
            mKChartConfig.customLines.clear()
        }

        if (data.isNotEmpty()) {
            // Pads the caller's list in place with empty entities. Example: 45 bars become 60 and
            // the range is 0..59. With 200 bars nothing is added and the range starts at 140,
            // showing the last 60. An empty list changes nothing and leaves isLoadData untouched.
            while (data.size < mMinSize) {
                data.add(KEntity.obtainEmptyKEntity())
            }

            mChartConfig.close = close

            mChartConfig.setEntityRange(data, if (data.size > mMinSize) data.size - mMinSize else 0, data.lastIndex)
            mStockChart.refresh()

            isLoadData = true
            // 最后一个非空数据的索引
            mCurLatestIndex = data.indexOfLast { it.flag != 1 }
        }
    }

    /**
     * 左侧更多数据
     */
    fun appendLeftKEntities(data: List<KEntity>) {
        // Older bars are added at the left end through mChartConfig, then the chart redraws.
        mChartConfig.addLeftEntities(data)
        mStockChart.refresh()
    }

    fun appendRightKEntities(data: List<KEntity>) {
        // Comparing the chart's last visible index with the last non-empty entity tells
        // appendRightEntities whether the view sits at the newest bar. A null lastIndex makes the
        // comparison false.
        val lastNoEmptyIndex = getLastNoEmptyIndex()
        val latestIndex = mChartConfig.entities.indexOfLast { it.flag != 1 }
        mChartConfig.appendRightEntities(data, mMinSize, lastNoEmptyIndex == latestIndex)
        // Rebuilds the overlay and re-applies both indicator choices. doBarChartSwitch only acts
        // when the saved style differs from the resolved one, for example after the saved
        // indicator has been deselected.
        mKChartConfig.lineIndicator = lineIndex(mCurKlineStyle)
        // The size checks skip slots that the chart does not have.
        if (mStockChart.childCharts.size > 2) {
            doBarChartSwitch(2, mCurBarStyle)
        }
        if (mStockChart.childCharts.size > 4) {
            doBarChartSwitch(4, mCurBarStyle2)
        }
        mStockChart.refresh()
    }

    /**
     * 右侧数据更新
     */
    fun appendRightKEntities(latestTime: Long, price: Double, avg: Double) {
        // Builds a flat bar at the given price (open, high, low and close all equal) with zero
        // volume.
        val kEntity = KEntity(latestTime).apply {
            this.avg = avg
            high = price
            open = price
            low = price
            close = price
            volume = 0.0
        }
        val lastNoEmptyIndex = getLastNoEmptyIndex()
        // Same check as the list overload for whether the view is at the newest bar.
        mChartConfig.appendRightEntities(listOf(kEntity), mMinSize, lastNoEmptyIndex == mChartConfig.entities.indexOfLast { it.flag != 1 })
        mStockChart.refresh()
    }

    fun appendRightKEntities(data: List<KEntity>, price: Double, avg: Double) {
        if (data.isNotEmpty()) {
            // A last bar with openPrice 0 is treated as new and made flat at price; close is set
            // to price in every case.
            if (data.last().openPrice == 0f) {
                data.last().avg = avg
                data.last().high = price
                data.last().open = price
                data.last().low = price
                data.last().volume = 0.0
            }
            data.last().close = price

            val lastNoEmptyIndex = getLastNoEmptyIndex()
            mChartConfig.appendRightEntities(data, mMinSize, lastNoEmptyIndex == mChartConfig.entities.indexOfLast { it.flag != 1 })
            mStockChart.refresh()
        }
    }

    /**
     * Enters order-line mode. A passed entity goes through copyLine and is selected. Otherwise a
     * new line is created at the chart's centre value rounded to the tick size, with volume 1.0
     * when none is given. The result is reported through modifyLine with tag "3003".
     */
    fun addOrder(entity: OrderEntity? = null,
                 direction: String? = null,
                 volume: Double? = null,
                 tickSize: Double? = null) {
        mChartConfig.drawTag = "3003"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        if (tickSize != null) {
            mKChartConfig.tickSize = tickSize
        }

        if (entity != null) {
            mKChartConfig.orderEntity = copyLine(entity).apply { isSelect = true }
        } else {
            val newEntity = OrderEntity()
            newEntity.tag = "3003"
            newEntity.direction = direction ?: ""
            newEntity.volume = volume ?: 1.0
            newEntity.price = mCenterPrice.toDouble().snapToStep(mKChartConfig.tickSize) // a price the exchange takes
            newEntity.isSelect = true
            mKChartConfig.orderEntity = newEntity
        }
        mStockChart.refresh()
        onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3003", contractCode)
    }

    /**
     * Stop mode. A "3001" entity is rebuilt field by field as a new "3004" line without an id; any
     * other entity goes through copyLine with tag "3004". Without an entity, orderEntity keeps its
     * previous value, and no callback is made.
     */
    fun addStop(entity: OrderEntity? = null, tickSize: Double? = null, latestPrice: Double? = null) {
        mChartConfig.drawTag = "3004"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        if (tickSize != null) {
            mKChartConfig.tickSize = tickSize
        }
        if (latestPrice != null) {
            mKChartConfig.latestPrice = latestPrice
        }

        if (entity != null) {
            if (entity.tag == "3001") {
                val newEntity = OrderEntity()
                newEntity.tag = "3004"
                newEntity.x = entity.x
                newEntity.y = entity.y
                newEntity.price = entity.price
                newEntity.direction = entity.direction
                newEntity.currency = entity.currency
                newEntity.volume = entity.volume
                newEntity.multiple = entity.multiple
                newEntity.isSelect = true
                mKChartConfig.orderEntity = newEntity
            } else {
                mKChartConfig.orderEntity = copyLine(entity, "3004")
                    .apply {
                        isSelect = true
                    }
            }
        }

        mStockChart.refresh()
    }

    /**
     * Warning mode. A new warning line starts at the last close from setKEntities, and modifyLine
     * reports it with tag "Warning".
     */
    fun addWarn(entity: OrderEntity? = null, tickSize: Double? = null) {
        mChartConfig.drawTag = "Warning"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        if (tickSize != null) {
            mKChartConfig.tickSize = tickSize
        }

        if (entity != null) {
            mKChartConfig.orderEntity = copyLine(entity)
                .apply {
                    isSelect = true
                }
        } else {
            mKChartConfig.orderEntity = OrderEntity().apply {
                tag = "Warning"
                price = mClose
                isSelect = true
            }
        }
        mStockChart.refresh()
        onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "Warning", contractCode)
    }

    /**
     * Changes direction and volume of the current order line only when one exists; null arguments
     * keep the existing values.
     */
    fun modifyLimit(direction: String? = null, volume: Double? = null, tickSize: Double? = null) {
        mChartConfig.drawTag = "3003"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        if (tickSize != null) {
            mKChartConfig.tickSize = tickSize
        }

        if (mKChartConfig.orderEntity != null) {
            if (direction != null) {
                mKChartConfig.orderEntity?.direction = direction
            }
            if (volume != null) {
                mKChartConfig.orderEntity?.volume = volume
            }
        }

        mStockChart.refresh()
    }

    /**
     * Sets the volume of the current line if there is one; drawTag switches to "3004" in either
     * case.
     */
    fun modifyStop(volume: Double, tickSize: Double? = null) {
        mChartConfig.drawTag = "3004"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        if (tickSize != null) {
            mKChartConfig.tickSize = tickSize
        }

        mKChartConfig.orderEntity?.volume = volume

        mStockChart.refresh()
    }

    /**
     * Only switches to warning mode and updates the tick size; the current line itself is not
     * changed.
     */
    fun modifyWarn(tickSize: Double) {
        mChartConfig.drawTag = "Warning"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        mKChartConfig.tickSize = tickSize

        mStockChart.refresh()
    }

    /**
     * isExit false keeps order lines shown while clearing the selected one.
     */
    fun resetLimit(isExit: Boolean = true) {
        if (isExit) {
            mChartConfig.isShowLine = false
        }
        mKChartConfig.orderEntity = null
        mStockChart.refresh()
    }

    /**
     * Ends drawing and persists the current line if it is finished. Unlike exitDrawModel, it keeps
     * the line as customLine and reports it through the callback.
     */
    fun saveAnalysisLine() {
        isCreateBroken = false
        mChartConfig.drawTag = ""
        val entity = mKChartConfig.customLine
        if (entity != null && !entity.isInProgress()) {
            entity.isModified = false
            AnalysisCache.putEntry(viewTag, entity.id, entity)
            AnalysisCache.saveTimeline()
        }
        mStockChart.refresh()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.customLine, isCreateBroken)
    }

    /**
     * Each style setter below edits only the current line and marks it modified, so that
     * exitDrawModel or saveAnalysisLine persists it, then redraws. With no current line they only
     * redraw.
     */
    fun updateAnalysisColor(rgb: String) {
        mKChartConfig.customLine?.pathColor = rgb
        mKChartConfig.customLine?.isModified = true

        mStockChart.refresh()
    }

    fun updateAnalysisPathType(pathType: Int) {
        mKChartConfig.customLine?.pathEx = pathType
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updateAnalysisPathEffectTag(pathEffectTag: Int) {
        mKChartConfig.customLine?.pathEffectTag = pathEffectTag
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updateAnalysisWidth(width: Int) {
        mKChartConfig.customLine?.pathWidth = width.toFloat()
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updatePricePosition(type: Int) {
        mKChartConfig.customLine?.priceType = type
        mKChartConfig.customLine?.isModified = true

        mStockChart.refresh()
    }

    // 表示开始创造线
    fun onBrokenLineCreate() {
        // Sets the flag only; no line is created here.
        isCreateBroken = true
    }

    /**
     * Last visible index from the chart, or null when it reports none.
     */
    private fun getLastNoEmptyIndex(): Int? = mStockChart.lastIndex()

    /**
     * Replaces the current line's ratios with AnalysisCache's sorted list and marks the line
     * modified.
     */
    fun updateGoldRatio() {
        mKChartConfig.customLine?.ratios?.clear()
        mKChartConfig.customLine?.ratios?.addAll(AnalysisCache.sortedGoldRatios())
        mKChartConfig.customLine?.isModified = true

        mStockChart.refresh()
    }

    // 更新当前数据
    fun updateLatest(quote: QuoteBean, volume: Double, avg: Double) {
        // Applies a quote to the last non-empty bar. Example: with high 10, low 8, open 9 and lp
        // 11, the bar becomes high 11, low 8, open 9, close 11. A stored low or open of 0 counts
        // as unset and takes lp. Volume is replaced rather than added, count grows by one, and avg
        // changes only when positive.
        if (mChartConfig.entities.isNotEmpty()) {
            val index = mChartConfig.entities.indexOfLast { it.flag != 1 }
            if (index >= 0 && index < mChartConfig.entities.size) {
                val kEntity = mChartConfig.entities[index]
                val high = Math.max(quote.lp, kEntity.high ?: 0.0)
                var low = quote.lp
                if ((kEntity.low ?: 0.0) > 0.0) {
                    low = Math.min(low, kEntity.low ?: 0.0)
                }
                val open = if ((kEntity.open ?: 0.0) == 0.0) quote.lp else kEntity.open ?: 0.0
                kEntity.high = high
                kEntity.open = open
                kEntity.low = low
                kEntity.volume = volume
                kEntity.close = quote.lp
                kEntity.count = (kEntity.count ?: 0.0) + 1
                if (avg > 0.0) {
                    kEntity.avg = avg
                }

                mChartConfig.updateEntity(index, kEntity)
                // Same price as last time: redraw the bar and skip recomputing the line
                // differences.
                if (mLatestPrice == quote.lp) {
                    mStockChart.refresh()
                    return
                }
                mLatestPrice = quote.lp
                update3001LatestPrice()
            }
        }
    }

    /**
     * For every "3001" line, chg is the gain in price terms: direction B gives latest − price and
     * S gives price − latest. Example with price 100 and latest 103: B gives 3 and S gives −3.
     * Other directions keep their chg.
     */
    private fun update3001LatestPrice() {
        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            for (entity in mKChartConfig.orderEntities!!) {
                if (entity.tag == "3001") {
                    when (entity.direction) {
                        "B" -> entity.chg = mLatestPrice - entity.price
                        "S" -> entity.chg = entity.price - mLatestPrice
                    }
                }
            }
        }

        mStockChart.refresh()
    }

    // 仓位数据
    fun drawPositionData(data: List<Trade3001Bean>?, latestPrice: Double) {
        // Sums this contract's beans per direction into total volume and a volume-weighted average
        // price. Example: B 2 at 100 and B 3 at 105 give amount 515, volume 5 and price 103. The
        // multiple is taken from the last bean of that direction. A direction with no volume
        // produces no line.
        mKChartConfig.latestPrice = latestPrice
        var bMultiple = 0.0
        var bVolume = 0.0
        var bAmount = 0.0
        var sVolume = 0.0
        var sAmount = 0.0
        var sMultiple = 0.0
        if (data != null) {
            for (bean in data) {
                if (contractCode == bean.contractCode) {
                    when (bean.direction) {
                        "B" -> {
                            bMultiple = bean.contractMultiple
                            bVolume += bean.volume.toDouble()
                            bAmount += bean.tradePrice * bean.volume.toDouble()
                        }
                        "S" -> {
                            sMultiple = bean.contractMultiple
                            sVolume += bean.volume.toDouble()
                            sAmount += bean.tradePrice * bean.volume.toDouble()
                        }
                    }
                }
            }
        }

        val curEntities = mutableListOf<OrderEntity>()
        if (bVolume > 0.0) {
            val bPrice = bAmount / bVolume
            // Currency comes from ExchangeCache under the contract code with "0" appended; a
            // missing entry gives an empty currency.
            val exchangeBean = ExchangeCache[contractCode + "0"]
            val entity = OrderEntity()
            entity.tag = "3001"
            entity.id = ""
            entity.direction = "B"
            entity.price = bPrice
            entity.volume = bVolume
            entity.chg = latestPrice - bPrice
            entity.multiple = bMultiple
            entity.currency = exchangeBean?.currencyId ?: ""
            entity.isSelect = false
            curEntities.add(entity)
        }
        if (sVolume > 0.0) {
            val sPrice = sAmount / sVolume
            val exchangeBean = ExchangeCache[contractCode + "0"]
            val entity = OrderEntity()
            entity.tag = "3001"
            entity.id = ""
            entity.direction = "S"
            entity.price = sPrice
            entity.volume = sVolume
            entity.chg = sPrice - latestPrice
            entity.multiple = sMultiple
            entity.currency = exchangeBean?.currencyId ?: ""
            entity.isSelect = false
            curEntities.add(entity)
        }

        // Entries accepted by the filter are removed and the new ones appended. A null or empty
        // list is replaced by the new list outright. Every draw*Data method below ends the same
        // way.
        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            val filter = KLineViewDrawPositionDataClosure4
            mKChartConfig.orderEntities?.removeIf { filter(it) }
            mKChartConfig.orderEntities?.addAll(curEntities)
        } else {
            mKChartConfig.orderEntities = curEntities
        }

        mStockChart.refresh()
    }

    // 委托单数据
    fun drawEntrustData(data: List<Trade3003Bean>?) {
        // Rebuilds the "3003" lines for this contract from the bean list.
        val curEntities = mutableListOf<OrderEntity>()
        if (!data.isNullOrEmpty()) {
            // 选中的委托单已不存在时，清除选中
            if (mKChartConfig.orderEntity?.id?.isNotBlank() == true) {
                // The selected line is dropped when its id no longer matches any orderId, and the
                // callback is told with a null entity.
                val curEntity = data.firstOrNull { it.orderId == mKChartConfig.orderEntity!!.id }
                if (curEntity == null) {
                    mKChartConfig.orderEntity = null
                    onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3003", contractCode)
                }
            }

            for (bean in data) {
                if (contractCode == bean.contractCode) {
                    // The selected order is skipped because it is already drawn as orderEntity. A
                    // trigger price that is missing, unparsable or not positive also skips the
                    // bean.
                    val isSelect = mKChartConfig.orderEntity?.let { it.id == bean.orderId } ?: false
                    val price = bean.triggerPrice?.toDoubleOrNull() ?: 0.0
                    if (price > 0.0 && !isSelect) {
                        val entity = OrderEntity()
                        entity.tag = "3003"
                        entity.id = bean.orderId
                        entity.direction = bean.direction ?: ""
                        entity.volume = bean.volume
                        entity.price = price
                        entity.isSelect = false
                        curEntities.add(entity)
                    }
                }
            }

            if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
                val filter = KLineViewDrawEntrustDataClosure2
                mKChartConfig.orderEntities?.removeIf { filter(it) }
                mKChartConfig.orderEntities?.addAll(curEntities)
            } else {
                mKChartConfig.orderEntities = curEntities
            }
        } else {
            // Null or empty data: clear the entries the filter accepts, and drop a selected line
            // that has an id, since no matching bean can exist.
            if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
                val filter = KLineViewDrawEntrustDataClosure3
                mKChartConfig.orderEntities?.removeIf { filter(it) }
            }
            if (mKChartConfig.orderEntity?.id?.isNotBlank() == true) {
                mKChartConfig.orderEntity = null
                onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3003", contractCode)
            }
        }
        mStockChart.refresh()
    }

    // 止盈止损单数据
    fun drawStopData(data: List<Trade3004Bean>?, latestPrice: Double) {
        // Each bean for this contract with positive volume yields two lines that share its
        // orderId, one at the profit and one at the loss trigger price, each with its own resource
        // label. A selected line whose id is gone from the data is cleared first.
        mKChartConfig.latestPrice = latestPrice
        val curEntities = mutableListOf<OrderEntity>()
        if (!data.isNullOrEmpty()) {
            if (mKChartConfig.orderEntity?.id?.isNotBlank() == true) {
                val curEntity = data.firstOrNull { it.orderId == mKChartConfig.orderEntity!!.id }
                if (curEntity == null) {
                    mKChartConfig.orderEntity = null
                    onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3004", contractCode)
                }
            }
        }

        if (data != null) {
            for (bean in data) {
                if (contractCode == bean.contractCode && bean.volume > 0.0) {
                    val profit = bean.triggerProfitPrice
                    val profitEntity = OrderEntity()
                    profitEntity.tag = "3004"
                    profitEntity.id = bean.orderId
                    profitEntity.direction = bean.direction ?: ""
                    profitEntity.volume = bean.volume.toDouble()
                    profitEntity.price = profit
                    profitEntity.priceTag = context.getString(R.string.Ua)
                    profitEntity.isSelect = false
                    curEntities.add(profitEntity)

                    val loss = bean.triggerLossPrice
                    val lossEntity = OrderEntity()
                    lossEntity.tag = "3004"
                    lossEntity.id = bean.orderId
                    lossEntity.direction = bean.direction ?: ""
                    lossEntity.volume = bean.volume.toDouble()
                    lossEntity.price = loss
                    lossEntity.priceTag = context.getString(R.string.pa)
                    lossEntity.isSelect = false
                    curEntities.add(lossEntity)
                }
            }
        }

        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            val filter = KLineViewDrawStopDataClosure2
            mKChartConfig.orderEntities?.removeIf { filter(it) }
            mKChartConfig.orderEntities?.addAll(curEntities)
        } else {
            mKChartConfig.orderEntities = curEntities
        }
        mStockChart.refresh()
    }

    // 预警单数据
    fun drawWarningData(data: List<WarningBean>?) {
        // Each warning bean for this contract yields up to two lines, one for each positive up or
        // down price. The selected warning is skipped because orderEntity already draws it.
        val curEntities = mutableListOf<OrderEntity>()
        if (!data.isNullOrEmpty()) {
            if (mKChartConfig.orderEntity?.id?.isNotBlank() == true) {
                val curEntity = data.firstOrNull { it.warnId == mKChartConfig.orderEntity!!.id }
                if (curEntity == null) {
                    mKChartConfig.orderEntity = null
                    onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "Warning", contractCode)
                }
            }
        }

        if (data != null) {
            for (bean in data) {
                if (bean.contractCode == contractCode) {
                    val selected = mKChartConfig.orderEntity
                    if (selected != null && selected.id == bean.warnId) {
                        continue
                    }
                    if (bean.warningUpPrice > 0.0) {
                        val entity = OrderEntity()
                        entity.tag = "Warning"
                        entity.id = bean.warnId
                        entity.price = bean.warningUpPrice
                        entity.priceTag = context.getString(R.string.K6)
                        entity.isSelect = false
                        curEntities.add(entity)
                    }
                    if (bean.warningDownPrice > 0.0) {
                        val entity = OrderEntity()
                        entity.tag = "Warning"
                        entity.id = bean.warnId
                        entity.price = bean.warningDownPrice
                        entity.priceTag = context.getString(R.string.U8)
                        entity.isSelect = false
                        curEntities.add(entity)
                    }
                }
            }
        }

        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            val filter = KLineViewDrawWarningDataClosure2
            mKChartConfig.orderEntities?.removeIf { filter(it) }
            mKChartConfig.orderEntities?.addAll(curEntities)
        } else {
            mKChartConfig.orderEntities = curEntities
        }
        mStockChart.refresh()
    }

    // 更新选择项
    fun setSelect(entity: OrderEntity) {
        // Marks as selected only the lines whose id matches, then re-enters the mode that fits the
        // tag; "3001" and "3004" both go through addStop. Unknown tags only refresh.
        mKChartConfig.orderEntities?.forEach {
            it.isSelect = it.id == entity.id
        }
        when (entity.tag) {
            "Warning" -> addWarn(entity)
            "3001" -> addStop(entity)
            "3003" -> addOrder(entity)
            "3004" -> addStop(entity)
            else -> {}
        }
        mStockChart.refresh()
    }

    /**
     * Builds "3000" lines for this contract's beans that have a price; the selected one is
     * skipped, and a vanished selection is cleared first.
     */
    fun draw3000Data(data: List<Trade3000Bean>?) {
        val curEntities = mutableListOf<OrderEntity>()
        if (!data.isNullOrEmpty()) {
            if (mKChartConfig.orderEntity?.id?.isNotBlank() == true) {
                val curEntity = data.firstOrNull { it.delegateId == mKChartConfig.orderEntity!!.id }
                if (curEntity == null) {
                    mKChartConfig.orderEntity = null
                    onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3000", contractCode)
                }
            }
        }

        if (data != null) {
            for (bean in data) {
                if (contractCode == bean.contractCode && bean.price.isNotBlank()) {
                    val selected = mKChartConfig.orderEntity
                    if (selected != null && selected.id == bean.delegateId) {
                        continue
                    }
                    val entity = OrderEntity()
                    entity.tag = "3000"
                    entity.id = bean.delegateId
                    entity.direction = bean.direction
                    // 总手数-已成交量 = 剩余手数
                    val volume = (if (bean.volume.isBlank()) "0" else bean.volume).toDouble()
                    val effectVolume = if (bean.effectVolume.isBlank()) "0" else bean.effectVolume
                    entity.volume = volume - effectVolume.toDouble()
                    entity.price = bean.price.toDouble()
                    entity.isSelect = false
                    curEntities.add(entity)
                }
            }
        }

        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            val filter = KLineViewDraw3000DataClosure2
            mKChartConfig.orderEntities?.removeIf { filter(it) }
            mKChartConfig.orderEntities?.addAll(curEntities)
        } else {
            mKChartConfig.orderEntities = curEntities
        }
        mStockChart.refresh()
    }

    fun setOnChartCustomGestureListener(onChartCustomGestureListener: OnChartCustomGestureListener) {
        this.onChartCustomGestureListener = onChartCustomGestureListener
    }

    fun setOnCustomCallback(onCustomCallback: OnCustomCallback) {
        this.onCustomCallback = onCustomCallback
    }

    fun loadMore() {
        // The spinner is shown only while it is attached to a layout; otherwise the call does
        // nothing.
        if (mLoadingMoreView.parent != null) {
            mLoadingMoreView.show()
        }
    }

    fun loadMoreFinish() {
        if (mLoadingMoreView.parent != null) {
            mLoadingMoreView.hide()
        }
    }

    /**
     * A precision change updates the chart config, rebuilds the left label formatter and hands
     * mChartConfig to the chart through setConfig. Because mPrecision starts at -1, the first call
     * always does this. A type change picks the time bar style: 1 gives E, 4 to 6 give A, and
     * anything else gives C. The marker is attached only once.
     */
    fun initConfig(precision: Int = 2, type: Int) {
        var isUpdate = false
        if (mPrecision != precision) {
            mPrecision = precision
            mChartConfig.precision = precision
            isUpdate = true
        }
        if (mType != type) {
            mType = type
            mTimeBarConfig.setStyle(when (type) {
                1 -> TimeBarConfig.Style.StyleE()
                4, 5, 6 -> TimeBarConfig.Style.StyleA()
                else -> TimeBarConfig.Style.StyleC()
            })
        }
        if (isUpdate) {
            mLeftLabelConfig.formatter = {
                FormatUtils.formatPrice(it, mPrecision)
            }
            mKChartConfig.leftLabelConfig = mLeftLabelConfig

            mStockChart.setConfig(mChartConfig)
        }

        if (dotHollow.parent == null) {
            addView(dotHollow)
            val dotSize = DisplayUtil.dp(context, 5f)
            val params = dotHollow.layoutParams as FrameLayout.LayoutParams
            // The marker is 10 dp wide by 5 dp tall, pinned to the right edge.
            params.width = dotSize * 2
            params.height = dotSize
            params.gravity = Gravity.END
            dotHollow.layoutParams = params
        }
    }

    /**
     * Analysis mode enables editing and hides order lines, otherwise order lines are shown.
     * drawEnabled is set and the chart is reset after the flags.
     */
    fun enterDrawModel(isAnalysis: Boolean = false) {
        if (isAnalysis) {
            mChartConfig.isEditMode = true
            mChartConfig.isShowLine = false
        } else {
            mChartConfig.isEditMode = false
            mChartConfig.isShowLine = true
        }

        mChartConfig.drawEnabled = true
        mStockChart.reset()
    }

    fun setTimeBarShow(isShow: Boolean) {
        if (isShow) {
            // The contains checks keep the time bar from being added or removed twice.
            if (!mChartConfig.childFactories.contains(mTimeBarFactory)) {
                mChartConfig.addChildFactory(mTimeBarFactory)
            }
        } else {
            if (mChartConfig.childFactories.contains(mTimeBarFactory)) {
                mChartConfig.removeChildFactory(mTimeBarFactory)
            }
        }
    }

    /**
     * Implemented by the owner to follow the highlight cursor. move receives the clamped bar and
     * the one before it, which is null at index 0.
     */
    interface HighlightCallback {
        fun cancel()

        fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?)
    }

    interface LoadMoreCallback {
        fun load()
    }

    // 编辑手势回调
    interface OnCustomCallback {

        /**
         * Called after analysis-line changes with the current line, which may be null, and the
         * broken-line flag.
         */
        fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean)

        /**
         * Called with the selected price line, or null when it is cleared, plus its tag and the
         * contract code.
         */
        fun modifyLine(entity: OrderEntity?, modifyTag: String = "", contractCode: String)

        fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity)

        /**
         * Called by exitDrawModel after saving while the chart was drawing.
         */
        fun updateAnalysis()
    }

    // 图表手势回调
    interface OnChartCustomGestureListener {

        /**
         * Receives taps on the indicator panes together with the tapped view.
         */
        fun barChartClick(childIndex: Int, clickView: View)

        fun doubleClick(childIndex: Int)

        /**
         * Receives taps on the candle pane with the tap coordinates and the tapped view.
         */
        fun lineChartClick(x: Float, y: Float, childIndex: Int, clickView: View)
    }
}
