/*
 * Hosts an intraday minute chart for one contract and draws trading overlays on top of it. Loading
 * starts in refreshKLines: minute bars for the current trading day are fetched on IO, filtered,
 * cached in KLineCache and handed to the chart on the main thread. addDay, subDay and the two day
 * loaders then extend or trim the chart by whole trading days. Live quotes enter through
 * onQuoteUpdate, which keeps the elapsed-time figures and passes each quote through a throttler to
 * bindQuote, while drawTimer appends a new minute at each boundary inside a trading session.
 * Orders, stops, positions, warnings, 3000 orders and analysis lines are edited in drawing popups
 * that put the chart into draw mode, and refreshOverlays redraws them from the shared caches after
 * each edit and on EventBus pushes.
 */
package com.peltalix.www.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import base.BaseBindingFragment

import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.github.brivelio.util.DisplayUtil
import com.peltalix.www.R
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.app.AppStore
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.KLineCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.Trade3000Cache
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.app.getTimeLoadDaySetting
import com.peltalix.www.app.isChartLine
import com.peltalix.www.app.isChartWarningLine
import com.peltalix.www.app.isChooseLine
import com.peltalix.www.app.isPositionLine
import com.peltalix.www.app.isRegisLine
import com.peltalix.www.app.isStopProfitLossLine
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.TimeKEntity
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.DayChartBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WarningEvent
import com.peltalix.www.popwindow.DrawAnalysisPopWindow
import com.peltalix.www.popwindow.DrawOrderPopWindow
import com.peltalix.www.popwindow.DrawStopLossPopWindow
import com.peltalix.www.popwindow.SaveLinePopWindow
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.JsonHolder
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.QuoteThrottler
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.AvgPriceUtils
import razerdp.basepopup.BasePopupWindow
import com.peltalix.www.view.chart.DayLineView

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * getLayoutId returns layoutId, which defaults to R.layout.a0. initView registers the fragment as
 * the chart's scale, highlight, custom and gesture listener, so the chart callbacks further down
 * all arrive here. The host context must implement OnLineModifyCallback (see mModifyCallback).
 */
