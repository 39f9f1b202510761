/*
 * Shows an intraday time-line price chart built on StockChart, stacked as a price pane, an
 * indicator label row, a swappable lower bar pane and a time bar, and overlays order-style
 * entities and drawn analysis lines on it. Callers run initConfig to push the config into the
 * chart, then feed minute data through setKEntities, appendLeftTimeEntities, updateTodayEntities
 * and updateLatest. Each of these keeps mClose, mMinPrice and mMaxPrice in step so the price axis
 * stays symmetric around the prior close. Overlays live in mKChartConfig: orderEntity is the one
 * being edited, orderEntities are the listed ones, and customLine/customLines are analysis
 * drawings. Most mutators end with mStockChart.refresh(), edits are reported through
 * OnCustomCallback, and finished analysis lines are kept in AnalysisCache under viewTag.
 */
package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.github.brivelio.ChartConfig
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.base.IndicatorStyle
import com.github.brivelio.childchart.kchart.KChart
import com.github.brivelio.childchart.kchart.KChartConfig
import com.github.brivelio.childchart.kchart.KChartFactory
import com.github.brivelio.childchart.kdchart.KdChartConfig
import com.github.brivelio.childchart.kdchart.KdChartFactory
import com.github.brivelio.childchart.labelchart.LabelChartConfig
import com.github.brivelio.childchart.labelchart.LabelChartFactory
import com.github.brivelio.childchart.kdchart.KdChart
import com.github.brivelio.childchart.macdchart.MacdChart
import com.github.brivelio.childchart.macdchart.MacdChartConfig
import com.github.brivelio.childchart.macdchart.MacdChartFactory
import com.github.brivelio.childchart.rsichart.RsiChart
import com.github.brivelio.childchart.rsichart.RsiChartConfig
import com.github.brivelio.childchart.rsichart.RsiChartFactory
import com.github.brivelio.childchart.timebar.TimeBarConfig
import com.github.brivelio.childchart.timebar.TimeBarFactory
import com.github.brivelio.childchart.volumechart.VolumeChart
import com.github.brivelio.childchart.volumechart.VolumeChartConfig
import com.github.brivelio.childchart.volumechart.VolumeChartFactory
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.entities.PointEntity
import com.github.brivelio.entities.copyLine
import com.github.brivelio.util.DisplayUtil
import com.github.brivelio.util.FormatUtils
import com.peltalix.www.R
import com.peltalix.www.app.AnalysisCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.QuoteFormatUtils.getSkinColor
import com.peltalix.www.utils.QuoteFormatUtils.getStringOrEmpty
import indicator.Indicator
import listener.ChartStyleOne
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * A FrameLayout holding the StockChart and a small dot view; mKChartConfig points its
 * highlightListener and clickListener back at this view, so highlight and tap events arrive in the
 * overrides below.
 */
class DayLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0),
    ChartStyleOne, StockChart.HighlightListener, KChartConfig.TapListener {
    /**
     * Receives the highlighted minute entity from onHighlight; while it is null, onHighlight does
     * no work.
     */
    private var highlightCallback: HighlightCallback? = null
    /**
     * Notified after analysis lines or the edited order entity change; calls are null-safe, so
     * changes still apply when it is unset.
     */
    internal var onCustomCallback: OnCustomCallback? = null
    internal var onCustomScaleListener: OnCustomScaleListener? = null
    private var onChartCustomGestureListener: OnChartCustomGestureListener? = null
    /**
     * Set by onBrokenLineCreate and cleared by deleteAnalysisLine, saveAnalysisLine and
     * exitDrawModel; sent with every modifyAnalysisLine notification.
     */
    internal var isCreateBroken = false
    /**
     * Prior close from setKEntities; the centre of the symmetric price axis computed by mRangeMax
     * and mRangeMin.
     */
    private var mClose: Double = 0.0
    /**
     * Last traded price seen by updateLatest; new 3003 and Warning entities start at it and 3001
     * chg values are measured against it. It stays 0.0 until the first quote.
     */
    private var mLatestPrice: Double = 0.0
    /**
     * Count of entries in the current day's filled minute list; the mask ratio treats the last
     * this-many entries as today. Example: 480 entries with 240 from today gives maskRatio (480 -
     * 240) / 480 = 0.5.
     */
    private var mNowDateMinutes: Int = 0
    /**
     * Key under which this view's analysis lines are stored in and read from AnalysisCache.
     */
    private val viewTag: String by lazy(DayLineViewViewTagClosure2)

    /**
     * Created on first access, which is the addView call in the init block.
     */
    internal val mStockChart: StockChart by lazy(DayLineViewMStockChartClosure2(context, this))

    /**
     * Added to the layout by the first initConfig call and moved vertically by coordinate.
     */
    private val dotHollow: View by lazy(DayLineViewDotHollowClosure2(context))

    private val barStyles: List<String> by lazy(DayLineViewBarStylesClosure2)

    /**
     * Which indicator fills the lower bar pane; read once when mChartConfig is first built and
     * cycled by loadBarIndexData. Any value other than MACD, KD or RSI selects the volume chart,
     * as the initial CJL does.
     */
    private var mBarChartType = "CJL"
    /**
     * Reads mMaskColor and isShowHighlightHorizontalLine at first access, so the styled attribute
     * values take effect only if that access comes after the init block has read them.
     */
    internal val mChartConfig: ChartConfig by lazy {
        ChartConfig().apply {
            maskColor = mMaskColor
            maskRatio = 0f
            labelMargin = 0
            // Slot order is fixed: price chart, indicator label, bar pane, time bar.
            // loadBarIndexData replaces slot 2 by default, which is the bar pane.
            childCharts = arrayOf(
                    mKChartFactory,
                    mIndexLabelFactory,
                    when (mBarChartType) {
                        "MACD" -> mMACDChartFactory
                        "KD" -> mKDChartFactory
                        "RSI" -> mRSIChartFactory
                        else -> mVolChartFactory
                    },
                    mTimeBarFactory
                )
            isEnableGrid = true
            gridColor = getSkinColor(context, R.color.chart_grid_line)
            lineWidth = 2f
            gridPathEffect = DashPathEffect(
                    floatArrayOf(
                        context.resources.getDimension(com.github.brivelio.R.dimen.h5),
                        context.resources.getDimension(com.github.brivelio.R.dimen.y3)
                    ), 0f
                )
            isEnableXAxis = false
            isEnableYAxis = false
            isEnableHighlight = true

            // The same styled attribute drives both the horizontal and the vertical highlight
            // line.
            isShowHorizontalHighlight = isShowHighlightHorizontalLine
            isShowVerticalHighlight = isShowHighlightHorizontalLine
            axisColor = getSkinColor(context, R.color.chart_line)
            crosshairColor = getSkinColor(context, R.color.chart_line)
            highlightColor = context.getColor(R.color.chart_accent)
            backgroundColor = context.getColor(R.color.chart_base)
            lineColor = getSkinColor(context, R.color.chart_line)
            drawEnabled = true
            isEnableScale = true
            onDrawCallback = DayLineViewMChartConfigClosure2x1x1(this@DayLineView, this, context)
        }
    }

    private val mKChartFactory: KChartFactory by lazy {
        KChartFactory(mStockChart, mKChartConfig)
    }

    private val mTimeBarFactory: TimeBarFactory by lazy {
        TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    private val mIndexLabelFactory: LabelChartFactory by lazy {
        LabelChartFactory(mStockChart, mIndexLabelConfig)
    }

    private val mVolChartFactory: VolumeChartFactory by lazy {
        VolumeChartFactory(mStockChart, mVolChartConfig)
    }

    /**
     * Its formatter is replaced by initConfig each time precision or dayBack changes.
     */
    private val mLeftLabelConfig: KChartConfig.LabelConfig by lazy(
        DayLineViewMLeftLabelConfigClosure2(context)
    )

    private val mRightLabelConfig: KChartConfig.LabelConfig by lazy(
        DayLineViewMRightLabelConfigClosure2(context)
    )

    /**
     * The price pane takes 2.4 of every 3 parts of mChartHeight and each bar pane 0.6, so together
     * they fill it. Example: view height 900 with a 60 px time bar and 60 px label row gives
     * mChartHeight 780, a price pane of 624 and a bar pane of 156. The value is fixed at first
     * access and not recomputed on resize.
     */
    internal val mKChartConfig: KChartConfig by lazy {
        KChartConfig().apply {
            height = (mChartHeight / 3f * 2.4f).toInt()

            avgLineColor = Color.parseColor("#F3AA3B")
            avgLineWidth = DisplayUtil.dp(context, 1f)
            kChartType = KChartConfig.KChartType.TimeLine()
            priceLineColor = getSkinColor(context, R.color.chart_line)
            priceLineWidth = DisplayUtil.dp(context, 1f)
            lineIndicator = null

            leftLabelConfig = mLeftLabelConfig
            rightLabelConfig = mRightLabelConfig
            highLowStyle = null


            referenceLineColor = getSkinColor(context, R.color.chart_line)
            referenceLineWidth = DisplayUtil.dp(context, 1f).toFloat()
            // Highlight events go to onHighlight, onHighlightBegin and onHighlightEnd; taps go to
            // onTap and doubleTap.
            highlightListener = this@DayLineView
            clickListener = this@DayLineView
        }
    }

    internal val timeBarHeight: Float by lazy(DayLineViewTimeBarHeightClosure2(context))

    private val mTimeBarConfig: TimeBarConfig by lazy(
        DayLineViewMTimeBarConfigClosure2(context, this)
    )

    /**
     * Starts with the volume indicator to match the initial bar type; loadBarIndexData replaces
     * the indicator whenever the bar pane changes.
     */
    private val mIndexLabelConfig: LabelChartConfig by lazy {
        LabelChartConfig().apply {
            // The label row reuses the time bar's height.
            height = this@DayLineView.timeBarHeight.toInt()
            indicator = Indicator.CjlIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewMIndexLabelConfigClosure2x1x1
                )
        }
    }

    /**
     * Default bar pane, chosen while mBarChartType is not MACD, KD or RSI.
     */
    private val mVolChartConfig: VolumeChartConfig by lazy {
        VolumeChartConfig().apply {
            height = (mChartHeight / 3f * 0.6f).toInt()
            labelStyle = IndicatorStyle(
                    labelTextColor = getSkinColor(context, R.color.chart_label_text),
                    padding = DisplayUtil.dp(context, 2f).toFloat(),
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    labelFormatter = DayLineViewMVolChartConfigClosure2x1x1
                )
            volumeIndicator = Indicator.CjlIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewMVolChartConfigClosure2x1x2
                )
            barWidth = 1f
            topRatio = 0.05f
        }
    }

    /**
     * Bar-pane factories other than the one picked at first build are created only when
     * loadBarIndexData checks or installs them.
     */
    private val mMACDChartFactory: MacdChartFactory by lazy {
        MacdChartFactory(mStockChart, mMACDChartConfig)
    }

    private val mMACDChartConfig: MacdChartConfig by lazy {
        MacdChartConfig().apply {
            height = (mChartHeight / 3f * 0.6f).toInt()
            indicator = barIndex("MACD")
            labelStyle = IndicatorStyle(
                    labelTextColor = getSkinColor(context, R.color.chart_label_text),
                    padding = DisplayUtil.dp(context, 2f).toFloat(),
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    labelFormatter = DayLineViewMMACDChartConfigClosure2x1x1(this@DayLineView)
                )
            topRatio = 0f
            deaColor = context.getColor(R.color.chart_accent)
            barColor = getSkinColor(context, R.color.chart_macd_line)
        }
    }

    private val mKDChartFactory: KdChartFactory by lazy {
        KdChartFactory(mStockChart, mKDChartConfig)
    }

    private val mKDChartConfig: KdChartConfig by lazy {
        KdChartConfig().apply {
            height = (mChartHeight / 3f * 0.6f).toInt()
            indicator = barIndex("KD")
            labelStyle = IndicatorStyle(
                    labelTextColor = getSkinColor(context, R.color.chart_label_text),
                    padding = DisplayUtil.dp(context, 2f).toFloat(),
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    labelFormatter = DayLineViewMKDChartConfigClosure2x1x1(this@DayLineView)
                )
        }
    }

    private val mRSIChartFactory: RsiChartFactory by lazy {
        RsiChartFactory(mStockChart, mRSIChartConfig)
    }

    private val mRSIChartConfig: RsiChartConfig by lazy {
        RsiChartConfig().apply {
            height = (mChartHeight / 3f * 0.6f).toInt()
            indicator = barIndex("RSI")
            color = getSkinColor(context, R.color.chart_line)
            labelStyle = IndicatorStyle(
                    labelTextColor = getSkinColor(context, R.color.chart_label_text),
                    padding = DisplayUtil.dp(context, 2f).toFloat(),
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    labelFormatter = DayLineViewMRSIChartConfigClosure2x1x1(this@DayLineView)
                )
        }
    }

    /**
     * Declared after the lazy configs, yet its initialiser runs before the init block because
     * property initialisers and init blocks execute in source order; the init block may then
     * overwrite it.
     */
    private var mMaskColor: Int = Color.parseColor("#1AFFFFFF")
    private var isShowHighlightHorizontalLine = true

    /**
     * Styled attributes are read only when XML attributes are supplied; recycle sits in finally so
     * the typed array is released even if a lookup throws.
     */
    init {
        if (attrs != null) {
            val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.DayLineView)
            try {
                mMaskColor =
                    mTypeArray.getColor(R.styleable.DayLineView_maskColor, Color.parseColor("#1AFFFFFF"))
                isShowHighlightHorizontalLine =
                    mTypeArray.getBoolean(R.styleable.DayLineView_showHighlightHorizontalLine, true)
            } finally {
                mTypeArray.recycle()
            }
        }

        // Adding the chart here creates mStockChart; the dot is added later by initConfig, so
        // FrameLayout draws it above the chart.
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Starts at -1 so the first initConfig call with a real precision differs and triggers
     * setConfig.
     */
    internal var mPrecision: Int = -1
    /**
     * Starts at -1 so the first initConfig call also sets the time bar style.
     */
    private var mDayBack: Int = -1
    /**
     * setKEntities compares against this to detect a contract switch and clear overlays; assigning
     * it directly skips that reset. It also filters incoming trade beans and prefixes
     * analysis-line keys.
     */
    var contractCode: String = ""
    /**
     * Running extremes of positive close prices; every data-loading method widens them, and only
     * setKEntities and removeLeftTimeEntities reset them before recomputing.
     */
    private var mMinPrice = Float.MAX_VALUE
    private var mMaxPrice = Float.MIN_VALUE
    internal val mMaxDistanceTouchRange: Float by lazy(DayLineViewMMaxDistanceTouchRangeClosure2(context))

    /**
     * Maps a bar type name to its indicator with the shared text style; an unknown name yields the
     * volume indicator. Used by the MACD, KD and RSI configs and for the label row in
     * loadBarIndexData.
     */
    private fun barIndex(chatType: String): Indicator {
        return when (chatType) {
            "MACD" -> {
                Indicator.MacdIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewBarIndexClosure
                )
            }

            "RSI" -> {
                Indicator.RsiIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewBarIndexClosure3
                )
            }

            "KD" -> {
                Indicator.KdIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewBarIndexClosure2
                )
            }

            else -> {
                Indicator.CjlIndicator(
                    textSize = DisplayUtil.dp(context, 11f).toFloat(),
                    textColor = Color.parseColor("#F3AA3B"),
                    textFormatter = DayLineViewBarIndexClosure4
                )
            }
        }
    }

    /**
     * Recomputes chg for every 3001 entity against mLatestPrice: B uses latest minus price, S uses
     * price minus latest. Example: a B at 103 with latest 104 gives 1.0, an S at 103 gives -1.0.
     * Other tags and directions are left alone, and it refreshes even with no entities.
     */
    private fun update3001LatestPrice() {
        if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
            for (orderEntity in mKChartConfig.orderEntities!!) {
                when (orderEntity.tag) {
                    "3001" -> {
                        if (orderEntity.direction == "B") {
                            orderEntity.chg = (mLatestPrice - orderEntity.price)
                        } else if (orderEntity.direction == "S") {
                            orderEntity.chg = orderEntity.price - mLatestPrice
                        }
                    }
                }
            }
        }
        mStockChart.refresh()
    }

    /**
     * Works in two modes. With both x and y it adds a point to the current line according to tag,
     * and does nothing without a current line. Without them it commits a finished current line
     * into customLines and AnalysisCache, then, when bean is given, starts a new line styled from
     * AnalysisCache. Either way it refreshes and reports the current line and isCreateBroken.
     */
    fun addAnalysisLine(
        tag: String,
        period: String,
        bean: ExchangeBean? = null,
        x: Float? = null,
        y: Float? = null
    ) {
        if (x != null && y != null) {
            when (tag) {
                "analysis_broken" -> {
                    mKChartConfig.customLine?.apply {
                        isModified = true
                        // cId is tag, an underscore and the current millis, e.g.
                        // analysis_broken_<millis>; broken lines accept any number of points.
                        points.add(
                            PointEntity(
                                pId = id,
                                cId = "$tag${"_${System.currentTimeMillis()}"}",
                                x = x,
                                y = y
                            )
                        )
                        // Only the newest point stays selected.
                        points.forEachIndexed { index, pointEntity ->
                            pointEntity.isSelect = index == points.lastIndex
                        }
                    }
                }

                "analysis_route" -> {
                    mKChartConfig.customLine?.apply {
                        // Route lines take at most 3 points: the third tap fills the line, and any
                        // further tap only clears drawTag, ending placement.
                        if (points.size < 3) {
                            isModified = true
                            points.add(
                                PointEntity(
                                    pId = id,
                                    cId = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                            points.forEachIndexed { index, pointEntity ->
                                pointEntity.isSelect = index == points.lastIndex
                            }
                        } else {
                            mChartConfig.drawTag = ""
                        }
                    }
                }

                "analysis_trend" -> {
                    mKChartConfig.customLine?.apply {
                        // Trend lines take at most 2 points; a further tap ends placement by
                        // clearing drawTag.
                        if (points.size < 2) {
                            isModified = true
                            points.add(
                                PointEntity(
                                    pId = id,
                                    cId = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                            points.forEachIndexed { index, pointEntity ->
                                pointEntity.isSelect = index == points.lastIndex
                            }
                        } else {
                            mChartConfig.drawTag = ""
                        }
                    }
                }

                "analysis_horizontal" -> {
                    // A horizontal line keeps a single x/y on the line itself rather than in
                    // points, and placement ends at once.
                    mKChartConfig.customLine?.apply {
                        isModified = true
                        this.x = x
                        this.y = y
                        mChartConfig.drawTag = ""
                    }
                }

                "analysis_gold" -> {
                    mKChartConfig.customLine?.apply {
                        // Marked modified even when the line is already full, unlike the route and
                        // trend cases.
                        isModified = true
                        if (points.size < 2) {
                            points.add(
                                PointEntity(
                                    pId = id,
                                    cId = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                        } else {
                            mChartConfig.drawTag = ""
                        }

                        points.forEachIndexed { index, pointEntity ->
                            pointEntity.isSelect = index == points.lastIndex
                        }

                        // Ratios are copied from AnalysisCache on the first tap that finds them
                        // empty, so later cache changes reach this line only through
                        // updateGoldRatio.
                        if (ratios.isEmpty()) {
                            ratios.addAll(AnalysisCache.sortedGoldRatios())
                        }
                    }
                }
            }
        } else {
            // A line still in progress is neither committed nor cleared here; it remains
            // customLine unless bean replaces it below.
            mKChartConfig.customLine?.apply {
                if (!isInProgress()) {
                    isModified = false
                    isSelect = false
                    // The committed object goes into customLines and stays referenced by
                    // customLine until bean replaces it.
                    mKChartConfig.customLines.add(this)
                    mStockChart.refresh()
                    AnalysisCache.putEntry(viewTag, id, this)
                    AnalysisCache.saveTimeline()
                }
            }
            bean?.let {
                // Key is the contract code plus the main-connection flag, e.g. ABC_1;
                // drawAnalysisData looks lines up with the same key.
                val contractPrimaryKey = contractCode + "_" + it.isMainConnection
                val config = mKChartConfig
                config.customLine = CustomLineEntity(contractPrimaryKey).apply {
                    id = PriceFormatter.createId(contractPrimaryKey, System.currentTimeMillis())
                    // Main-connection lines are named after the product plus a localized suffix;
                    // others use the contract name, or empty when it is null.
                    name = if (it.isMainConnection == 1) {
                        it.productName + getStringOrEmpty(context, R.string.s_main_connection)
                    } else (it.contractName ?: "")
                    this.tag = tag
                    this.period = period
                    isSelect = true
                    pathColor = AnalysisCache.color
                    pathWidth = AnalysisCache.width.toFloat()
                    pathEffectTag = AnalysisCache.effectTag
                    pathEx = AnalysisCache.extend
                    priceType = AnalysisCache.price
                }
            }
        }
        mStockChart.refresh()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.customLine, isCreateBroken)
    }

    /**
     * Enters 3003 line editing: drawing on, edit mode off, lines shown. A passed entity goes
     * through copyLine and is selected; otherwise a new 3003 entity is made at mLatestPrice, with
     * an empty direction and volume 1.0 when those are not given. The result is reported through
     * modifyLine with tag 3003.
     */
    fun addOrder(
        entity: OrderEntity? = null,
        direction: String? = null,
        volume: Double? = null,
        tickSize: Double? = null
    ) {
        mChartConfig.drawTag = "3003"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        // Tick size is overwritten only when supplied; otherwise the value set by an earlier call
        // stays.
        tickSize?.let {
            mKChartConfig.tickSize = it
        }

        val config = mKChartConfig
        if (entity != null) {
            config.orderEntity = copyLine(entity).apply {
                isSelect = true
            }
        } else {
            config.orderEntity = OrderEntity().apply {
                tag = "3003"
                this.direction = direction.orEmpty()
                this.volume = volume ?: 1.0
                price = mLatestPrice
                isSelect = true
            }
        }
        mStockChart.refresh()
        onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3003", contractCode)
    }

    /**
     * Enters 3004 editing. A 3001 entity is rebuilt as a new 3004 entity carrying its position,
     * price, direction, currency, volume and multiple; any other tag goes through copyLine with
     * tag 3004. With a null entity the current orderEntity is kept. Unlike addOrder and addWarn,
     * it sends no modifyLine notification.
     */
    fun addStop(
        entity: OrderEntity? = null,
        tickSize: Double? = null,
        latestPrice: Double? = null
    ) {
        mChartConfig.drawTag = "3004"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        tickSize?.let {
            mKChartConfig.tickSize = it
        }
        latestPrice?.let {
            mKChartConfig.latestPrice = it
        }

        val config = mKChartConfig
        if (entity != null) {
            if (entity.tag == "3001") {
                config.orderEntity = OrderEntity().apply {
                    tag = "3004"
                    x = entity.x
                    y = entity.y
                    price = entity.price
                    direction = entity.direction
                    currency = entity.currency
                    volume = entity.volume
                    multiple = entity.multiple
                    isSelect = true
                }
            } else {
                config.orderEntity = copyLine(entity, "3004").apply {
                    isSelect = true
                }
            }
        }
        mStockChart.refresh()
    }

    /**
     * Same flow as addOrder for the Warning tag; a new entity gets only the tag, mLatestPrice and
     * selection.
     */
    fun addWarn(
        entity: OrderEntity? = null,
        tickSize: Double? = null
    ) {
        mChartConfig.drawTag = "Warning"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        tickSize?.let {
            mKChartConfig.tickSize = it
        }

        val config = mKChartConfig
        if (entity != null) {
            config.orderEntity = copyLine(entity).apply {
                isSelect = true
            }
        } else {
            config.orderEntity = OrderEntity().apply {
                tag = "Warning"
                price = mLatestPrice
                isSelect = true
            }
        }
        mStockChart.refresh()
        onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "Warning", contractCode)
    }

    /**
     * Prepends an earlier day's minutes. Its first entry is flagged 2, the day-start marker that
     * removeLeftTimeEntities and the day count below look for, and takes the calendar's nowDate as
     * its trade time. A null or empty source does nothing.
     */
    fun appendLeftTimeEntities(source: List<KEntity>?, calData: TradeCalendarBean?) {
        if (!source.isNullOrEmpty()) {
            source.first().apply {
                flag = 2
                tradeTime = DateUtils.parseTimestamp(calData?.nowDate, "yyyy-MM-dd", Locale.CHINA)
            }
            mChartConfig.addLeftEntities(source)

            // Zero or negative closes take the last positive close before them, so gaps draw flat;
            // entries before the first positive close become 0 and do not affect the range.
            // Example: closes 10, 0, 12 become 10, 10, 12.
            var lastValue = 0f
            source.forEach {
                if (it.closePrice > 0f) {
                    lastValue = it.closePrice
                    mMinPrice = minOf(lastValue, mMinPrice)
                    mMaxPrice = maxOf(lastValue, mMaxPrice)
                } else {
                    it.closePrice = lastValue
                }
            }
            mKChartConfig.axisMax = mRangeMax.toDouble()
            mKChartConfig.axisMin = mRangeMin.toDouble()

            // Each day start carries flag 2, so this counts loaded days beyond the first: more
            // than one day selects time-bar StyleB, a single day StyleD.
            val countTodayFlags = kEntities.filter {
                it.flag == 2
            }.size - 1
            // Masks the share of entries before today's mNowDateMinutes. Example: 720 entries with
            // 240 from today gives (720 - 240) / 720, about 0.667.
            mChartConfig.maskRatio = (kEntities.size - mNowDateMinutes).toFloat() / kEntities.size

            if (countTodayFlags > 0) {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleB())
            } else {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleD())
            }

            mStockChart.refresh()
        }
    }

    /**
     * Appends one flat minute whose open, high, low and close all equal price, with zero volume
     * and the given average, passing mNowDateMinutes along to the config.
     */
    fun appendRightKEntities(ts: Long, price: Double, avgPrice: Double) {
        val entity = KEntity(ts).apply {
            avg = avgPrice
            open = price
            high = price
            low = price
            close = price
            volume = 0.0
        }
        mChartConfig.appendRightEntities(listOf(entity), mNowDateMinutes, false)
        mStockChart.refresh()
    }

    /**
     * Centres the dot vertically on y; x is unused because initConfig pins the dot to the right
     * edge with Gravity.END. Before layout the dot's height is 0, so its top lands on y.
     */
    override fun coordinate(x: Float, y: Float) {
        dotHollow.y = y - dotHollow.height / 2f
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * Drops the current line, ends placement and reports a null line. The cache entry is removed
     * only for a non-blank id; customLines is not touched, so a committed copy keeps drawing until
     * drawAnalysisData reloads.
     */
    fun deleteAnalysisLine(id: String) {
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
     * Removes every point the predicate built from cId accepts; with no current line nothing is
     * removed and nothing is refreshed.
     */
    fun deleteAnalysisLinePoint(cId: String) {
        mKChartConfig.customLine?.apply {
            isModified = true
            val function = DayLineViewDeleteAnalysisLinePointClosure1x1(cId)
            points.removeIf {
                function(it)
            }
            mStockChart.refresh()
        }
    }

    override fun doubleTap(childIndex: Int) {
        onChartCustomGestureListener?.doubleClick(childIndex)
    }

    /**
     * Syncs 3000 entities from a bean list. If an entity is being edited and a non-empty list
     * lacks its delegateId, the edit is dropped and reported; a null or empty list leaves it.
     * Beans for other contracts, with a blank price, or matching the edited entity are skipped.
     */
    fun draw3000Data(apply: List<Trade3000Bean>?) {
        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty() && !mKChartConfig.orderEntity?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.delegateId == mKChartConfig.orderEntity!!.id
            }
            if (bean == null) {
                mKChartConfig.orderEntity = null
                onCustomCallback?.modifyLine(null, "3000", contractCode)
            }
        }

        apply?.forEach {
            if (contractCode == it.contractCode) {
                if (it.price.isBlank()) {
                    return@forEach
                }

                if (mKChartConfig.orderEntity?.id == it.delegateId) {
                    return@forEach
                }

                orderList.add(OrderEntity().apply {
                    tag = "3000"
                    id = it.delegateId
                    direction = it.direction
                    volume =
                        it.volume.ifBlank { "0" }.toDouble() - it.effectVolume.ifBlank { "0" }
                            .toDouble()
                    price = it.price.toDouble()
                    isSelect = false
                })
            }
        }

        // A null or empty list is replaced by the new list object; otherwise the entries the
        // predicate accepts are removed in place and the new ones appended, keeping the same list
        // object.
        if (mKChartConfig.orderEntities.isNullOrEmpty()) {
            mKChartConfig.orderEntities = orderList
        } else {
            mKChartConfig.orderEntities?.removeIf {
                DayLineViewDraw3000DataClosure2(it)
            }
            mKChartConfig.orderEntities?.addAll(orderList)
        }
        mStockChart.refresh()
    }

    /**
     * Reloads committed analysis lines for the current contract and period from AnalysisCache,
     * deselected and unmodified. With isShow false or no contract the list is only cleared.
     */
    fun drawAnalysisData(
        isShow: Boolean,
        period: String = context.getString(R.string.s_yfz),
        contract: ExchangeBean?
    ) {
        mKChartConfig.customLines.clear()
        if (isShow && contract != null) {
            val contractPrimaryKey = contractCode + "_" + contract.isMainConnection
            val line =
                AnalysisCache.findEntries(viewTag, contractPrimaryKey).filter {
                    it.period == period
                }
            line.forEach {
                it.isSelect = false
                it.isModified = false
            }
            mKChartConfig.customLines.addAll(line)
        }
        mStockChart.refresh()
    }

    /**
     * Follows the draw3000Data pattern for 3003 entities matched by orderId, but a null or empty
     * list also removes the predicate-matched entries and drops an edited entity that has an id.
     */
    fun drawEntrustData(apply: List<Trade3003Bean>?) {
        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty()) {
            if (!mKChartConfig.orderEntity?.id.isNullOrBlank()) {
                val bean = apply.firstOrNull {
                    it.orderId == mKChartConfig.orderEntity!!.id
                }
                if (bean == null) {
                    mKChartConfig.orderEntity = null
                    onCustomCallback?.modifyLine(null, "3003", contractCode)
                }
            }

            apply.forEach {
                if (contractCode == it.contractCode) {
                    if (mKChartConfig.orderEntity?.id == it.orderId) {
                        return@forEach
                    }

                    // A missing, unparsable or non-positive trigger price skips the bean.
                    val triggerPrice = it.triggerPrice?.toDoubleOrNull() ?: 0.0
                    if (triggerPrice <= 0.0) {
                        return@forEach
                    }

                    orderList.add(OrderEntity().apply {
                        tag = "3003"
                        id = it.orderId
                        direction = it.direction ?: ""
                        volume = it.volume
                        price = triggerPrice
                        isSelect = false
                    })
                }
            }

            if (mKChartConfig.orderEntities.isNullOrEmpty()) {
                mKChartConfig.orderEntities = orderList
            } else {
                mKChartConfig.orderEntities?.removeIf {
                    DayLineViewDrawEntrustDataClosure2(it)
                }
                mKChartConfig.orderEntities?.addAll(orderList)
            }
        } else {
            if (!mKChartConfig.orderEntities.isNullOrEmpty()) {
                mKChartConfig.orderEntities?.removeIf {
                    DayLineViewDrawEntrustDataClosure3(it)
                }
            }

            if (!mKChartConfig.orderEntity?.id.isNullOrBlank()) {
                mKChartConfig.orderEntity = null
                onCustomCallback?.modifyLine(null, "3003", contractCode)
            }
        }
        mStockChart.refresh()
    }

    /**
     * Aggregates the contract's positions into at most one B and one S 3001 entity, priced at the
     * volume-weighted average. Example: B 2 at 100 and 3 at 105 gives (200 + 315) / 5 = 103; with
     * latest 104 its chg is 1.0. Multiple comes from the last matching bean of that direction.
     */
    fun drawPositionData(
        apply: List<Trade3001Bean>?,
        latestPrice: Double
    ) {
        mKChartConfig.latestPrice = latestPrice

        var buyMultiple = 0.0
        var buyVolume = 0.0
        var buyPreVolume = 0.0
        var selMultiple = 0.0
        var selVolume = 0.0
        var selPreVolume = 0.0
        apply?.forEach {
            if (contractCode == it.contractCode) {
                if (it.direction == "B") {
                    buyMultiple = it.contractMultiple
                    buyVolume += it.volume.toDouble()
                    buyPreVolume += it.tradePrice * it.volume.toDouble()
                } else if (it.direction == "S") {
                    selMultiple = it.contractMultiple
                    selVolume += it.volume.toDouble()
                    selPreVolume += it.tradePrice * it.volume.toDouble()
                }
            }
        }
        val orderList = arrayListOf<OrderEntity>()
        if (buyVolume > 0) {
            // B
            val buyAvgPrice = buyPreVolume / buyVolume
            // Currency comes from the cache entry for the contract code plus 0; a missing entry
            // leaves it empty.
            val d = ExchangeCache[contractCode + "0"]
            orderList.add(
                OrderEntity().apply {
                    tag = "3001"
                    id = ""
                    direction = "B"
                    price = buyAvgPrice
                    volume = buyVolume
                    chg = latestPrice - buyAvgPrice
                    multiple = buyMultiple
                    currency = d?.currencyId ?: ""
                    isSelect = false
                }
            )
        }

        if (selVolume > 0.0) {
            // S
            val selAvgPrice = selPreVolume / selVolume
            val d = ExchangeCache[contractCode + "0"]
            orderList.add(
                OrderEntity().apply {
                    tag = "3001"
                    id = ""
                    direction = "S"
                    price = selAvgPrice
                    volume = selVolume
                    chg = selAvgPrice - latestPrice
                    multiple = selMultiple
                    currency = d?.currencyId ?: ""
                    isSelect = false
                }
            )
        }

        if (mKChartConfig.orderEntities.isNullOrEmpty()) {
            mKChartConfig.orderEntities = orderList
        } else {
            mKChartConfig.orderEntities?.removeIf {
                DayLineViewDrawPositionDataClosure4(it)
            }
            mKChartConfig.orderEntities?.addAll(orderList)
        }
        mStockChart.refresh()
    }

    /**
     * Each matching bean with positive volume yields two 3004 entities sharing its orderId, one at
     * the profit trigger price and one at the loss trigger price, so setSelect on that id selects
     * both. Unlike the other sync methods, the edited entity's bean is not skipped here.
     */
    fun drawStopData(
        apply: List<Trade3004Bean>?,
        latestPrice: Double
    ) {
        mKChartConfig.latestPrice = latestPrice

        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty() && !mKChartConfig.orderEntity?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.orderId == mKChartConfig.orderEntity!!.id
            }
            if (bean == null) {
                mKChartConfig.orderEntity = null
                // orderEntity was cleared on the line above, so this reports null.
                onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "3004", contractCode)
            }
        }

        apply?.forEach {
            if (contractCode == it.contractCode) {
                if (it.volume <= 0.0) {
                    return@forEach
                }

                val p1 = it.triggerProfitPrice

                // 止赢
                orderList.add(OrderEntity().apply {
                    tag = "3004"
                    id = it.orderId
                    direction = it.direction ?: ""
                    volume = it.volume.toDouble()
                    price = p1
                    priceTag = context.getString(R.string.s_zy)
                    isSelect = false
                })

                val p2 = it.triggerLossPrice

                // 止损
                orderList.add(OrderEntity().apply {
                    tag = "3004"
                    id = it.orderId
                    direction = it.direction ?: ""
                    volume = it.volume.toDouble()
                    price = p2
                    priceTag = context.getString(R.string.s_zs1)
                    isSelect = false
                })
            }
        }

        if (mKChartConfig.orderEntities.isNullOrEmpty()) {
            mKChartConfig.orderEntities = orderList
        } else {
            mKChartConfig.orderEntities?.removeIf {
                DayLineViewDrawStopDataClosure2(it)
            }
            mKChartConfig.orderEntities?.addAll(orderList)
        }

        mStockChart.refresh()
    }

    /**
     * Each matching bean yields up to two Warning entities sharing its warnId, one for the up
     * price and one for the down price; a price of 0 or less is left out. The edited entity's bean
     * is skipped.
     */
    fun drawWarningData(apply: List<WarningBean>?) {
        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty() && !mKChartConfig.orderEntity?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.warnId == mKChartConfig.orderEntity!!.id
            }
            if (bean == null) {
                mKChartConfig.orderEntity = null
                onCustomCallback?.modifyLine(mKChartConfig.orderEntity, "Warning", contractCode)
            }
        }

        apply?.forEach {
            if (it.contractCode == contractCode) {
                if (mKChartConfig.orderEntity?.id == it.warnId) {
                    return@forEach
                }

                if (it.warningUpPrice > 0.0) {
                    orderList.add(OrderEntity().apply {
                        tag = "Warning"
                        id = it.warnId
                        price = it.warningUpPrice
                        priceTag = context.getString(R.string.s_sxj)
                        isSelect = false
                    })
                }

                if (it.warningDownPrice > 0.0) {
                    orderList.add(OrderEntity().apply {
                        tag = "Warning"
                        id = it.warnId
                        price = it.warningDownPrice
                        priceTag = context.getString(R.string.s_xxj)
                        isSelect = false
                    })
                }
            }
        }

        if (mKChartConfig.orderEntities.isNullOrEmpty()) {
            mKChartConfig.orderEntities = orderList
        } else {
            mKChartConfig.orderEntities?.removeIf {
                DayLineViewDrawWarningDataClosure2(it)
            }
            mKChartConfig.orderEntities?.addAll(orderList)
        }

        mStockChart.refresh()
    }

    /**
     * Switches to analysis edit mode for tag, sets tick size from the contract and the latest
     * price when given, then calls addAnalysisLine without coordinates, which commits a finished
     * current line and, when contract is given, starts a new one.
     */
    fun enterAnalysis(
        tag: String,
        period: String = context.getString(R.string.s_yfz),
        contract: ExchangeBean? = null,
        latestPrice: Double? = null
    ) {
        mChartConfig.drawEnabled = true

        mChartConfig.drawTag = tag
        mChartConfig.isEditMode = true
        mChartConfig.isShowLine = false

        contract?.let {
            mKChartConfig.tickSize = PriceFormatter.getPriceTick(it.contractCode)
        }

        latestPrice?.let {
            mKChartConfig.latestPrice = it
        }

        addAnalysisLine(tag, period, contract)
    }

    /**
     * Analysis mode turns edit mode on and hides order lines; otherwise lines are shown with edit
     * mode off. It calls reset rather than refresh.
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

    /**
     * Ends any placement. When the config reports isDrawing, every modified and complete line,
     * committed or current, is written to AnalysisCache and the timeline saved once; the current
     * line is then dropped and updateAnalysis called, with no refresh in that branch. Otherwise
     * the current line is dropped and the chart refreshed.
     */
    fun exitDrawModel() {
        isCreateBroken = false
        mChartConfig.drawEnabled = true
        mChartConfig.isShowLine = false
        mChartConfig.drawTag = ""
        if (mChartConfig.isDrawing) {
            mChartConfig.isEditMode = false
            val lines = mutableListOf<CustomLineEntity>()
            lines.addAll(mKChartConfig.customLines)
            mKChartConfig.customLine?.apply {
                if (!isInProgress()) {
                    lines.add(this)
                }
            }
            var hasTemp = false
            lines.forEach {
                if (it.isModified && !it.isInProgress()) {
                    it.isModified = false
                    AnalysisCache.putEntry(viewTag, it.id, it)
                    hasTemp = true
                }
            }

            if (hasTemp) {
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
     * setConfig is called only here in this view, and only when precision or dayBack differ from
     * the stored values, so this must run before data can show. dayBack above 0 picks time-bar
     * StyleB, anything else StyleD.
     */
    fun initConfig(
        precision: Int = 2,
        dayBack: Int = 0
    ) {
        var isRefresh = false
        if (mPrecision != precision) {
            isRefresh = true
            mPrecision = precision
            mChartConfig.precision = precision
        }

        if (mDayBack != dayBack) {
            isRefresh = true
            mDayBack = dayBack
            if (dayBack > 0) {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleB())
            } else {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleD())
            }
        }

        if (isRefresh) {
            // The formatter reads mPrecision each time it runs, so it uses the latest stored
            // precision.
            mLeftLabelConfig.formatter = {
                FormatUtils.formatPrice(it, mPrecision)
            }
            mKChartConfig.leftLabelConfig = mLeftLabelConfig

            mStockChart.setConfig(mChartConfig)
        }

        // The dot is added once, 10 dp wide and 5 dp high, at the right edge.
        if (dotHollow.parent == null) {
            addView(dotHollow)
            val dotNormal = DisplayUtil.dp(context, 5f)
            dotHollow.layoutParams = (dotHollow.layoutParams as LayoutParams)
                .apply {
                    width = (dotNormal * 2)
                    height = (dotNormal)
                    gravity = (Gravity.END)
                }
        }
    }

    /**
     * Advances mBarChartType to the next entry of barStyles, wrapping to the first at the end or
     * when the current type is absent; with A, B, C and current C it picks A. The chosen factory
     * replaces slot childIndex only if it is not already present, and the label row's indicator
     * follows. An empty barStyles does nothing.
     */
    fun loadBarIndexData(childIndex: Int = 2) {
        val index = barStyles.indexOfFirst {
            it == mBarChartType
        }
        if (barStyles.isNotEmpty()) {
            mBarChartType = if (index == -1) {
                barStyles.first()
            } else {
                if (index + 1 in barStyles.indices) {
                    barStyles[index + 1]
                } else {
                    barStyles.first()
                }
            }

            when (mBarChartType) {
                "MACD" -> {
                    if (!mChartConfig.childFactories.contains(mMACDChartFactory)) {
                        mChartConfig.setChildFactory(childIndex, mMACDChartFactory)
                    }
                }

                "KD" -> {
                    if (!mChartConfig.childFactories.contains(mKDChartFactory)) {
                        mChartConfig.setChildFactory(childIndex, mKDChartFactory)
                    }
                }

                "RSI" -> {
                    if (!mChartConfig.childFactories.contains(mRSIChartFactory)) {
                        mChartConfig.setChildFactory(childIndex, mRSIChartFactory)
                    }
                }

                else -> {
                    if (!mChartConfig.childFactories.contains(mVolChartFactory)) {
                        mChartConfig.setChildFactory(childIndex, mVolChartFactory)
                    }
                }
            }
            mIndexLabelConfig.indicator = barIndex(mBarChartType)
            mStockChart.refresh()
        }
    }

    /**
     * move gets the highlighted entity, clamped to the visible range, and its predecessor, or null
     * at index 0; cancel is sent when highlighting ends or when there is no visible range.
     */
    interface HighlightCallback {
        fun cancel()
        fun move(
            highlight: Highlight,
            curItem: KEntity,
            preItem: KEntity?
        )
    }

    /**
     * Marking the line modified makes exitDrawModel persist the lock state.
     */
    fun lockAnalysisLine(isLock: Boolean) {
        mKChartConfig.customLine?.isLock = isLock
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    /**
     * Edits the current 3003 entity in place; null arguments leave those fields unchanged, and
     * without an edited entity only the mode flags and tick size change.
     */
    fun modifyLimit(
        direction: String? = null,
        volume: Double? = null,
        tickSize: Double? = null
    ) {
        mChartConfig.drawTag = "3003"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        tickSize?.let {
            mKChartConfig.tickSize = it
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
     * Sets the edited entity's volume, if any, and re-enters 3004 mode.
     */
    fun modifyStop(
        volume: Double,
        tickSize: Double? = null
    ) {
        mChartConfig.drawTag = "3004"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true

        tickSize?.let {
            mKChartConfig.tickSize = it
        }

        mKChartConfig.orderEntity?.volume = volume
        mStockChart.refresh()
    }

    fun modifyWarn(
        tickSize: Double
    ) {
        mChartConfig.drawTag = "Warning"
        mChartConfig.drawEnabled = true
        mChartConfig.isEditMode = false
        mChartConfig.isShowLine = true
        mKChartConfig.tickSize = tickSize
        mStockChart.refresh()
    }

    fun onBrokenLineCreate() {
        isCreateBroken = true
    }

    /**
     * Clamps highlight.idx into the visible range from firstIndex to lastIndex. Example: with
     * range 10..50, idx 30 gives 30, idx 5 gives 10 and idx 60 gives 50. A missing first index
     * cancels instead.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val list = mChartConfig.entities
            var firstSelectedIndex = mStockChart.firstIndex() ?: -1
            var lastSelectedIndex = mStockChart.lastIndex() ?: -1
            val idx = highlight.idx

            if (firstSelectedIndex > -1) {
                if (idx >= firstSelectedIndex) {
                    firstSelectedIndex = idx
                }

                if (firstSelectedIndex <= lastSelectedIndex) {
                    lastSelectedIndex = firstSelectedIndex
                }

                highlightCallback?.move(
                    highlight,
                    list[lastSelectedIndex],
                    if (lastSelectedIndex > 0) list[lastSelectedIndex - 1] else null
                )
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightBegin() {
    }

    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    fun onPause() {
        mStockChart.onPause()
    }

    /**
     * Price-chart taps and taps on any bar pane type go to separate listener methods; taps on
     * other child charts are ignored.
     */
    override fun onTap(x: Float, y: Float, childIndex: Int) {
        when (mStockChart.childCharts[childIndex]) {
            is KChart -> {
                onChartCustomGestureListener?.lineChartClick(childIndex)
            }

            is VolumeChart,
            is MacdChart,
            is RsiChart,
            is KdChart -> {
                onChartCustomGestureListener?.barChartClick(childIndex)
            }

            else -> {
            }
        }
    }

    /**
     * Drops the oldest loaded day: finds the second flag-2 entry and passes 0 and its index to
     * removeEntities. Example: day starts at 0 and 240 give index 240. With a single day the index
     * is -1 and nothing changes. Min and max are then rebuilt from the remaining positive closes.
     */
    fun removeLeftTimeEntities() {
        if (kEntities.isNotEmpty()) {
            // position of the second entry flagged as a day start
            var flagCount = 0
            val index = kEntities.indexOfFirst {
                // && short-circuits, so flagCount rises only on flag-2 entries, and indexOfFirst
                // stops at the first match.
                it.flag == 2 && ++flagCount == 2
            }
            if (index > 0) {
                mChartConfig.removeEntities(0, index)

                mMinPrice = Float.MAX_VALUE
                mMaxPrice = Float.MIN_VALUE
                mChartConfig.entities.forEach {
                    if (it.closePrice > 0f) {
                        mMinPrice = minOf(it.closePrice, mMinPrice)
                        mMaxPrice = maxOf(it.closePrice, mMaxPrice)
                    }
                }
                mKChartConfig.axisMax = mRangeMax.toDouble()
                mKChartConfig.axisMin = mRangeMin.toDouble()

                val countTodayFlags = kEntities.filter {
                    it.flag == 2
                }.size - 1
                mChartConfig.maskRatio = (kEntities.size - mNowDateMinutes).toFloat() / kEntities.size

                if (countTodayFlags > 0) {
                    mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleB())
                } else {
                    mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleD())
                }

                mStockChart.refresh()
            }
        }
    }

    /**
     * Clears the edited entity; with isExit it also hides the lines.
     */
    fun resetLimit(isExit: Boolean = true) {
        if (isExit) {
            mChartConfig.isShowLine = false
        }

        mKChartConfig.orderEntity = null
        mStockChart.refresh()
    }

    /**
     * Persists the current line if it is complete and ends placement, but unlike addAnalysisLine
     * without coordinates, it does not add the line to customLines; it stays as customLine.
     */
    fun saveAnalysisLine() {
        isCreateBroken = false
        mChartConfig.drawTag = ""
        mKChartConfig.customLine?.apply {
            if (!isInProgress()) {
                isModified = false
                AnalysisCache.putEntry(viewTag, id, this)
                AnalysisCache.saveTimeline()
            }
        }
        mStockChart.refresh()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.customLine, isCreateBroken)
    }

    fun setHighlightCallback(highlightCallback: HighlightCallback) {
        this.highlightCallback = highlightCallback
    }

    /**
     * Replaces all entries with today's minutes. mClose must be set before the range is read,
     * because mRangeMax and mRangeMin centre on it.
     */
    fun setKEntities(
        source: List<KEntity>?,
        calData: TradeCalendarBean?,
        priorClosePrice: Double,
        contractCode: String
    ) {
        mClose = priorClosePrice
        mNowDateMinutes = 0
        mMinPrice = Float.MAX_VALUE
        mMaxPrice = 0f

        // A different contract clears every overlay: the edited and listed order entities, the
        // latest price and the analysis lines.
        if (this.contractCode != contractCode) {
            this.contractCode = contractCode
            mKChartConfig.orderEntity = null
            mKChartConfig.orderEntities = null
            mKChartConfig.latestPrice = null
            mKChartConfig.customLine = null
            mKChartConfig.customLines.clear()
        }

        // Missing minutes are filled by TradeTimeUtils, and the filled count becomes
        // mNowDateMinutes. For an empty result, setEntityRange gets 0 and -1 and the axis bounds
        // keep their old values.
        val localSource = TradeTimeUtils.fillMissingMinutes(source, calData)
        mNowDateMinutes = localSource.size

        if (localSource.isNotEmpty()) {
            var lastValue = 0f
            localSource.forEach {
                if (it.closePrice > 0f) {
                    lastValue = it.closePrice
                    mMinPrice = minOf(lastValue, mMinPrice)
                    mMaxPrice = maxOf(lastValue, mMaxPrice)
                } else {
                    it.closePrice = lastValue
                }
            }
            mChartConfig.close = priorClosePrice
            mKChartConfig.axisMax = mRangeMax.toDouble()
            mKChartConfig.axisMin = mRangeMin.toDouble()
            mChartConfig.maskRatio = 0f
        }
        mChartConfig.setEntityRange(localSource, 0, localSource.lastIndex)
        mStockChart.refresh()
    }

    fun setOnChartCustomGestureListener(onChartCustomGestureListener: OnChartCustomGestureListener) {
        this.onChartCustomGestureListener = onChartCustomGestureListener
    }

    fun setOnCustomCallback(onCustomCallback: OnCustomCallback) {
        this.onCustomCallback = onCustomCallback
    }

    fun setOnCustomScaleListener(onCustomScaleListener: OnCustomScaleListener) {
        this.onCustomScaleListener = onCustomScaleListener
    }

    /**
     * Selects the listed entities sharing entity.id, then opens the matching editor; 3001 and 3004
     * both go to addStop, which turns a 3001 into a new 3004 entity. Other tags only change
     * selection.
     */
    fun setSelect(entity: OrderEntity) {
        mKChartConfig.orderEntities?.apply {
            forEach {
                it.isSelect = it.id == entity.id
            }
        }

        when (entity.tag) {
            "3001" -> {
                addStop(entity)
            }

            "3003" -> {
                addOrder(entity)
            }

            "3004" -> {
                addStop(entity)
            }

            "Warning" -> {
                addWarn(entity)
            }

            else -> {
            }
        }

        mStockChart.refresh()
    }

    /**
     * This and the other style setters below change only the current line and mark it modified so
     * exitDrawModel persists it; with no current line they just refresh.
     */
    fun updateAnalysisColor(rgb: String) {
        mKChartConfig.customLine?.pathColor = rgb
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updateAnalysisPathEffectTag(pathEffectTag: Int) {
        mKChartConfig.customLine?.pathEffectTag = pathEffectTag
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updateAnalysisPathType(pathType: Int) {
        mKChartConfig.customLine?.pathEx = pathType
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    fun updateAnalysisWidth(width: Int) {
        mKChartConfig.customLine?.pathWidth = width.toFloat()
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    /**
     * Replaces the line's ratios with the cache's current sorted list.
     */
    fun updateGoldRatio() {
        mKChartConfig.customLine?.ratios?.clear()
        mKChartConfig.customLine?.ratios?.addAll(AnalysisCache.sortedGoldRatios())
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    /**
     * Folds a quote into the newest entry whose flag is not 1. High, low and open treat null or
     * zero as unset, so the first quote sets all three to lp; e.g. high 0 and lp 5.2 give high
     * 5.2. Volume is replaced by cjl, count rises by one and avg changes only when avgPrice is
     * above 0.
     */
    fun updateLatest(
        quote: QuoteBean,
        cjl: Double,
        avgPrice: Double
    ) {
        if (mChartConfig.entities.isNotEmpty()) {
            val index =
                mChartConfig.entities.indexOfLast { it.flag != 1 }

            // indexOfLast returns -1 when every entry has flag 1, which this range check excludes.
            if (index in (0 until mChartConfig.entities.size)) {
                val entity = mChartConfig.entities[index].apply {
                    high = maxOf(quote.lp, high ?: 0.0)
                    low =
                        if ((low ?: 0.0) > 0.0) minOf(quote.lp, low ?: 0.0) else quote.lp
                    open = if ((open ?: 0.0) == 0.0) quote.lp else (open ?: 0.0)
                    volume = cjl
                    close = quote.lp
                    count = (count ?: 0.0) + 1
                    if (avgPrice > 0.0) {
                        avg = avgPrice
                    }
                }
                mChartConfig.updateEntity(index, entity)

                // Exactly one refresh follows either way; update3001LatestPrice refreshes itself.
                if (mLatestPrice != quote.lp) {
                    mLatestPrice = quote.lp
                    update3001LatestPrice()
                } else {
                    mStockChart.refresh()
                }
            }
        }
    }

    fun updatePricePosition(type: Int) {
        mKChartConfig.customLine?.priceType = type
        mKChartConfig.customLine?.isModified = true
        mStockChart.refresh()
    }

    /**
     * Replaces today's part: replaceFromLastFlag swaps in the filled minutes from the last flag-2
     * entry, and mNowDateMinutes becomes their count. Min and max are only widened, never reset,
     * so a price that has left today's data still affects the range.
     */
    fun updateTodayEntities(
        source: List<KEntity>?,
        calData: TradeCalendarBean?
    ) {
        if (!source.isNullOrEmpty()) {
            val localSource = TradeTimeUtils.fillMissingMinutes(source, calData)

            mChartConfig.replaceFromLastFlag(localSource, 2)

            mNowDateMinutes = localSource.size

            var lastValue = 0f
            source.forEach {
                if (it.closePrice > 0f) {
                    lastValue = it.closePrice
                    mMinPrice = minOf(lastValue, mMinPrice)
                    mMaxPrice = maxOf(lastValue, mMaxPrice)
                } else {
                    it.closePrice = lastValue
                }
            }
            mKChartConfig.axisMax = mRangeMax.toDouble()
            mKChartConfig.axisMin = mRangeMin.toDouble()

            val countTodayFlags = kEntities.filter {
                it.flag == 2
            }.size - 1
            mChartConfig.maskRatio = (kEntities.size - mNowDateMinutes).toFloat() / kEntities.size

            if (countTodayFlags > 0) {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleB())
            } else {
                mTimeBarConfig.setStyle(TimeBarConfig.Style.StyleD())
            }

            mStockChart.refresh()
        }
    }

    private val kEntities: List<KEntity>
        get() = mChartConfig.entities

    /**
     * Space left for the price and bar panes; the lazy configs read it once, so they use the view
     * height at their first access.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.height - mIndexLabelConfig.height

    /**
     * Upper axis bound, symmetric around mClose: the larger distance from mClose to the max or min
     * close, times 1.1667. Example: close 100, max 103, min 98 gives 3 * 1.1667 = 3.5001, so the
     * bounds are about 96.5 and 103.5.
     */
    private val mRangeMax: Float
        get() = mClose.toFloat() + max(
            abs(mMaxPrice - mClose.toFloat()),
            abs(mMinPrice - mClose.toFloat())
        ) * 1.1667f

    /**
     * Mirror of mRangeMax below mClose.
     */
    private val mRangeMin: Float
        get() = mClose.toFloat() - max(
            abs(mMaxPrice - mClose.toFloat()),
            abs(mMinPrice - mClose.toFloat())
        ) * 1.1667f

    /**
     * Fed by onTap and doubleTap with the index of the child chart that was touched.
     */
    interface OnChartCustomGestureListener {
        fun lineChartClick(childIndex: Int)
        fun barChartClick(childIndex: Int)
        fun doubleClick(childIndex: Int)
    }

    /**
     * modifyAnalysisLine follows each add, delete or save of an analysis line; modifyLine carries
     * the edited entity, or null when it was dropped, with its tag and the contract code;
     * updateAnalysis is called from exitDrawModel after lines are persisted.
     */
    interface OnCustomCallback {
        fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean)
        fun modifyLine(entity: OrderEntity?, modifyTag: String = "", contractCode: String)
        fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity)
        fun updateAnalysis()
    }

    interface OnCustomScaleListener {
        fun addDay()
        fun subDay()
    }
}
