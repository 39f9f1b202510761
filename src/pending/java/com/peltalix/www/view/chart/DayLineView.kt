package com.peltalix.www.view.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.github.brivelio.StockChart
import com.github.brivelio.childchart.kchart.KChart
import com.github.brivelio.childchart.kdchart.KdChart
import com.github.brivelio.childchart.macdchart.MacdChart
import com.github.brivelio.childchart.rsichart.RsiChart
import com.github.brivelio.childchart.volumechart.VolumeChart
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.entities.PointEntity
import com.github.brivelio.entities.copyLine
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
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.getSkinColor
import com.peltalix.www.utils.getStringOrEmpty
import indicator.Indicator
import style.ChartStyleOne
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

class DayLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0),
    ChartStyleOne, StockChart.b_2, com.github.brivelio.childchart.kchart.b_2.e_2 {
    private var highlightCallback: HighlightCallback? = null
    internal var onCustomCallback: OnCustomCallback? = null
    internal var onCustomScaleListener: OnCustomScaleListener? = null
    private var onChartCustomGestureListener: OnChartCustomGestureListener? = null
    internal var isCreateBroken = false
    private var mClose: Double = 0.0
    private var mLatestPrice: Double = 0.0
    private var mNowDateMinutes: Int = 0
    private val viewTag: String by lazy(DayLineViewViewTagClosure2)

    internal val mStockChart: StockChart by lazy(DayLineViewMStockChartClosure2(context, this))

    private val dotHollow: View by lazy(DayLineViewDotHollowClosure2(context))

    private val barStyles: List<String> by lazy(DayLineViewBarStylesClosure2)

    private var mBarChartType = "CJL"
    internal val mChartConfig: com.github.brivelio.i_2 by lazy {
        com.github.brivelio.i_2().apply {
            c1(mTimeBarConfig.c())
            b1(mMaskColor)
            d1(0f)
            x0(0)
            a(
                arrayOf(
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
            )
            x1(true)
            L0(0)
            I0(getSkinColor(context, R.color.chart_grid_line))
            K0(2f)
            J0(
                DashPathEffect(
                    floatArrayOf(
                        context.resources.getDimension(com.github.brivelio.R.dimen.h5),
                        context.resources.getDimension(com.github.brivelio.R.dimen.y3)
                    ), 0f
                )
            )
            r1(false)
            q1(false)
            i1(true)

            u1(isShowHighlightHorizontalLine)
            v1(isShowHighlightHorizontalLine)
            N0(getSkinColor(context, R.color.chart_line))
            R0(getSkinColor(context, R.color.chart_line))
            z1(context.getColor(R.color.chart_accent))
            B0(context.getColor(R.color.chart_base))
            D0(getSkinColor(context, R.color.chart_line))
            M0(false)
            y0(com.github.brivelio.util.b_2.a(context, 1f))
            z0(com.github.brivelio.util.b_2.a(context, 1f))
            y1(true)
            p1(true)
            b(DayLineViewMChartConfigClosure2x1x1(this@DayLineView, this, context))
        }
    }

    private val mKChartFactory: com.github.brivelio.childchart.kchart.c_2 by lazy {
        com.github.brivelio.childchart.kchart.c_2(mStockChart, mKChartConfig)
    }

    private val mTimeBarFactory: com.github.brivelio.childchart.timebar.c_2 by lazy {
        com.github.brivelio.childchart.timebar.c_2(mStockChart, mTimeBarConfig)
    }

    private val mIndexLabelFactory: com.github.brivelio.childchart.labelchart.b_2 by lazy {
        com.github.brivelio.childchart.labelchart.b_2(mStockChart, mIndexLabelConfig)
    }

    private val mVolChartFactory: com.github.brivelio.childchart.volumechart.b_2 by lazy {
        com.github.brivelio.childchart.volumechart.b_2(mStockChart, mVolChartConfig)
    }

    private val mLeftLabelConfig: com.github.brivelio.childchart.kchart.b_2.d_2 by lazy(
        DayLineViewMLeftLabelConfigClosure2(context)
    )

    private val mRightLabelConfig: com.github.brivelio.childchart.kchart.b_2.d_2 by lazy(
        DayLineViewMRightLabelConfigClosure2(context)
    )

    internal val mKChartConfig: com.github.brivelio.childchart.kchart.b_2 by lazy {
        com.github.brivelio.childchart.kchart.b_2().apply {
            // The price pane takes 2.4 of every 3 parts of the free height and each bar pane below
            // takes 0.6, so the two together fill it. Example: 300 px free gives 240 px and 60 px.
            m((mChartHeight / 3f * 2.4f).toInt())

            U0(true)
            V0(true)
            U0(true)
            q0("#F3AA3B".toColorInt())
            r0(com.github.brivelio.util.b_2.a(context, 1f))
            H0(com.github.brivelio.childchart.kchart.b_2.c_2.d_2())
            M0(getSkinColor(context, R.color.chart_line))
            N0(com.github.brivelio.util.b_2.a(context, 1f))
            F0(null)

            L0(mLeftLabelConfig)
            T0(mRightLabelConfig)
            B0(null)

            X0(true)

            I0(getSkinColor(context, R.color.chart_line))
            Z0(com.github.brivelio.util.b_2.a(context, 1f).toFloat())
            r(this@DayLineView)
            K0(this@DayLineView)
        }
    }

    internal val timeBarHeight: Float by lazy(DayLineViewTimeBarHeightClosure2(context))

    private val mTimeBarConfig: com.github.brivelio.childchart.timebar.a_2 by lazy(
        DayLineViewMTimeBarConfigClosure2(context, this)
    )

    private val mIndexLabelConfig: com.github.brivelio.childchart.labelchart.a_2 by lazy {
        com.github.brivelio.childchart.labelchart.a_2().apply {
            m(this@DayLineView.timeBarHeight.toInt())
            v(
                Indicator.CjlIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewMIndexLabelConfigClosure2x1x1
                )
            )
        }
    }

    private val mVolChartConfig: com.github.brivelio.childchart.volumechart.a_2 by lazy {
        com.github.brivelio.childchart.volumechart.a_2().apply {
            // The other 0.6 of 3 parts next to the price pane's 2.4; the MACD, KD and RSI panes
            // use the same share so swapping them keeps the layout.
            m((mChartHeight / 3f * 0.6f).toInt())
            D(
                com.github.brivelio.childchart.base.e_2(
                    textColor = getSkinColor(context, R.color.chart_label_text),
                    paddingRight = com.github.brivelio.util.b_2.a(context, 2f).toFloat(),
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    callback = DayLineViewMVolChartConfigClosure2x1x1
                )
            )
            G(
                Indicator.CjlIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewMVolChartConfigClosure2x1x2
                )
            )
            F(1f)
            C(0.05f)
        }
    }

    private val mMACDChartFactory: com.github.brivelio.childchart.macdchart.b_2 by lazy {
        com.github.brivelio.childchart.macdchart.b_2(mStockChart, mMACDChartConfig)
    }

    private val mMACDChartConfig: com.github.brivelio.childchart.macdchart.a_2 by lazy {
        com.github.brivelio.childchart.macdchart.a_2().apply {
            m((mChartHeight / 3f * 0.6f).toInt())
            J(barIndex("MACD"))
            H(
                com.github.brivelio.childchart.base.e_2(
                    textColor = getSkinColor(context, R.color.chart_label_text),
                    paddingRight = com.github.brivelio.util.b_2.a(context, 2f).toFloat(),
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    callback = DayLineViewMMACDChartConfigClosure2x1x1(this@DayLineView)
                )
            )
            D(0f)
            L(context.getColor(R.color.chart_accent))
            G(getSkinColor(context, R.color.chart_macd_line))
        }
    }

    private val mKDChartFactory: com.github.brivelio.childchart.kdchart.b_2 by lazy {
        com.github.brivelio.childchart.kdchart.b_2(mStockChart, mKDChartConfig)
    }

    private val mKDChartConfig: com.github.brivelio.childchart.kdchart.a_2 by lazy {
        com.github.brivelio.childchart.kdchart.a_2().apply {
            m((mChartHeight / 3f * 0.6f).toInt())
            A(barIndex("KD"))
            y(
                com.github.brivelio.childchart.base.e_2(
                    textColor = getSkinColor(context, R.color.chart_label_text),
                    paddingRight = com.github.brivelio.util.b_2.a(context, 2f).toFloat(),
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    callback = DayLineViewMKDChartConfigClosure2x1x1(this@DayLineView)
                )
            )
        }
    }

    private val mRSIChartFactory: com.github.brivelio.childchart.rsichart.b_2 by lazy {
        com.github.brivelio.childchart.rsichart.b_2(mStockChart, mRSIChartConfig)
    }

    private val mRSIChartConfig: com.github.brivelio.childchart.rsichart.a_2 by lazy {
        com.github.brivelio.childchart.rsichart.a_2().apply {
            m((mChartHeight / 3f * 0.6f).toInt())
            E(barIndex("RSI"))
            B(getSkinColor(context, R.color.chart_line))
            C(
                com.github.brivelio.childchart.base.e_2(
                    textColor = getSkinColor(context, R.color.chart_label_text),
                    paddingRight = com.github.brivelio.util.b_2.a(context, 2f).toFloat(),
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    callback = DayLineViewMRSIChartConfigClosure2x1x1(this@DayLineView)
                )
            )
        }
    }

    private var mMaskColor: Int = Color.parseColor("#1AFFFFFF")
    private var isShowHighlightHorizontalLine = true

    init {
        if (attrs != null) {
            val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.DayLineView)
            // recycle runs in finally so the typed array is returned even if reading an attribute
            // throws.
            try {
                mMaskColor =
                    mTypeArray.getColor(R.styleable.DayLineView_maskColor, Color.parseColor("#1AFFFFFF"))
                isShowHighlightHorizontalLine =
                    mTypeArray.getBoolean(R.styleable.DayLineView_showHighlightHorizontalLine, true)
            } finally {
                mTypeArray.recycle()
            }
        }

        // The chart fills the view; the hollow dot is added later, in initConfig.
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    internal var mPrecision: Int = -1
    private var mDayBack: Int = -1
    var contractCode: String = ""
    private var mMinPrice = Float.MAX_VALUE
    private var mMaxPrice = Float.MIN_VALUE
    internal val mMaxDistanceTouchRange: Float by lazy(DayLineViewMMaxDistanceTouchRangeClosure2(context))

    private fun barIndex(chatType: String): Indicator {
        return when (chatType) {
            "MACD" -> {
                Indicator.MacdIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewBarIndexClosure
                )
            }

            "RSI" -> {
                Indicator.RsiIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewBarIndexClosure3
                )
            }

            "KD" -> {
                Indicator.KdIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewBarIndexClosure2
                )
            }

            else -> {
                Indicator.CjlIndicator(
                    labelSize = com.github.brivelio.util.b_2.a(context, 11f).toFloat(),
                    labelColor = "#F3AA3B".toColorInt(),
                    formatter = DayLineViewBarIndexClosure4
                )
            }
        }
    }

    private fun update3001LatestPrice() {
        if (!mKChartConfig.X().isNullOrEmpty()) {
            for (orderEntity in mKChartConfig.X()!!) {
                when (orderEntity.tag) {
                    "3001" -> {
                        if (orderEntity.direction == "B") {
                            // Profit per unit: a long gains as price rises, a short as it falls.
                            // Example: a long at 100 with price 103 gives chg 3, a short gives -3.
                            orderEntity.chg = (mLatestPrice - orderEntity.price)
                        } else if (orderEntity.direction == "S") {
                            orderEntity.chg = orderEntity.price - mLatestPrice
                        }
                    }
                }
            }
        }
        mStockChart.n()
    }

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
                    mKChartConfig.C()?.apply {
                        modified = true
                        points.add(
                            PointEntity(
                                parentId = id,
                                id = "$tag${"_${System.currentTimeMillis()}"}",
                                x = x,
                                y = y
                            )
                        )
                        // Only the newest point is marked selected.
                        points.forEachIndexed { index, pointEntity ->
                            pointEntity.isSelect = index == points.lastIndex
                        }
                    }
                }

                "analysis_route" -> {
                    mKChartConfig.C()?.apply {
                        // A route line takes at most three points and a trend or gold line two;
                        // one more tap leaves draw mode instead of adding a point.
                        if (points.size < 3) {
                            modified = true
                            points.add(
                                PointEntity(
                                    parentId = id,
                                    id = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                            points.forEachIndexed { index, pointEntity ->
                                pointEntity.isSelect = index == points.lastIndex
                            }
                        } else {
                            mChartConfig.C0("")
                        }
                    }
                }

                "analysis_trend" -> {
                    mKChartConfig.C()?.apply {
                        if (points.size < 2) {
                            modified = true
                            points.add(
                                PointEntity(
                                    parentId = id,
                                    id = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                            points.forEachIndexed { index, pointEntity ->
                                pointEntity.isSelect = index == points.lastIndex
                            }
                        } else {
                            mChartConfig.C0("")
                        }
                    }
                }

                "analysis_horizontal" -> {
                    mKChartConfig.C()?.apply {
                        modified = true
                        this.x = x
                        this.y = y
                        mChartConfig.C0("")
                    }
                }

                "analysis_gold" -> {
                    mKChartConfig.C()?.apply {
                        modified = true
                        if (points.size < 2) {
                            points.add(
                                PointEntity(
                                    parentId = id,
                                    id = "$tag${"_${System.currentTimeMillis()}"}",
                                    x = x,
                                    y = y
                                )
                            )
                        } else {
                            mChartConfig.C0("")
                        }

                        points.forEachIndexed { index, pointEntity ->
                            pointEntity.isSelect = index == points.lastIndex
                        }

                        // Ratios are filled once from the cache so the user's ratios are kept when
                        // more points are added.
                        if (ratios.isEmpty()) {
                            ratios.addAll(AnalysisCache.sortedGoldRatios())
                        }
                    }
                }
            }
        } else {
            // With no coordinates this finishes the current line, if complete, and saves it, then
            // starts a new line for the given contract.
            mKChartConfig.C()?.apply {
                if (!isInProgress) {
                    modified = false
                    isSelect = false
                    mKChartConfig.u().add(this)
                    mStockChart.n()
                    AnalysisCache.putEntry(viewTag, id, this)
                    AnalysisCache.saveTimeline()
                }
            }
            bean?.let {
                // Key is the contract code plus the main-connection flag, matching the key
                // drawAnalysisData uses to read lines back.
                val contractPrimaryKey = contractCode + "_" + it.isMainConnection
                val config = mKChartConfig
                config.w0(CustomLineEntity(contractPrimaryKey).apply {
                    id = QuoteFormatUtils.timestamp(contractPrimaryKey, System.currentTimeMillis())
                    name = if (it.isMainConnection == 1) {
                        it.productName + getStringOrEmpty(context, R.string.s_main_connection)
                    } else (it.contractName ?: "")
                    this.tag = tag
                    this.period = period
                    isSelect = true
                    pathColor = AnalysisCache.getColor()
                    pathWidth = AnalysisCache.getWidth()
                    pathEffectTag = AnalysisCache.getEffectTag()
                    pathEx = AnalysisCache.getExtend()
                    priceType = AnalysisCache.getPrice()
                })
            }
        }
        mStockChart.n()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.C(), isCreateBroken)
    }

    fun addOrder(
        entity: OrderEntity? = null,
        direction: String? = null,
        volume: Double? = null,
        tickSize: Double? = null
    ) {
        // Each edit mode sets the tag, switches off analysis and switches on order editing before
        // the line is placed.
        mChartConfig.C0("3003")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)

        tickSize?.let {
            mKChartConfig.c1(it)
        }

        val config = mKChartConfig
        if (entity != null) {
            config.x0(copyLine(entity).apply {
                isSelect = true
            })
        } else {
            config.x0(OrderEntity().apply {
                tag = "3003"
                this.direction = direction.orEmpty()
                // A new order defaults to one lot at the latest price when no volume is given.
                this.volume = volume ?: 1.0
                price = mLatestPrice
                isSelect = true
            })
        }
        mStockChart.n()
        onCustomCallback?.modifyLine(mKChartConfig.D(), "3003", contractCode)
    }

    fun addStop(
        entity: OrderEntity? = null,
        tickSize: Double? = null,
        latestPrice: Double? = null
    ) {
        mChartConfig.C0("3004")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)

        tickSize?.let {
            mKChartConfig.c1(it)
        }
        latestPrice?.let {
            mKChartConfig.J0(it)
        }

        val config = mKChartConfig
        if (entity != null) {
            // A position has no own id, so a fresh 3004 line is built from its price, side, volume
            // and multiple.
            if (entity.tag == "3001") {
                config.x0(OrderEntity().apply {
                    tag = "3004"
                    x = entity.x
                    y = entity.y
                    price = entity.price
                    direction = entity.direction
                    currency = entity.currency
                    volume = entity.volume
                    multiple = entity.multiple
                    isSelect = true
                })
            } else {
                config.x0(copyLine(entity, "3004").apply {
                    isSelect = true
                })
            }
        }
        mStockChart.n()
    }

    fun addWarn(
        entity: OrderEntity? = null,
        tickSize: Double? = null
    ) {
        mChartConfig.C0("Warning")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)

        tickSize?.let {
            mKChartConfig.c1(it)
        }

        val config = mKChartConfig
        if (entity != null) {
            config.x0(copyLine(entity).apply {
                isSelect = true
            })
        } else {
            config.x0(OrderEntity().apply {
                tag = "Warning"
                price = mLatestPrice
                isSelect = true
            })
        }
        mStockChart.n()
        onCustomCallback?.modifyLine(mKChartConfig.D(), "Warning", contractCode)
    }

    fun appendLeftTimeEntities(source: List<KEntity>?, calData: TradeCalendarBean?) {
        if (!source.isNullOrEmpty()) {
            source.first().apply {
                // Marks the first prepended entry as a day start so removeLeftTimeEntities and the
                // day counts can find it.
                flag = 2
                tradeTime = DateUtils.parseTimestamp(calData?.nowDate, "yyyy-MM-dd", Locale.CHINA)
            }
            mChartConfig.e(source)

            // Zero or negative closes are filled with the last positive close so the line has no
            // drops to zero. Leading gaps before any positive close stay at 0 and are left out of
            // the range.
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
            mKChartConfig.e1(mRangeMax.toDouble())
            mKChartConfig.f1(mRangeMin.toDouble())

            // Same earlier-day count as in removeLeftTimeEntities, taken after the new entries
            // have been prepended.
            val countTodayFlags = kEntities.filter {
                it.flag == 2
            }.size - 1
            // mNowDateMinutes holds today's entry count, so this is the share of the chart taken
            // by earlier days.
            mChartConfig.d1((kEntities.size - mNowDateMinutes).toFloat() / kEntities.size)

            if (countTodayFlags > 0) {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.b_2())
            } else {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.d_2())
            }

            mStockChart.n()
        }
    }

    fun appendRightKEntities(ts: Long, price: Double, avgPrice: Double) {
        val entity = KEntity(ts).apply {
            avg = avgPrice
            open = price
            high = price
            low = price
            close = price
            volume = 0.0
        }
        mChartConfig.f(listOf(entity), mNowDateMinutes, false)
        mStockChart.n()
    }

    override fun coordinate(x: Float, y: Float) {
        // Centres the dot vertically on y; x is left to the END gravity set in initConfig.
        dotHollow.y = y - dotHollow.height / 2f
        dotHollow.visibility = View.VISIBLE
    }

    fun deleteAnalysisLine(id: String) {
        isCreateBroken = false
        mKChartConfig.w0(null)

        mChartConfig.C0("")
        mStockChart.n()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.C(), isCreateBroken)
        // A blank id marks a line never stored, so there is nothing to remove from the cache.
        if (id.isNotBlank()) {
            AnalysisCache.removeEntry(viewTag, id)
        }
    }

    fun deleteAnalysisLinePoint(cId: String) {
        mKChartConfig.C()?.apply {
            modified = true
            val function = DayLineViewDeleteAnalysisLinePointClosure1x1(cId)
            points.removeIf {
                function(it)
            }
            mStockChart.n()
        }
    }

    override fun doubleTap(childIndex: Int) {
        onChartCustomGestureListener?.doubleClick(childIndex)
    }

    fun draw3000Data(apply: List<Trade3000Bean>?) {
        val orderList = arrayListOf<OrderEntity>()
        // When the line being edited has an id that no longer appears in the new data, the edit is
        // dropped and listeners are told with a null line.
        if (!apply.isNullOrEmpty() && !mKChartConfig.D()?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.delegateId == mKChartConfig.D()!!.id
            }
            if (bean == null) {
                mKChartConfig.x0(null)
                onCustomCallback?.modifyLine(null, "3000", contractCode)
            }
        }

        apply?.forEach {
            if (contractCode == it.contractCode) {
                if (it.price.isBlank()) {
                    return@forEach
                }

                // The line being edited is left out so it is not drawn twice.
                if (mKChartConfig.D()?.id == it.delegateId) {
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

        // An empty or missing list is replaced outright; otherwise the stale entries are removed
        // and the new ones appended.
        if (mKChartConfig.X().isNullOrEmpty()) {
            mKChartConfig.R0(orderList)
        } else {
            mKChartConfig.X()?.removeIf {
                DayLineViewDraw3000DataClosure2(it)
            }
            mKChartConfig.X()?.addAll(orderList)
        }
        mStockChart.n()
    }

    fun drawAnalysisData(
        isShow: Boolean,
        period: String = context.getString(R.string.s_yfz),
        contract: ExchangeBean?
    ) {
        // The shown lines are rebuilt from the cache each time; they are reset to not selected and
        // not modified so that exitDrawModel does not save them again.
        mKChartConfig.u().clear()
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
            mKChartConfig.u().addAll(line)
        }
        mStockChart.n()
    }

    fun drawEntrustData(apply: List<Trade3003Bean>?) {
        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty()) {
            if (!mKChartConfig.D()?.id.isNullOrBlank()) {
                val bean = apply.firstOrNull {
                    it.orderId == mKChartConfig.D()!!.id
                }
                if (bean == null) {
                    mKChartConfig.x0(null)
                    onCustomCallback?.modifyLine(null, "3003", contractCode)
                }
            }

            apply.forEach {
                if (contractCode == it.contractCode) {
                    if (mKChartConfig.D()?.id == it.orderId) {
                        return@forEach
                    }

                    // A missing, unparsable or non-positive trigger price means no line can be
                    // drawn, so the order is skipped.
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

            if (mKChartConfig.X().isNullOrEmpty()) {
                mKChartConfig.R0(orderList)
            } else {
                mKChartConfig.X()?.removeIf {
                    DayLineViewDrawEntrustDataClosure2(it)
                }
                mKChartConfig.X()?.addAll(orderList)
            }
        } else {
            if (!mKChartConfig.X().isNullOrEmpty()) {
                mKChartConfig.X()?.removeIf {
                    DayLineViewDrawEntrustDataClosure3(it)
                }
            }

            if (!mKChartConfig.D()?.id.isNullOrBlank()) {
                mKChartConfig.x0(null)
                onCustomCallback?.modifyLine(null, "3003", contractCode)
            }
        }
        mStockChart.n()
    }

    fun drawPositionData(
        apply: List<Trade3001Bean>?,
        latestPrice: Double
    ) {
        mKChartConfig.J0(latestPrice)

        var buyMultiple = 0.0
        var buyVolume = 0.0
        var buyPreVolume = 0.0
        var selMultiple = 0.0
        var selVolume = 0.0
        var selPreVolume = 0.0
        apply?.forEach {
            if (contractCode == it.contractCode) {
                if (it.direction == "B") {
                    // Only the last matching row's multiple is kept; rows for one contract and
                    // side are taken to share it.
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
            // The contract code with "0" appended is used as the key for the currency lookup.
            val d = ExchangeCache.findContract(contractCode + "0")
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
            val d = ExchangeCache.findContract(contractCode + "0")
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

        if (mKChartConfig.X().isNullOrEmpty()) {
            mKChartConfig.R0(orderList)
        } else {
            // Only the entries the closure matches are replaced; other overlay kinds in the shared
            // list stay put.
            mKChartConfig.X()?.removeIf {
                DayLineViewDrawPositionDataClosure4(it)
            }
            mKChartConfig.X()?.addAll(orderList)
        }
        mStockChart.n()
    }

    fun drawStopData(
        apply: List<Trade3004Bean>?,
        latestPrice: Double
    ) {
        mKChartConfig.J0(latestPrice)

        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty() && !mKChartConfig.D()?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.orderId == mKChartConfig.D()!!.id
            }
            if (bean == null) {
                mKChartConfig.x0(null)
                onCustomCallback?.modifyLine(mKChartConfig.D(), "3004", contractCode)
            }
        }

        apply?.forEach {
            if (contractCode == it.contractCode) {
                // Stops with no remaining volume are skipped; each live stop adds two lines,
                // take-profit and stop-loss, under the same id.
                if (it.volume <= 0.0) {
                    return@forEach
                }

                val p1 = it.triggerProfitPrice

                // 止赢
                orderList.add(OrderEntity().apply {
                    tag = "3004"
                    id = it.orderId
                    direction = it.direction ?: ""
                    volume = it.volume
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
                    volume = it.volume
                    price = p2
                    priceTag = context.getString(R.string.s_zs1)
                    isSelect = false
                })
            }
        }

        if (mKChartConfig.X().isNullOrEmpty()) {
            mKChartConfig.R0(orderList)
        } else {
            mKChartConfig.X()?.removeIf {
                DayLineViewDrawStopDataClosure2(it)
            }
            mKChartConfig.X()?.addAll(orderList)
        }

        mStockChart.n()
    }

    fun drawWarningData(apply: List<WarningBean>?) {
        val orderList = arrayListOf<OrderEntity>()
        if (!apply.isNullOrEmpty() && !mKChartConfig.D()?.id.isNullOrBlank()) {
            val bean = apply.firstOrNull {
                it.warnId == mKChartConfig.D()!!.id
            }
            if (bean == null) {
                mKChartConfig.x0(null)
                onCustomCallback?.modifyLine(mKChartConfig.D(), "Warning", contractCode)
            }
        }

        apply?.forEach {
            if (it.contractCode == contractCode) {
                if (mKChartConfig.D()?.id == it.warnId) {
                    return@forEach
                }

                // Up and down limits are added separately, and only those above zero.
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

        if (mKChartConfig.X().isNullOrEmpty()) {
            mKChartConfig.R0(orderList)
        } else {
            mKChartConfig.X()?.removeIf {
                DayLineViewDrawWarningDataClosure2(it)
            }
            mKChartConfig.X()?.addAll(orderList)
        }

        mStockChart.n()
    }

    fun enterAnalysis(
        tag: String,
        period: String = context.getString(R.string.s_yfz),
        contract: ExchangeBean? = null,
        latestPrice: Double? = null
    ) {
        mChartConfig.y1(true)

        mChartConfig.C0(tag)
        mChartConfig.w0(true)
        mChartConfig.h1(false)

        // Tick size comes from the contract so dragged analysis points snap to valid prices.
        contract?.let {
            mKChartConfig.c1(QuoteFormatUtils.priceTick(it.contractCode))
        }

        latestPrice?.let {
            mKChartConfig.J0(it)
        }

        addAnalysisLine(tag, period, contract)
    }

    fun enterDrawModel(isAnalysis: Boolean = false) {
        if (isAnalysis) {
            mChartConfig.w0(true)
            mChartConfig.h1(false)
        } else {
            mChartConfig.w0(false)
            mChartConfig.h1(true)
        }
        mChartConfig.y1(true)

        mStockChart.v()
    }

    fun exitDrawModel() {
        isCreateBroken = false
        mChartConfig.y1(true)
        mChartConfig.h1(false)
        mChartConfig.C0("")
        // In analysis mode only modified, completed lines are written back, and the timeline is
        // saved once if any were.
        if (mChartConfig.j0()) {
            mChartConfig.w0(false)
            val lines = mutableListOf<CustomLineEntity>()
            lines.addAll(mKChartConfig.u())
            mKChartConfig.C()?.apply {
                if (!isInProgress) {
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

            mKChartConfig.w0(null)
            onCustomCallback?.updateAnalysis()
        } else {
            mKChartConfig.w0(null)
            mStockChart.n()
        }
    }

    fun initConfig(
        precision: Int = 2,
        dayBack: Int = 0
    ) {
        var isRefresh = false
        // Config and label formatter are applied again only when precision or day count change.
        // mPrecision and mDayBack start at -1, so the first call always applies.
        if (mPrecision != precision) {
            isRefresh = true
            mPrecision = precision
            mChartConfig.l1(precision)
        }

        if (mDayBack != dayBack) {
            isRefresh = true
            mDayBack = dayBack
            if (dayBack > 0) {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.b_2())
            } else {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.d_2())
            }
        }

        if (isRefresh) {
            mLeftLabelConfig.o {
                com.github.brivelio.util.d_2.a(it, mPrecision)
            }
            mKChartConfig.L0(mLeftLabelConfig)

            mStockChart.setConfig(mChartConfig)
        }

        // The hollow dot is added once, the first time initConfig runs.
        if (dotHollow.parent == null) {
            addView(dotHollow)
            val dotNormal = com.github.brivelio.util.b_2.a(context, 5f)
            dotHollow.layoutParams = (dotHollow.layoutParams as LayoutParams)
                .apply {
                    width = (dotNormal * 2)
                    height = (dotNormal)
                    gravity = (Gravity.END)
                }
        }
    }

    fun loadBarIndexData(childIndex: Int = 2) {
        val index = barStyles.indexOfFirst {
            it == mBarChartType
        }
        if (barStyles.isNotEmpty()) {
            // Steps to the next bar style in barStyles and wraps to the first; an unknown current
            // style also starts at the first.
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
                    // A factory is put in the child slot only if it is not already present, so
                    // repeat taps add no duplicates.
                    if (!mChartConfig.l().contains(mMACDChartFactory)) {
                        mChartConfig.A0(childIndex, mMACDChartFactory)
                    }
                }

                "KD" -> {
                    if (!mChartConfig.l().contains(mKDChartFactory)) {
                        mChartConfig.A0(childIndex, mKDChartFactory)
                    }
                }

                "RSI" -> {
                    if (!mChartConfig.l().contains(mRSIChartFactory)) {
                        mChartConfig.A0(childIndex, mRSIChartFactory)
                    }
                }

                else -> {
                    if (!mChartConfig.l().contains(mVolChartFactory)) {
                        mChartConfig.A0(childIndex, mVolChartFactory)
                    }
                }
            }
            mIndexLabelConfig.v(barIndex(mBarChartType))
            mStockChart.n()
        }
    }

    interface HighlightCallback {
        fun cancel()
        fun move(
            highlight: Highlight,
            curItem: KEntity,
            preItem: KEntity?
        )
    }

    fun lockAnalysisLine(isLock: Boolean) {
        mKChartConfig.C()?.isLock = isLock
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun modifyLimit(
        direction: String? = null,
        volume: Double? = null,
        tickSize: Double? = null
    ) {
        mChartConfig.C0("3003")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)

        tickSize?.let {
            mKChartConfig.c1(it)
        }

        if (mKChartConfig.D() != null) {
            if (direction != null) {
                mKChartConfig.D()?.direction = direction
            }

            if (volume != null) {
                mKChartConfig.D()?.volume = volume
            }
        }
        mStockChart.n()
    }

    fun modifyStop(
        volume: Double,
        tickSize: Double? = null
    ) {
        mChartConfig.C0("3004")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)

        tickSize?.let {
            mKChartConfig.c1(it)
        }

        mKChartConfig.D()?.volume = volume
        mStockChart.n()
    }

    fun modifyWarn(
        tickSize: Double
    ) {
        mChartConfig.C0("Warning")
        mChartConfig.y1(true)
        mChartConfig.w0(false)
        mChartConfig.h1(true)
        mKChartConfig.c1(tickSize)
        mStockChart.n()
    }

    fun onBrokenLineCreate() {
        isCreateBroken = true
    }

    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val list = mChartConfig.G()
            var firstSelectedIndex = mStockChart.i() ?: -1
            var lastSelectedIndex = mStockChart.d() ?: -1
            val idx = highlight.idx

            if (firstSelectedIndex > -1) {
                // The highlighted index is capped by the chart's selection bounds before the list
                // is read, so the row and the one before it belong to the visible range.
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
        mStockChart.r()
    }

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

    fun removeLeftTimeEntities() {
        if (kEntities.isNotEmpty()) {
            // position of the second entry flagged as a day start
            var flagCount = 0
            // flagCount grows only for entries flagged 2, so the match lands on the second day
            // start. Everything before it is the oldest day and is dropped.
            val index = kEntities.indexOfFirst {
                it.flag == 2 && ++flagCount == 2
            }
            // Index 0 or -1 means no earlier day sits ahead of a second day start, so nothing is
            // removed.
            if (index > 0) {
                mChartConfig.v0(0, index)

                // The range is rebuilt from the entries that remain, so prices from the dropped
                // day no longer widen the axis.
                mMinPrice = Float.MAX_VALUE
                mMaxPrice = Float.MIN_VALUE
                mChartConfig.G().forEach {
                    if (it.closePrice > 0f) {
                        mMinPrice = minOf(it.closePrice, mMinPrice)
                        mMaxPrice = maxOf(it.closePrice, mMaxPrice)
                    }
                }
                mKChartConfig.e1(mRangeMax.toDouble())
                mKChartConfig.f1(mRangeMin.toDouble())

                // Count of day starts minus one, i.e. the number of earlier days shown besides
                // today; above zero selects the multi-day time bar style.
                val countTodayFlags = kEntities.filter {
                    it.flag == 2
                }.size - 1
                // Share of entries that belong to earlier days. Example: 480 entries with 240 from
                // today gives (480 - 240) / 480 = 0.5. Divides by the list size, which the
                // isNotEmpty check above keeps non-zero.
                mChartConfig.d1((kEntities.size - mNowDateMinutes).toFloat() / kEntities.size)

                if (countTodayFlags > 0) {
                    mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.b_2())
                } else {
                    mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.d_2())
                }

                mStockChart.n()
            }
        }
    }

    fun resetLimit(isExit: Boolean = true) {
        if (isExit) {
            mChartConfig.h1(false)
        }

        mKChartConfig.x0(null)
        mStockChart.n()
    }

    fun saveAnalysisLine() {
        isCreateBroken = false
        mChartConfig.C0("")
        mKChartConfig.C()?.apply {
            if (!isInProgress) {
                modified = false
                AnalysisCache.putEntry(viewTag, id, this)
                AnalysisCache.saveTimeline()
            }
        }
        mStockChart.n()
        onCustomCallback?.modifyAnalysisLine(mKChartConfig.C(), isCreateBroken)
    }

    fun setHighlightCallback(highlightCallback: HighlightCallback) {
        this.highlightCallback = highlightCallback
    }

    fun setKEntities(
        source: List<KEntity>?,
        calData: TradeCalendarBean?,
        priorClosePrice: Double,
        contractCode: String
    ) {
        mClose = priorClosePrice
        mNowDateMinutes = 0
        mMinPrice = Float.MAX_VALUE
        // Reset to 0 rather than Float.MIN_VALUE; both are below any positive price, so the first
        // positive close sets the max either way.
        mMaxPrice = 0f

        // Order, stop, warning and analysis overlays belong to one contract, so they are cleared
        // only when the contract changes, not on every refresh.
        if (this.contractCode != contractCode) {
            this.contractCode = contractCode
            mKChartConfig.x0(null)
            mKChartConfig.R0(null)
            mKChartConfig.J0(null)
            mKChartConfig.w0(null)
            mKChartConfig.u().clear()
        }

        // mNowDateMinutes counts the filled series, so later ratios see the padded length, not the
        // raw one.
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
            mChartConfig.E0(priorClosePrice)
            mKChartConfig.e1(mRangeMax.toDouble())
            mKChartConfig.f1(mRangeMin.toDouble())
            // A fresh series holds only today, so no part of the chart belongs to earlier days.
            mChartConfig.d1(0f)
        }
        mChartConfig.Z0(localSource)
        mStockChart.n()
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

    fun setSelect(entity: OrderEntity) {
        mKChartConfig.X()?.apply {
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

        mStockChart.n()
    }

    fun updateAnalysisColor(rgb: String) {
        mKChartConfig.C()?.pathColor = rgb
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateAnalysisPathEffectTag(pathEffectTag: Int) {
        mKChartConfig.C()?.pathEffectTag = pathEffectTag
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateAnalysisPathType(pathType: Int) {
        mKChartConfig.C()?.pathEx = pathType
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateAnalysisWidth(width: Int) {
        mKChartConfig.C()?.pathWidth = width
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateGoldRatio() {
        mKChartConfig.C()?.ratios?.clear()
        mKChartConfig.C()?.ratios?.addAll(AnalysisCache.sortedGoldRatios())
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateLatest(
        quote: QuoteBean,
        cjl: Double,
        avgPrice: Double
    ) {
        if (mChartConfig.G().isNotEmpty()) {
            // Last entry not flagged 1, taken as the live minute; entries flagged 1 after it are
            // skipped.
            val index =
                mChartConfig.G().indexOfLast { it.flag != 1 }

            if (index in (0 until mChartConfig.G().size)) {
                val entity = mChartConfig.G()[index].apply {
                    // High and low merge the new price with the stored ones; a missing or zero
                    // stored low is treated as unset so the price becomes the low.
                    high = maxOf(quote.lp, high ?: 0.0)
                    low =
                        if ((low ?: 0.0) > 0.0) minOf(quote.lp, low ?: 0.0) else quote.lp
                    // A zero open means the minute had no trade yet, so the first price seen opens
                    // it.
                    open = if ((open ?: 0.0) == 0.0) quote.lp else (open ?: 0.0)
                    volume = cjl
                    close = quote.lp
                    count = (count ?: 0.0) + 1
                    if (avgPrice > 0.0) {
                        avg = avgPrice
                    }
                }
                mChartConfig.p0(index, entity)

                // Order profit figures are recomputed only when the price moves; otherwise only a
                // redraw runs.
                if (mLatestPrice != quote.lp) {
                    mLatestPrice = quote.lp
                    update3001LatestPrice()
                } else {
                    mStockChart.n()
                }
            }
        }
    }

    fun updatePricePosition(type: Int) {
        mKChartConfig.C()?.priceType = type
        mKChartConfig.C()?.isModified = true
        mStockChart.n()
    }

    fun updateTodayEntities(
        source: List<KEntity>?,
        calData: TradeCalendarBean?
    ) {
        if (!source.isNullOrEmpty()) {
            val localSource = TradeTimeUtils.fillMissingMinutes(source, calData)

            // Replaces the part of the series flagged 2 with the filled today data.
            mChartConfig.i0(localSource, 2)

            mNowDateMinutes = localSource.size

            var lastValue = 0f
            // Scans the raw source, not the filled list, so min and max only grow here and keep
            // values seen before.
            source.forEach {
                if (it.closePrice > 0f) {
                    lastValue = it.closePrice
                    mMinPrice = minOf(lastValue, mMinPrice)
                    mMaxPrice = maxOf(lastValue, mMaxPrice)
                } else {
                    it.closePrice = lastValue
                }
            }
            mKChartConfig.e1(mRangeMax.toDouble())
            mKChartConfig.f1(mRangeMin.toDouble())

            val countTodayFlags = kEntities.filter {
                it.flag == 2
            }.size - 1
            mChartConfig.d1((kEntities.size - mNowDateMinutes).toFloat() / kEntities.size)

            if (countTodayFlags > 0) {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.b_2())
            } else {
                mTimeBarConfig.L(com.github.brivelio.childchart.timebar.a_2.a_3.d_2())
            }

            mStockChart.n()
        }
    }

    private val kEntities: List<KEntity>
        get() = mChartConfig.G()

    /**
     * Height left for the price pane and bar pane after the time bar and index label rows. It
     * reads the current view height, so configs built from it before layout see zero or a stale
     * size.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.c() - mIndexLabelConfig.c()

    /**
     * Upper bound of the price axis, centred on the prior close so the close sits mid-chart; the
     * larger deviation of high or low from the close is padded by 1.1667. Example: close 100, max
     * 103, min 98 gives 100 + 3 * 1.1667 = 103.5.
     */
    private val mRangeMax: Float
        get() = mClose.toFloat() + max(
            abs(mMaxPrice - mClose.toFloat()),
            abs(mMinPrice - mClose.toFloat())
        ) * 1.1667f

    /**
     * Mirror of mRangeMax so the axis stays symmetric about the prior close. With close 100, max
     * 103, min 98 this is 100 - 3.5 = 96.5.
     */
    private val mRangeMin: Float
        get() = mClose.toFloat() - max(
            abs(mMaxPrice - mClose.toFloat()),
            abs(mMinPrice - mClose.toFloat())
        ) * 1.1667f

    interface OnChartCustomGestureListener {
        fun lineChartClick(childIndex: Int)
        fun barChartClick(childIndex: Int)
        fun doubleClick(childIndex: Int)
    }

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