class DayLineFragment2(private val layoutId: Int = R.layout.a0) : BaseBindingFragment<DayChartBinding>(),
    DayLineView.OnCustomScaleListener,
    DayLineView.HighlightCallback, DayLineView.OnCustomCallback,
    DayLineView.OnChartCustomGestureListener {

    /**
     * bindQuote writes this whenever the last traded price changes. placeOrder reads it to choose
     * the trigger condition, addWarning reads it to choose the warning side, the analysis popup
     * reads it on a tag change, and drawTimer uses it as the price of each appended minute.
     */
    internal var latestPrice = 0.0
    /**
     * Holds the latest delayed chart job started by a toggle or by updateAnalysis. updateAnalysis
     * cancels the job before replacing it, and the order, warning and stop popups cancel it on
     * dismiss if it is still active. Because all of these share one slot, starting one job
     * replaces the handle to the previous one.
     */
    internal var mAnalysisJob: Job? = null
    internal var dataBean: ExchangeBean? = null
    /**
     * onQuoteUpdate drops every quote while this is false, and resetDrawState sets it back to
     * false on each reload.
     */
    internal var quoteActive = false
    /**
     * loadNextDayLines asks TradeTimeUtils for the trading day days + 1 back.
     */
    internal var days = 0
    /**
     * Timestamp of the last quote accepted by onQuoteUpdate. A value of 0 means no quote has
     * arrived since the last resetDrawState, so the next quote adds no gap.
     */
    private var lastQuoteTs = 0.0
    /**
     * Running sum of the gaps between accepted quote timestamps. For quotes at ts 100, 103 and 110
     * the gaps are 0, 3 and 7, so elapsedTs ends at 10. bindQuote passes it to the chart.
     */
    internal var elapsedTs = 0.0
    /**
     * Set only while it is still 0.0, to the first quote's ts minus the elapsed time so far.
     * resetDrawState does not clear it.
     */
    internal var firstTs = 0.0
    /**
     * Passed to the chart with each throttled quote and with each minute that drawTimer appends.
     * resetDrawState zeroes it, and onQuoteUpdate recomputes it only while it is already positive.
     */
    internal var tickVolume = 0.0

    /**
     * Number of extra trading days shown to the left of today. A load-day setting of 3 starts it
     * at 2. addDay only loads more while it is below 4, subDay stops at 0, and toggleAnalysis
     * refuses to open while it is above 0.
     */
    internal var dayCount = getTimeLoadDaySetting() - 1

    /**
     * Wrapped lazily, so the host context is captured the first time mContext is read.
     */
    internal val mContext by lazy { WeakReference(hostContext) }
    /**
     * Unchecked cast of the host context, fixed at first access. A host that does not implement
     * OnLineModifyCallback fails at this point rather than yielding null.
     */
    val mModifyCallback: OnLineModifyCallback? by lazy {
        mContext.get() as OnLineModifyCallback
    }
    /**
     * Every quote that comes out of the throttler goes to bindQuote with remember = true, so it
     * also reaches the chart. Only onQuoteUpdate feeds the throttler.
     */
    private val quoteThrottler by lazy {
        QuoteThrottler(object : QuoteThrottler.QuoteListener {
            override fun onQuote(quote: QuoteBean) {
                bindQuote(quote, true)
            }
        })
    }
    /**
     * These six flags start from the app-level line settings and are changed through
     * setPopupVisible (types 1 to 6). When a flag is off, refreshOverlays draws an empty list for
     * that overlay so the chart clears it.
     */
    private var showAnalysis: Boolean = isChartLine
    private var showEntrust: Boolean = isChooseLine
    private var showStopOrders: Boolean = isStopProfitLossLine
    private var showPositions: Boolean = isPositionLine
    private var showWarnings: Boolean = isChartWarningLine
    private var show3000Orders: Boolean = isRegisLine

    private val orderPopWindow by lazy {
        val window = DrawOrderPopWindow(hostContext)
        // The order panel's actions map as follows. onClear redraws an empty-direction limit line
        // of volume 1 at the contract's price tick. onPlaceOrder goes through cancelOrder, which
        // places or cancels depending on whether the order has an id. onCancel goes to
        // deleteOrder. Direction and volume changes only move the drawn limit line.
        window.setCallback(object : DrawOrderPopWindow.OnCallback {
            override fun onClear() = bindView.dayLine.addOrder(direction = "", volume = 1.0, tickSize = PriceFormatter.getPriceTick(dataBean?.contractCode))
            override fun onPlaceOrder(order: OrderEntity) = cancelOrder(order)
            override fun onCancel(order: OrderEntity) = deleteOrder(order)
            override fun onDirectionChange(order: OrderEntity) = bindView.dayLine.modifyLimit(direction = order.direction)
            override fun onVolumeChange(order: OrderEntity) = bindView.dayLine.modifyLimit(volume = order.volume)
        })
        // Each drawing popup puts the chart in draw mode when it shows; closing it stores the lines
        // and leaves draw mode.
        window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mModifyCallback?.onEntrustToggle()
                dismissDrawing(true, "3003")
                mAnalysisJob?.takeIf { it.isActive }?.cancel()
                bindView.dayLine.exitDrawModel()
            }
        })
        window
    }

    // 预警弹出窗口
    private val warningPopWindow by lazy {
        val window = WarningDrawPopWindow(hostContext)
        // onConfirm creates or updates a warning through addWarning, and onEdit removes it through
        // removeWarning. onCancel draws a fresh warning line at the contract's price tick.
        window.setListener(object : WarningDrawPopWindow.OnWarningDrawListener {
            override fun onConfirm(entity: OrderEntity) = addWarning(entity)
            override fun onEdit(entity: OrderEntity) = removeWarning(entity)
            override fun onCancel() = bindView.dayLine.addWarn(tickSize = PriceFormatter.getPriceTick(dataBean?.contractCode))
        })
        // Dismissal follows the same sequence as the order panel but notifies the host through
        // onWarningToggle and resets with the "Warning" tag.
        window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mModifyCallback?.onWarningToggle()
                dismissDrawing(true, "Warning")
                mAnalysisJob?.takeIf { it.isActive }?.cancel()
                bindView.dayLine.exitDrawModel()
            }
        })
        window
    }

    // 止损弹出窗口
    private val stopLossPopWindow by lazy {
        val window = DrawStopLossPopWindow(hostContext)
        // Submitting goes to modifyOrder, and selecting an existing stop goes to modifyStopOrder,
        // which checks its trigger prices. A volume change only resizes the drawn stop line.
        window.setOnCallback(object : DrawStopLossPopWindow.OrderActionListener {
            override fun onOrderSubmit(entity: OrderEntity, volume: Double) = modifyOrder(entity, volume)
            override fun onOrderSelected(entity: OrderEntity) = modifyStopOrder(entity)
            override fun onVolumeChanged(volume: Double) = bindView.dayLine.modifyStop(volume)
        })
        window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mModifyCallback?.onEntrustToggle()
                dismissDrawing(true, "3004")
                mAnalysisJob?.takeIf { it.isActive }?.cancel()
                bindView.dayLine.exitDrawModel()
            }
        })
        window
    }

    // 分析弹出窗口
    private val analysisPopWindow by lazy {
        val window = DrawAnalysisPopWindow(hostContext)
        // Each panel control is forwarded straight to the chart's analysis methods. onCancelled
        // saves the current analysis line, onPointsCleared deletes with an empty id, and
        // onLineRemoved deletes by the given id.
        window.setCallback(object : DrawAnalysisPopWindow.PopWindowCallback {
            override fun onTagChanged(tag: String) = bindView.dayLine.enterAnalysis(tag, contract = dataBean, latestPrice = latestPrice)
            override fun onPathColorChanged(color: String) = bindView.dayLine.updateAnalysisColor(color)
            override fun onPathWidthChanged(width: Int) = bindView.dayLine.updateAnalysisWidth(width)
            override fun onPathEffectChanged(effectTag: Int) = bindView.dayLine.updateAnalysisPathEffectTag(effectTag)
            override fun onPathExChanged(ex: Int) = bindView.dayLine.updateAnalysisPathType(ex)
            override fun onPriceTypeChanged(priceType: Int) = bindView.dayLine.updatePricePosition(priceType)
            override fun onRatioChanged() = bindView.dayLine.updateGoldRatio()
            override fun onPointSelected(pointId: String) = bindView.dayLine.deleteAnalysisLinePoint(pointId)
            override fun onPointsCleared() = bindView.dayLine.deleteAnalysisLine("")
            override fun onLockChanged(isLocked: Boolean) = bindView.dayLine.lockAnalysisLine(isLocked)
            override fun onCancelled() = bindView.dayLine.saveAnalysisLine()
            override fun onBrokenCreated() = bindView.dayLine.onBrokenLineCreate()
            override fun onLineRemoved(lineId: String) = bindView.dayLine.deleteAnalysisLine(lineId)
        })
        // Unlike the other three panels, closing this one does not call dismissDrawing or cancel
        // mAnalysisJob. It only notifies the host and leaves draw mode.
        window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mModifyCallback?.onAnalysisDismiss()
                bindView.dayLine.exitDrawModel()
            }
        })
        window
    }

    // 保存线条弹出窗口
    private val savePopWindow by lazy {
        val window = SaveLinePopWindow(hostContext)
        window.setListener(object : SaveLinePopWindow.OnSaveLineListener {
            // 保存 sends the moved line by its tag, with what the panels' own buttons call
            override fun onCurrentSelected(entity: OrderEntity) = when (entity.tag) {
                "Warning" -> addWarning(entity)
                "3003" -> cancelOrder(entity)
                "3004" -> modifyOrder(entity)
                else -> {}
            }
            // Moves the chart's selection to the next line that saveTip passed in.
            override fun onNextSelected(entity: OrderEntity) = bindView.dayLine.setSelect(entity)
        })
        window
    }

    // 整分钟到时在右侧接一根新分钟线，再数下一分钟（计时器在 IO 线程回调，图表只能在主线程改）；分时图不显示倒计时
    private val drawTimer by lazy {
        // The tick callback hops to the UI thread, appends one minute using latestPrice and
        // tickVolume, and then calls updateTimeMarker. That call restarts the timer for the next
        // minute or stops it outside a session. The second callback is a no-op.
        CountdownTimer("DayLine", { ts -> activity?.runOnUiThread { bindView.dayLine.appendRightKEntities(ts, latestPrice, tickVolume); updateTimeMarker(ts) } }, { _, _ -> })
    }

    override fun initData() {}

    /**
     * Reads the "bean" parcelable from the activity's intent. API 33 and above use the typed
     * getParcelable overload. dataBean stays null if there is no activity or no extra.
     */
    override fun initView() {
        dataBean = activity?.let {
            val extras = it.intent?.extras
            if (Build.VERSION.SDK_INT >= 33) {
                extras?.getParcelable("bean", ExchangeBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras?.getParcelable("bean")
            }
        }

        // All four chart listener roles are served by this fragment. Without these registrations,
        // saveTip, modifyLine, move, addDay and the other callbacks would never fire.
        bindView.dayLine.setOnCustomScaleListener(this)
        bindView.dayLine.setHighlightCallback(this)
        bindView.dayLine.setOnCustomCallback(this)
        bindView.dayLine.setOnChartCustomGestureListener(this)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onStatusChanged(status: Int) {}

    /**
     * Reloads with isUpdate = true, the same flag that updateBean uses. onResume reloads with
     * false instead.
     */
    fun refreshWithLatest() {
        refreshKLines(true)
    }

    /**
     * Switches the contract. Draw state is reset first so quote bookkeeping from the old contract
     * is not carried over. Before the view exists, only the bean is stored and isLoaded is
     * cleared. Afterwards, any cached quote fills the header without touching the chart, and the
     * bars are reloaded.
     */
    fun updateBean(bean: ExchangeBean?) {
        resetDrawState()
        dataBean = bean
        if (!isViewCreated) {
            isLoaded = false
        } else {
            val quote = MarketDataCache.getMarketData(bean?.contractCode ?: "")?.data
            if (quote != null) {
                bindQuote(quote, false)
            }
            refreshKLines(true)
        }
    }

    /**
     * Does nothing without a bean and contract code. The trading-day bean for today (offset 0)
     * decides which day's bars are fetched, and if TradeTimeUtils returns none, the coroutine
     * exits before any request is made.
     */
    private fun refreshKLines(isUpdate: Boolean = false) {
        resetDrawState()
        val bean = dataBean ?: return
        val mLastContractCode = bean.contractCode ?: return

        // True only when the chart currently holds a different contract. In that case
        // KLineLoadCoroutine is launched as well. It runs alongside the fetch below, with no
        // ordering between the two.
        val updateTime = mLastContractCode != bindView.dayLine.contractCode
        val now = TradeTimeUtils.getBeanAtTime(dataBean?.productCode, System.currentTimeMillis(), 0)
        if (updateTime) {
            lifecycleScope.launch(Dispatchers.Default, block = KLineLoadCoroutine(mLastContractCode, now, this))
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // 线程移动到后台
            val clientResults = withContext(
                Dispatchers.IO,
                FetchTimeLineTask(hostContext, mLastContractCode, now ?: return@launch, this@DayLineFragment2)
            )

            if (clientResults.retCode == 0) {
                val kBeans = arrayListOf<KEntity>()
                val items = clientResults.data?.result
                if (items != null) {
                    for (d2 in items) {
                        // Bars with a null or non-positive close are dropped, so a day with no
                        // trades yields an empty list that is still cached and passed on.
                        if ((d2.closePrice ?: 0.0) > 0.0) {
                            val nowDate = DateUtils.parseTimestamp(d2.time, "yyyy-MM-dd HH:mm:ss")
                            val entity = KEntity(nowDate)
                            entity.avg = d2.avgPrice
                            entity.high = d2.highPrice
                            entity.low = d2.lowPrice
                            entity.open = d2.openPrice
                            entity.close = d2.closePrice
                            entity.volume = d2.volume
                            entity.count = d2.count
                            entity.pslp = d2.pslp
                            entity.tr = d2.tr

                            kBeans.add(entity)
                        }
                    }
                }
                // The cache key is the contract code and trading date joined by "_". The day
                // loaders use the same form with a "pre_" prefix.
                KLineCache.put(
                    "${mLastContractCode}_${now?.nowDate}",
                    TimeKEntity(now?.nowDate ?: "", kBeans)
                )

                // The chart can only be touched on the main thread, so the bars go through
                // KLineRefreshCoroutine together with both flags and the day bean. A failed fetch
                // (retCode != 0) skips this step.
                withContext(
                    Dispatchers.Main,
                    KLineRefreshCoroutine(this@DayLineFragment2, kBeans, isUpdate, updateTime, now, mLastContractCode)
                )
            }
        }
    }

    /**
     * Looks up today's trading frames and checks whether the given time falls inside one of them.
     * Frame times are parsed with Locale.CHINA.
     */
    internal fun updateTimeMarker(timestamp: Long) {
        val mBean = TradeTimeUtils.getBeanAtTime(dataBean?.productCode, System.currentTimeMillis(), 0)
        val findKey = mBean?.frameList?.firstOrNull {
            val startMs = DateUtils.parseTimestamp(it.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val endMs = DateUtils.parseTimestamp(it.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            // The interval is half-open. For a frame from 10:00 to 10:15, a timestamp of exactly
            // 10:15 does not match, so the timer stops at the session end instead of counting
            // another minute.
            startMs <= timestamp && timestamp < endMs
        }

        // Inside a session the timer restarts from this timestamp with 60 as its argument. Because
        // drawTimer calls this method on every tick, the timer keeps itself going until a tick
        // lands outside every frame.
        if (findKey != null) {
            drawTimer.start(timestamp, 60)
        } else {
            drawTimer.stop()
        }
    }

    /**
     * Fetches the server time on IO and parses it on the main thread through
     * ParseServerTimeAction. A non-zero retCode is ignored without any message.
     */
    internal fun fetchServerTime() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO, ApiRequestCoroutine(hostContext, this@DayLineFragment2))
            if (result.retCode == 0) {
                withContext(Dispatchers.Main, ParseServerTimeAction(result, this@DayLineFragment2))
            }
        }
    }

    /**
     * 修改委托单或新增条件单
     */
    internal fun modifyOrder(orderEntity: OrderEntity, realPrice: Double? = null, isStop: Boolean = false) {
        // Without a cached quote for the contract, the method returns silently and sends nothing.
        val marketData = MarketDataCache.getMarketData(dataBean?.contractCode ?: "")?.data ?: return
        // A non-blank id means the line belongs to an existing order. That order must still be
        // pending (state 0) in AppDataHolder, otherwise a toast is shown and nothing is sent.
        if (orderEntity.id.isNotBlank()) {
            val appointData = AppDataHolder.getOrders().filter { it.state == 0 }
                .firstOrNull { it.orderId == orderEntity.id }
            if (appointData == null) {
                Toast.makeText(context, getString(R.string.t), Toast.LENGTH_SHORT).show()
                return
            }
            showLoading()
            lifecycleScope.launch(Dispatchers.Default) {
                val flag = withContext(
                    Dispatchers.IO,
                    SubmitConditionalOrder(
                        hostContext, orderEntity, this@DayLineFragment2, marketData,
                        realPrice, appointData, isStop, appointData
                    )
                )
                // On success DelayedRefresh gets the entity, and on failure only the orders are
                // refreshed. Both run on the main thread because they update views.
                if (flag.errorCode == 0) {
                    withContext(Dispatchers.Main, DelayedRefresh(this@DayLineFragment2, orderEntity))
                } else {
                    withContext(Dispatchers.Main, RefreshOrders(this@DayLineFragment2))
                }
            }
            return
        }
        // A blank id means a newly drawn line, so a new order request is built from the cached
        // quote instead.
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val resultBean = withContext(
                Dispatchers.IO,
                SubmitOrderRequest(hostContext, marketData, orderEntity, realPrice, this@DayLineFragment2)
            )
            if (resultBean.errorCode == 0) {
                withContext(Dispatchers.Main, ReloadAfterDelay(this@DayLineFragment2, orderEntity))
            } else {
                withContext(Dispatchers.Main, RefreshTradeView(this@DayLineFragment2))
            }
        }
    }

    /**
     * 推送触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) {
        if (isViewCreated) {
            refreshOverlays("Warning")
        }
    }

    /**
     * Each push redraws only the overlay named by its tag, and only after the view exists, because
     * refreshOverlays reads bindView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) {
        if (isViewCreated) {
            refreshOverlays("3000")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) {
        if (isViewCreated) {
            refreshOverlays("3001")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        if (isViewCreated) {
            refreshOverlays("3003")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        if (isViewCreated) {
            refreshOverlays("3004")
        }
    }

    /**
     * Checks TradeOrderCache for the pending order, whereas modifyOrder and modifyStopOrder check
     * AppDataHolder. If the order is gone, the user sees a toast and no request is sent.
     */
    private fun cancelEntrustOrder(orderEntity: OrderEntity) {
        // 校验委托单是否存在
        TradeOrderCache.getOrders().filter { it.state == 0 }
            .firstOrNull { it.orderId == orderEntity.id } ?: run {
            Toast.makeText(hostContext, getString(R.string.b8), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()

        lifecycleScope.launch(Dispatchers.Default, block = PlaceConditionalOrder(orderEntity, this))
    }

    /**
     * Routes by id. An order that already exists goes to cancelEntrustOrder, and a freshly drawn
     * line (blank id) is submitted as a new order through placeOrder.
     */
    internal fun cancelOrder(orderEntity: OrderEntity) {
        if (orderEntity.id.isNotBlank()) {
            cancelEntrustOrder(orderEntity)
        } else {
            placeOrder(orderEntity)
        }
    }

    /**
     * 下条件单，触发条件：委托价 >= 最新价为 1，否则为 2
     */
    private fun placeOrder(orderEntity: OrderEntity) {
        // Sends a conditional order whose order price and trigger price are both the drawn price.
        // With latestPrice 100, a line at 105 or 100 gets triggerCondition 1, and a line at 95
        // gets 2.
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            // contractId becomes an empty string when no bean is set. The stop, profit and time
            // fields are fixed values here, so only direction, price and volume come from the
            // drawn line.
            val jsonParams = hashMapOf<String, Any>()
            jsonParams["contractId"] = dataBean?.contractCode ?: ""
            jsonParams["dealControlCondition"] = 2
            jsonParams["dealLossPoint"] = 0
            jsonParams["dealLossTriggerPrice"] = 0.0
            jsonParams["dealOrderType"] = "L"
            jsonParams["dealOrderVolume"] = 0
            jsonParams["dealProfitPoint"] = 0
            jsonParams["dealProfitTriggerPrice"] = 0
            jsonParams["dealTimeConditionType"] = 0
            jsonParams["dealTriggerConditionType"] = "N"
            jsonParams["direction"] = orderEntity.direction
            jsonParams["orderPrice"] = orderEntity.price
            jsonParams["orderType"] = "M"
            jsonParams["timeConditionType"] = 0
            jsonParams["triggerCondition"] = if (orderEntity.price >= latestPrice) 1 else 2
            jsonParams["triggerConditionType"] = "N"
            jsonParams["triggerPrice"] = orderEntity.price
            // Volume is sent as the string produced by formatNumber, not as the raw double.
            jsonParams["volume"] = QuoteFormatUtils.formatNumber(orderEntity.volume)

            val resultBean = withContext(
                Dispatchers.IO,
                PlaceOrderRequest(hostContext, this@DayLineFragment2, jsonParams)
            )
            // A successful result goes to TradeResultCoroutine, and a failure only triggers
            // RefreshCoroutine. Both run on the main thread.
            if (resultBean.errorCode == 0) {
                withContext(Dispatchers.Main, TradeResultCoroutine(this@DayLineFragment2, resultBean))
            } else {
                withContext(Dispatchers.Main, RefreshCoroutine(this@DayLineFragment2))
            }
        }
    }

    /**
     * An order with an id is deleted on the server, followed by the same DelayedRefresh that
     * modifyOrder uses on success.
     */
    internal fun deleteOrder(orderEntity: OrderEntity) {
        if (orderEntity.id.isNotBlank()) {
            showLoading()
            lifecycleScope.launch(Dispatchers.Default) {
                val resultBean = withContext(
                    Dispatchers.IO,
                    OrderApiCallLambda(hostContext, orderEntity, this@DayLineFragment2)
                )
                if (resultBean.errorCode == 0) {
                    withContext(Dispatchers.Main, DelayedRefresh(this@DayLineFragment2, orderEntity))
                } else {
                    withContext(Dispatchers.Main, RefreshLambda(this@DayLineFragment2))
                }
            }
        } else {
            // A line that was never submitted (blank id) is cleared from the chart without any
            // request.
            dismissDrawing(tag = "3003")
        }
    }

    /**
     * 移除预警
     */
    internal fun removeWarning(orderEntity: OrderEntity) {
        // Posts WarningEvent as soon as RemoveWarningLambda is launched, without waiting for the
        // removal to finish.
        if (orderEntity.id.isNotBlank()) {
            lifecycleScope.launch(Dispatchers.Default, block = RemoveWarningLambda(orderEntity, this))
            EventBus.getDefault().post(WarningEvent())
        } else {
            // An unsaved warning line is cleared using the entity's own tag.
            dismissDrawing(tag = orderEntity.tag)
        }
    }

    /**
     * 新增或修改预警
     */
    internal fun addWarning(d: OrderEntity) {
        // Looks up an existing warning for this user by the line's id. If several match, the last
        // one is used, and its price is updated through WarningPriceCoroutine.
        val warningList = WarningCache.findWarnings(UserSettings.userId)
        val warningEntity = warningList.lastOrNull { it.warnId == d.id }
        if (warningEntity != null) {
            lifecycleScope.launch(Dispatchers.Default, block = WarningPriceCoroutine(d, this, warningEntity))
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // The ExchangeCache key is the contract code with isMainConnection appended as text.
            // For code X and isMainConnection 1 the key is "X1".
            val contract = ExchangeCache[(dataBean?.contractCode ?: "") + dataBean?.isMainConnection]
            // For a main-connection contract (isMainConnection != 0), the name is the product name
            // plus string ia. Otherwise it is the contract name. If the contract is not in the
            // cache, the name falls back to "??".
            val contractName = contract?.let {
                if (it.isMainConnection == 0) {
                    it.contractName ?: ""
                } else {
                    it.productName + getString(R.string.ia)
                }
            } ?: "??"
            val inPut = WarningBean(
                "warning_${System.currentTimeMillis()}",
                dataBean?.contractCode ?: "",
                contractName
            )
            // The side is chosen against latestPrice. With latestPrice 100, a line at 101 sets
            // warningUpPrice, a line at 99 sets warningDownPrice, and a line at exactly 100 also
            // counts as an up warning.
            if (d.price > latestPrice) {
                inPut.warningUpPrice = d.price
            } else if (d.price < latestPrice) {
                inPut.warningDownPrice = d.price
            } else {
                inPut.warningUpPrice = d.price
            }
            WarningCache.putWarning(inPut.warnId, inPut)
            EventBus.getDefault().post(WarningEvent())

            // The warning is cached and WarningEvent is posted before the drawing is cleared on
            // the main thread, so the redraw in dismissDrawing already sees the new warning.
            withContext(Dispatchers.Main) { dismissDrawing(tag = d.tag) }
        }
    }

    /**
     * 修改当前止损
     */
    internal fun modifyStopOrder(orderEntity: OrderEntity) {
        // Only a pending (state 0) order in AppDataHolder can be changed. Otherwise a toast is
        // shown.
        val stopOrder = AppDataHolder.getOrders().filter { it.state == 0 }
            .firstOrNull { it.orderId == orderEntity.id }

        if (stopOrder != null) {
            // If both trigger prices are set (for example profit 110 and loss 90), the order is
            // modified with isStop. If either price is 0, CancelOrderRequestLambda is sent
            // instead, followed by DelayedTagLambda on success.
            if (stopOrder.triggerProfitPrice > 0.0 && stopOrder.triggerLossPrice > 0.0) {
                modifyOrder(orderEntity, isStop = true)
            } else {
                showLoading()
                lifecycleScope.launch(Dispatchers.Default) {
                    val resultBean = withContext(
                        Dispatchers.IO,
                        CancelOrderRequestLambda(hostContext, orderEntity, this@DayLineFragment2)
                    )
                    if (resultBean.errorCode == 0) {
                        withContext(Dispatchers.Main, DelayedTagLambda(this@DayLineFragment2, orderEntity))
                    } else {
                        withContext(Dispatchers.Main, RefreshLambda(this@DayLineFragment2))
                    }
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.s), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called on every reload and contract switch. It stops quote handling until quoteActive is set
     * again, clears the quote bookkeeping, and stops the minute timer. The first call also creates
     * drawTimer.
     */
    private fun resetDrawState() {
        quoteActive = false
        tickVolume = 0.0
        lastQuoteTs = 0.0
        elapsedTs = 0.0
        drawTimer.stop()
    }

    /**
     * Ignores quotes when no contract is set, when the quote is for another contract, or while
     * quoteActive is false.
     */
    fun onQuoteUpdate(item: MarketWsDataBean?) {
        val data = item?.data ?: return
        if (dataBean?.contractCode.isNullOrBlank()) return
        if (data.cd != dataBean?.contractCode || !quoteActive) return

        if (firstTs == 0.0) {
            firstTs = data.ts - elapsedTs
        }
        // tickVolume is only recomputed once there is both a previous volume and a previous
        // timestamp. The calculation takes the price times the new gap, the gap itself, and the
        // previous timestamp times the previous value.
        if (tickVolume > 0.0 && lastQuoteTs > 0.0) {
            tickVolume = AvgPriceUtils.calculate(
                data.lp * (data.ts - lastQuoteTs),
                data.ts - lastQuoteTs,
                lastQuoteTs * tickVolume,
                lastQuoteTs
            )
        }
        // The first quote after a reset adds no gap because lastQuoteTs is still 0.
        val dif = if (lastQuoteTs > 0.0) data.ts - lastQuoteTs else 0.0
        elapsedTs += dif
        lastQuoteTs = data.ts
        // The quote bookkeeping always runs, but views are only updated through the throttler once
        // the view exists.
        if (isViewCreated) {
            quoteThrottler.dispatch(data)
        }
    }

    /**
     * Fills the quote header from a quote. Callers pass remember = true for throttled live quotes,
     * which also pushes the quote, elapsedTs and tickVolume to the chart. Cached quotes from
     * updateBean and onResume pass false and only fill the text.
     */
    @SuppressLint("SetTextI18n")
    internal fun bindQuote(quote: QuoteBean, remember: Boolean) {
        val dp = quote.py
        val askPrice = quote.ap1
        // highText and lowText show the best ask and bid prices with the quote's decimal count py.
        // Their sizes and the tr and ts fields are formatted as plain numbers.
        bindView.highText.text = QuoteFormatUtils.formatWithDigits(askPrice, dp)
        bindView.changeText.text = QuoteFormatUtils.formatNumber(quote.as1)
        val bidPrice = quote.bp1
        bindView.lowText.text = QuoteFormatUtils.formatWithDigits(bidPrice, dp)
        bindView.volumeText.text = QuoteFormatUtils.formatNumber(quote.bs1)
        bindView.openText.text = QuoteFormatUtils.formatNumber(quote.tr)
        bindView.footerText.text = QuoteFormatUtils.formatNumber(quote.ts)

        val last = quote.lp
        // The price line and the change line are rebuilt only when the last price differs from the
        // one shown.
        if (latestPrice != last) {
            latestPrice = last
            bindView.priceText.text = QuoteFormatUtils.formatWithDigits(last, dp)
            // 优先用昨结算价，没有则用昨收价
            val pclp = if (quote.pslp > 0.0) {
                quote.pslp
            } else {
                quote.pclp
            }
            // The reference price is the previous settlement price, or the previous close when
            // settlement is not positive. With last 102 and reference 100, the diff is 2 and the
            // ratio is 2 percent. If both references are 0, the change text and colors are left as
            // they were.
            if (pclp > 0.0) {
                val diff = last - pclp
                bindView.closeText.text =
                    QuoteFormatUtils.formatWithDigits(diff, dp) + "/" + QuoteFormatUtils.formatTwoDecimals(diff / pclp * 100.0) + "%"
                colorPrice(bindView.priceText, last, pclp)
                colorPrice(bindView.closeText, last, pclp)
                colorPrice(bindView.highText, askPrice, pclp)
                colorPrice(bindView.lowText, bidPrice, pclp)
            }
        }

        if (remember) {
            bindView.dayLine.updateLatest(quote, elapsedTs, tickVolume)
        }
    }

    /**
     * The view's tag records the last color state ("1" up, "-1" down, "0" flat), so setTextColor
     * is only called when the state changes. For example, price 10.5 against close 10 sets tag "1"
     * and color k1.
     */
    private fun colorPrice(tv: TextView, price: Double, close: Double) {
        if (price > close) {
            if (tv.tag != "1") {
                tv.tag = "1"
                tv.setTextColor(hostContext.getColor(R.color.k1))
            }
        } else if (price < close) {
            if (tv.tag != "-1") {
                tv.tag = "-1"
                tv.setTextColor(hostContext.getColor(R.color.b1))
            }
        } else {
            if (tv.tag != "0") {
                tv.tag = "0"
                tv.setTextColor(QuoteFormatUtils.getContextColor(context, R.color.s1))
            }
        }
    }

    /**
     * A null tag redraws every overlay. Any other tag redraws just that one. Every overlay except
     * analysis needs a cached quote for the contract and is skipped without one. Positions and
     * stops also use the quote's last price.
     */
    internal fun refreshOverlays(tag: String? = null) {
        val code = dataBean?.contractCode ?: ""
        val quote = MarketDataCache.getMarketData(code)?.data
        if (quote != null) {
            if (tag == null || tag == "3003") {
                // A hidden overlay is drawn with an empty list rather than skipped, so switching a
                // flag off removes lines that were already drawn.
                val entrust = if (showEntrust) TradeOrderCache.getOrders().filter { it.state == 0 } else emptyList()
                bindView.dayLine.drawEntrustData(entrust)
            }
            if (tag == null || tag == "3001") {
                val positions = if (showPositions) AppStore.getPositions() else emptyList()
                bindView.dayLine.drawPositionData(positions, quote.lp)
            }
            if (tag == null || tag == "Warning") {
                val warnings = if (showWarnings) {
                    // Only active warnings (state 0) for the quote's own contract are drawn.
                    WarningCache.findWarnings(UserSettings.userId)
                        .filter { it.state == 0 && it.contractCode == quote.cd }
                } else {
                    emptyList()
                }
                bindView.dayLine.drawWarningData(warnings)
            }
            if (tag == null || tag == "3004") {
                val stops = if (showStopOrders) AppDataHolder.getOrders().filter { it.state == 0 } else emptyList()
                bindView.dayLine.drawStopData(stops, quote.lp)
            }
            if (tag == null || tag == "3000") {
                val open = if (show3000Orders) {
                    // Only 3000 orders in states 1, 2, 4, 9 or 10 are drawn.
                    Trade3000Cache.getList(UserSettings.userId)
                        .filter { it.state == 1 || it.state == 2 || it.state == 4 || it.state == 9 || it.state == 10 }
                } else {
                    emptyList()
                }
                bindView.dayLine.draw3000Data(open)
            }
        }

        if (tag == null || tag == "Analysis") {
            bindView.dayLine.drawAnalysisData(showAnalysis, contract = dataBean)
        }
    }

    fun setPopupVisible(toShow: Boolean, type: Int?) {
        // Types 1 to 6 set the fragment's own flags. Any other value, including null, writes the
        // app-level isStopProfitLossLine setting instead. Every overlay is then redrawn if the
        // view exists.
        when (type) {
            1 -> showAnalysis = toShow
            2 -> showEntrust = toShow
            3 -> showStopOrders = toShow
            4 -> showPositions = toShow
            5 -> showWarnings = toShow
            6 -> show3000Orders = toShow
            else -> isStopProfitLossLine = toShow
        }
        if (isViewCreated) {
            refreshOverlays()
        }
    }

    /**
     * 获取前一天的分时
     */
    private fun loadPreviousDayLines() {
        // The chart was disabled by addDay, so every early return below re-enables it. Otherwise
        // the chart would stay locked.
        if (dataBean == null) return
        // Fetches the trading day one further back than those already shown. With dayCount 1 it
        // requests the day two trading days back.
        val targetDaysAgo = dayCount + 1
        val currentContractCode = dataBean?.contractCode ?: ""
        // The day before can only be located while TradeTimeUtils has a bean for today. If it has
        // none, the bean is logged and loading stops.
        if (TradeTimeUtils.getBeanAtTime(dataBean?.productCode, System.currentTimeMillis(), 0) == null) {
            LogUtils.d("DayLineFragment2", "指定日期的分时 mBean：" + JsonHolder.gson().toJson(dataBean))
            bindView.dayLine.isEnabled = true
            return
        }

        val datLocal = TradeTimeUtils.getBeanAtTime(
            dataBean?.productCode, System.currentTimeMillis(), targetDaysAgo
        ) ?: run {
            bindView.dayLine.isEnabled = true
            return
        }
        if (datLocal.nowDate.isNullOrBlank()) {
            bindView.dayLine.isEnabled = true
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val clientResults = withContext(
                Dispatchers.IO,
                FetchTimeLineTask(hostContext, currentContractCode, datLocal, this@DayLineFragment2)
            )
            if (clientResults.retCode == 0) {
                val kBeans = arrayListOf<KEntity>()
                val dataList = clientResults.data?.result
                if (dataList != null) {
                    for (d2 in dataList) {
                        if ((d2.closePrice ?: 0.0) > 0.0) {
                            val nowDate = DateUtils.parseTimestamp(d2.time, "yyyy-MM-dd HH:mm:ss")
                            val entity = KEntity(nowDate)
                            entity.avg = d2.avgPrice
                            entity.high = d2.highPrice
                            entity.low = d2.lowPrice
                            entity.open = d2.openPrice
                            entity.close = d2.closePrice
                            entity.volume = d2.volume
                            entity.count = d2.count
                            entity.pslp = d2.pslp
                            entity.tr = d2.tr
                            kBeans.add(entity)
                        }
                    }
                }
                // Only non-empty days are cached, under the "pre_" key. The result is still handed
                // to AppendLeftTimeTask when empty.
                if (kBeans.isNotEmpty()) {
                    KLineCache.put(
                        "pre_${currentContractCode}_${datLocal.nowDate}",
                        TimeKEntity(datLocal.nowDate, kBeans)
                    )
                }

                withContext(Dispatchers.Main, AppendLeftTimeTask(kBeans, this@DayLineFragment2, datLocal))
            } else {
                // A failed fetch only re-enables the chart, so the view keeps the days it already
                // had.
                withContext(Dispatchers.Main) { bindView.dayLine.isEnabled = true }
            }
        }
    }

    /**
     * 获取后一天的分时
     */
    internal fun loadNextDayLines() {
        // Does nothing while no extra day is shown. Otherwise the chart is disabled during the
        // load, and the early returns below re-enable it.
        if (dataBean == null || dayCount <= 0) return
        bindView.dayLine.isEnabled = false
        val currentContractCode = dataBean?.contractCode ?: ""

        if (TradeTimeUtils.getBeanAtTime(dataBean?.productCode, System.currentTimeMillis(), 0) == null) {
            LogUtils.d("DayLineFragment2", "指定日期的分时 mBean：" + JsonHolder.gson().toJson(dataBean))
            bindView.dayLine.isEnabled = true
            return
        }
        // The day is chosen from days + 1, not dayCount, and is fetched and cached under a "pre_"
        // key in the same way as loadPreviousDayLines.
        val datLocal = TradeTimeUtils.getBeanAtTime(
            dataBean?.productCode, System.currentTimeMillis(), days + 1
        ) ?: run {
            bindView.dayLine.isEnabled = true
            return
        }

        if (datLocal.nowDate.isNullOrBlank()) {
            bindView.dayLine.isEnabled = true
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // 线程移动到后台
            val clientResults = withContext(
                Dispatchers.IO,
                FetchTimeLineTask(hostContext, currentContractCode, datLocal, this@DayLineFragment2)
            )
            if (clientResults.retCode == 0) {
                val kBeans = arrayListOf<KEntity>()
                val dataList = clientResults.data?.result
                if (dataList != null) {
                    for (d2 in dataList) {
                        if ((d2.closePrice ?: 0.0) > 0.0) {
                            val nowDate = DateUtils.parseTimestamp(d2.time, "yyyy-MM-dd HH:mm:ss")
                            val entity = KEntity(nowDate)
                            entity.avg = d2.avgPrice
                            entity.high = d2.highPrice
                            entity.low = d2.lowPrice
                            entity.open = d2.openPrice
                            entity.close = d2.closePrice
                            entity.volume = d2.volume
                            entity.count = d2.count
                            entity.pslp = d2.pslp
                            entity.tr = d2.tr
                            kBeans.add(entity)
                        }
                    }
                }
                if (kBeans.isNotEmpty()) {
                    KLineCache.put(
                        "pre_${currentContractCode}_${datLocal.nowDate}",
                        TimeKEntity(datLocal.nowDate, kBeans)
                    )
                }
                // The bars go to AppendLeftTimeEntitiesAction. When the fetch fails, nothing
                // further runs in this method.
                withContext(
                    Dispatchers.Main,
                    AppendLeftTimeEntitiesAction(kBeans, this@DayLineFragment2, datLocal)
                )
            }
        }
    }

    /**
     * 量柱点击
     */
    override fun barChartClick(childIndex: Int) {
        // Asks the chart to load the data for the tapped volume bar.
        bindView.dayLine.loadBarIndexData(childIndex)
    }

    override fun doubleClick(childIndex: Int) {}

    override fun lineChartClick(childIndex: Int) {}

    /**
     * 是否保存线
     */
    override fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity) {
        // Shows the save popup for the line being edited (possibly null) and the line that was
        // tapped next. The popup's buttons then save the first line or select the second.
        savePopWindow.setEntities(curEntity, nextEntity)
        savePopWindow.showPopupWindow()
    }

    override fun cancel() {
        // Hides the crosshair info panel that move shows.
        bindView.timeIndex.dismiss()
    }

    /**
     * 显示前一天分时
     */
    override fun addDay() {
        // Adds one older day while fewer than 4 extra days are shown. The chart is disabled until
        // loadPreviousDayLines re-enables it.
        if (dayCount < 4) {
            bindView.dayLine.isEnabled = false
            loadPreviousDayLines()
        }
    }

    /**
     * 移除最左侧一天的分时
     */
    override fun subDay() {
        // Removes the leftmost day synchronously and re-enables the chart at once. At 0 extra days
        // nothing happens.
        if (dayCount > 0) {
            bindView.dayLine.isEnabled = false
            bindView.dayLine.removeLeftTimeEntities()
            dayCount--
            bindView.dayLine.isEnabled = true
        }
    }

    override fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean) {
        // Passes the touched analysis line, and whether a broken line is being created, to the
        // analysis popup.
        analysisPopWindow.setLineEntity(entity, isCreateBroken)
    }

    /**
     * 修改线的触发
     */
    override fun modifyLine(entity: OrderEntity?, modifyTag: String, instrument: String) {
        // The entity's tag takes priority, and modifyTag is used only when the entity is null.
        // Tags 3000, 3001 and 3003 share the order popup. Any other tag does nothing.
        val type = entity?.tag ?: modifyTag
        when (type) {
            "Warning" -> {
                warningPopWindow.setEntity(entity)
            }

            "3000", "3001", "3003" -> {
                orderPopWindow.setOrder(entity)
            }

            "3004" -> {
                stopLossPopWindow.setOrder(entity, instrument)
            }
        }
    }

    /**
     * 切换委托面板
     */
    fun toggleEntrustNew(toShow: Boolean) {
        if (!isViewCreated) return
        // Only pending orders for the current contract are passed to the delayed draw job.
        val filteredOrders = TradeOrderCache.getOrders().filter { entity ->
            entity.state == 0 && entity.contractCode == dataBean?.contractCode
        }
        if (toShow) {
            orderPopWindow.showPopupWindow()
            bindView.dayLine.enterDrawModel()
            // The popup is shown and draw mode is entered first. The job is stored in mAnalysisJob
            // so that dismissing the popup before the job runs cancels it.
            mAnalysisJob = lifecycleScope.launch(
                Dispatchers.Default,
                block = DelayedChartRefreshLambda(filteredOrders, this)
            )
        } else {
            orderPopWindow.dismiss()
        }
    }

    /**
     * 节流，防止多次调用
     */
    override fun updateAnalysis() {
        // Debounces analysis updates with a 200 ms delay. Three calls within 100 ms cancel each
        // other, and only the last one runs, 200 ms after it was made. Because the slot is shared,
        // this also cancels a pending toggle job.
        mAnalysisJob?.takeIf { it.isActive }?.cancel()
        mAnalysisJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(200)
            withContext(Dispatchers.Main, AnalysisStartLambda(this@DayLineFragment2))
        }
    }

    /**
     * 切换预警列表，内存取列表
     */
    fun toggleWarningList(toShow: Boolean) {
        if (!isViewCreated) return
        if (toShow) {
            // Draws the active warnings of the current contract from memory after a delay,
            // following the same pattern as toggleEntrustNew.
            val warnings = WarningCache.findWarnings(UserSettings.userId).filter {
                it.state == 0 && it.contractCode == dataBean?.contractCode
            }
            warningPopWindow.showPopupWindow()
            bindView.dayLine.enterDrawModel()
            mAnalysisJob = lifecycleScope.launch(
                Dispatchers.Default,
                block = DelayedWarningsTask(warnings, this)
            )
        } else {
            warningPopWindow.dismiss()
        }
    }

    /**
     * 切换选线面板
     */
    fun toggleAnalysis(toShow: Boolean) {
        if (!isViewCreated) return
        if (toShow) {
            // The analysis panel only opens when just today is shown. With any extra day loaded, a
            // toast is shown instead.
            if (dayCount > 0) {
                Toast.makeText(hostContext, getString(R.string.N2), Toast.LENGTH_SHORT).show()
            } else {
                mModifyCallback?.onAnalysisShow()
                analysisPopWindow.showPopupWindow()
                bindView.dayLine.enterDrawModel(true)
            }
        } else {
            analysisPopWindow.dismiss()
        }
    }

    /**
     * 切换止损
     */
    fun toggleStopLoss(toShow: Boolean) {
        if (!isViewCreated) return
        if (toShow) {
            stopLossPopWindow.showPopupWindow()
            bindView.dayLine.enterDrawModel()
            // The stop line is added 500 ms after the panel opens. Dismissing the panel first
            // cancels the add through mAnalysisJob.
            mAnalysisJob = lifecycleScope.launch(Dispatchers.Default) {
                delay(500)
                withContext(Dispatchers.Main, AddStopLineLambda(this@DayLineFragment2))
            }
        } else {
            stopLossPopWindow.dismiss()
        }
    }

    /**
     * 退出绘图
     */
    internal fun dismissDrawing(isExit: Boolean = false, tag: String) {
        // The "Analysis" tag only clears the analysis popup's line. Every other tag resets the
        // chart's limit line (isExit is passed through), clears the matching popup's entity, and
        // posts WarningEvent. Tags 3000 and 3001 clear no popup.
        if ("Analysis" == tag) {
            analysisPopWindow.setLineEntity(null, false)
        } else {
            bindView.dayLine.resetLimit(isExit)
            when (tag) {
                "Warning" -> {
                    warningPopWindow.setEntity(null)
                }

                "3003" -> {
                    orderPopWindow.setOrder(null)
                }

                "3004" -> {
                    stopLossPopWindow.setOrder(null, dataBean?.contractCode ?: "")
                }
            }
            EventBus.getDefault().post(WarningEvent())
        }
        // All overlays are redrawn whatever the tag, so the lines shown match the caches after any
        // edit.
        refreshOverlays()
    }

    /**
     * The timer is stopped here, and onResume reloads, which resets draw state again before new
     * bars arrive.
     */
    override fun onPause() {
        super.onPause()
        bindView.dayLine.onPause()
        drawTimer.stop()
    }

    /**
     * Shows any cached quote at once without pushing it to the chart, then reloads today's bars.
     */
    override fun onResume() {
        super.onResume()
        val quote = MarketDataCache.getMarketData(dataBean?.contractCode ?: "")?.data
        if (quote != null) {
            bindQuote(quote, false)
        }
        refreshKLines(false)
    }

    /**
     * 显示十字线处的分时信息，并避开手指所在一侧
     */
    override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) {
        // Shows the info panel for the crosshair bar and its predecessor. This needs a bean and a
        // cached quote.
        val bean = dataBean ?: return
        val quote = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data ?: return
        bindView.timeIndex.show(highlight, curItem, preItem, quote)

        val w = bindView.timeIndex.width
        val gw = QuoteFormatUtils.getScreenWidth()
        // Moves the panel away from the finger. With a panel width of 300 px, a 5 dp margin of 15
        // px and a screen width of 1080: at x 200 (below 315) the panel goes to the end, at x 900
        // (above 765) it goes to the start, and at x 500 its gravity is left unchanged.
        if (highlight.x < DisplayUtil.dp(hostContext, 5f) + w) {
            val flp = bindView.timeIndex.layoutParams as FrameLayout.LayoutParams
            flp.gravity = Gravity.END
            bindView.timeIndex.layoutParams = flp
        } else if (highlight.x > gw - w - DisplayUtil.dp(hostContext, 5f)) {
            val flp = bindView.timeIndex.layoutParams as FrameLayout.LayoutParams
            flp.gravity = Gravity.START
            bindView.timeIndex.layoutParams = flp
        }
    }

    /**
     * Implemented by the host context and reached through mModifyCallback. The three drawing
     * popups call the toggle methods when they close, and toggleAnalysis calls onAnalysisShow when
     * it opens.
     */
    interface OnLineModifyCallback {
        fun onEntrustToggle()

        fun onWarningToggle()

        fun onAnalysisShow()

        fun onAnalysisToggle()

        fun onAnalysisDismiss()
    }
}
