/*
 * Shows a candlestick chart for one futures contract and draws trading overlays on it: working
 * orders, positions, price warnings, stop orders, condition orders and analysis lines. Bars for
 * the selected period are fetched over HTTP up to endDateTime, and older pages are requested when
 * the chart asks for more. Live ticks pass through onMarketTick and a throttler into applyQuote,
 * which refreshes the header and the last bar while a countdown tracks the open bar. Draw pop-ups
 * put the chart in draw mode. Their listeners call the order or warning APIs and caches, then
 * closeDrawPanel, which redraws the overlays through loadMarketInternal.
 */
package com.peltalix.www.fragment

import com.peltalix.www.app.ExchangeCache
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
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
import com.peltalix.www.app.getKlinePeriod
import com.peltalix.www.app.isChartLine
import com.peltalix.www.app.isChartWarningLine
import com.peltalix.www.app.isChooseLine
import com.peltalix.www.app.isRegisLine
import com.peltalix.www.app.AppStore
import com.peltalix.www.app.Trade3000Cache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.KlineChartBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.event.WarningEvent
import com.peltalix.www.http.ApiServiceFactory
import com.peltalix.www.popwindow.DrawAnalysisPopWindow
import com.peltalix.www.popwindow.DrawOrderPopWindow
import com.peltalix.www.popwindow.DrawStopLossPopWindow
import com.peltalix.www.popwindow.KlineSwitchPopWindow
import com.peltalix.www.popwindow.SaveLinePopWindow
import com.peltalix.www.popwindow.WarningDrawPopWindow
import com.peltalix.www.utils.AvgPriceUtils
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.QuoteThrottler
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.activity.LoginRedirect
import com.peltalix.www.activity.ShowMessage
import com.peltalix.www.activity.ShowParamError
import com.peltalix.www.activity.ShowResultMessage
import com.peltalix.www.activity.ShowServerError
import http.ApiService
import com.peltalix.www.view.chart.KLineView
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
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.CommonIndexActivity
import com.peltalix.www.activity.KlinePeriodActivity
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.utils.LogUtils
import http.HttpErrorHandler
import razerdp.basepopup.BasePopupWindow

/**
 * The layout id can be passed in and defaults to R.layout.b0. The fragment is its own chart
 * listener for gestures, paging, highlight moves and line edits; initView registers all four with
 * the chart view before any data is loaded.
 */
class FuturesKlineFragment(private val layoutRes: Int = R.layout.b0) :
    BaseBindingFragment<KlineChartBinding>(),
    KLineView.OnChartCustomGestureListener, KLineView.LoadMoreCallback, KLineView.HighlightCallback,
    KLineView.OnCustomCallback {
    /**
     * The contract on screen. While it is null, loadKlineInternal and requestKlineIncrement return
     * without a request. It is read from the activity's "bean" extra in initView and replaced by
     * setExchange.
     */
    internal var exchange: ExchangeBean? = null
    /**
     * Set only by startCountdown: true while an intraday period (types 1 to 3) is inside a trading
     * frame. It gates the tick bookkeeping in onMarketTick and the live last-bar update in
     * applyQuote. resetInternal clears it.
     */
    internal var isRealtime = false
    /**
     * The last price shown in the header. applyQuote skips the price and colour work while it is
     * unchanged. Warning and condition-order code compares a line's price against it to choose up
     * or down. Because it starts at 0.0, the first positive quote always updates.
     */
    private var lastPrice = 0.0
    /**
     * The ts of the previous accepted tick. A value of 0.0 means no tick has arrived since the
     * last reset, so the first tick adds no elapsed time and skips the volume step.
     */
    private var lastTs = 0.0
    /**
     * A running sum of the gaps between ticks since the last reset. Ticks at ts 100, 103 and 107
     * leave it at 0, then 3, then 7. It is passed to the chart with each live update.
     */
    internal var elapsedTime = 0.0
    /**
     * Set only while it is still 0.0, to the first tick's ts minus elapsedTime. resetInternal does
     * not clear it, so later contract or period changes keep the first value.
     */
    private var timeOffset = 0.0
    /**
     * Passed to the chart with every live update and with each new bar. onMarketTick recomputes it
     * only while it is already above zero and lastTs is set. resetInternal puts it back to 0.0.
     */
    internal var smoothedVolume = 0.0
    /**
     * Holds the latest coroutine started by a draw panel or by updateAnalysis. updateAnalysis
     * cancels it to restart its delay, and the dismiss listeners cancel it if it is still running,
     * so only one of these jobs is tracked at a time.
     */
    private var analysisJob: Job? = null
    /**
     * The bar period. Types 1, 2 and 3 are stepped in seconds, minutes and hours in
     * requestKlineIncrement and startCountdown. Types 4, 5 and 6 are requested by day, week and
     * month in buildRequestParams. It starts from the saved user setting.
     */
    internal var period: KlinePeriodBean = UserSettings.klinePeriod
    /**
     * The end time sent with the next request, in "yyyy-MM-dd HH:mm:ss" form. loadKlineInternal
     * sets it before the first page, and each response replaces it with the time of the first row.
     * While it is blank, paging shows a toast and stops.
     */
    private var endDateTime = ""
    private val contextRef: WeakReference<Context> by lazy {
        WeakReference(hostContext)
    }
    /**
     * The host context itself, cast to OnLineModifyCallback on first access. It receives period
     * changes made inside this fragment and the start and end of drawing.
     */
    val lineModifyCallback: OnLineModifyCallback? by lazy {
        contextRef.get() as OnLineModifyCallback
    }
    /**
     * Throttled ticks reach applyQuote through QuoteUpdateListener. How closely the ticks are
     * spaced is decided inside QuoteThrottler.
     */
    private val quoteThrottler: QuoteThrottler by lazy {
        QuoteThrottler(QuoteUpdateListener(this))
    }
    /**
     * A single switch pop-up serves both the main chart and the sub-charts. Its title, index and
     * offset are set again before each show, so a stale position or title never carries over.
     */
    private val popwindow: KlineSwitchPopWindow by lazy {
        KlineSwitchPopWindow(hostContext, KlineSwitchListener(this))
    }
    /**
     * These six overlay flags are copied from app-wide values when the fragment is built.
     * setVisibleByType changes them for this fragment only. loadMarketInternal reads them to
     * decide whether each overlay gets its data or an empty list.
     */
    private var isAnalysisLine = isChartLine
    private var isEntrustLine = isChooseLine
    private var isStopProfitLossLine = com.peltalix.www.app.isStopProfitLossLine
    private var isPositionLine = com.peltalix.www.app.isPositionLine
    private var isWarningLine = isChartWarningLine
    private var isConditionLine = isRegisLine
    /**
     * Built on first use. It is stopped by resetInternal and onPause, and is started again only by
     * startCountdown.
     */
    private val countdownTimer: CountdownTimer by lazy {
        // Each second the countdown text is updated. When a bar closes, a new bar is started at
        // the last price and the countdown runs again for the next bar.
        CountdownTimer("KLineFragment", QuoteTickLambda(this), CountdownLambda(this))
    }
    /**
     * QuoteTickLambda writes these three at each bar close, taking the server time and the cached
     * quote's ts and setting tickVolume back to zero.
     */
    private var lastTickMs = 0L
    private var lastQuoteTs = 0.0
    private var tickVolume = 0.0
    /**
     * The pending-order panel. Its callbacks place, resend or cancel orders and resize the limit
     * line. Dismissing it closes the draw panel with tag "3003" and leaves draw mode.
     */
    private val popwindowDraw: DrawOrderPopWindow by lazy {
        DrawOrderPopWindow(hostContext).also {
            it.setCallback(OrderDrawListener(this))
            it.setOnDismissListener(OrderPopupDismiss(this))
        }
    }
    /**
     * The price-warning panel. Confirm adds or edits a warning, edit removes one, and cancel puts
     * a new warning line on the chart. Dismissing it closes the draw panel with tag "Warning".
     */
    private val popwindowDrawWarning: WarningDrawPopWindow by lazy {
        WarningDrawPopWindow(hostContext).also {
            it.setListener(WarningDrawListener(this))
            it.setOnDismissListener(WarningPopupDismiss(this))
        }
    }
    /**
     * The stop-profit/loss panel. Submitting goes through modifyTriggerOrder with the panel's
     * price. Dismissing it closes the draw panel with tag "3004".
     */
    private val popwindowDrawStop: DrawStopLossPopWindow by lazy {
        DrawStopLossPopWindow(hostContext).also {
            it.setOnCallback(StopLossDrawListener(this))
            it.setOnDismissListener(StopLossPopupDismiss(this))
        }
    }
    /**
     * The analysis drawing panel. Its callbacks only forward style and point edits to the chart
     * view. Unlike the other panels, its dismiss listener does not call closeDrawPanel.
     */
    private val popwindowDrawAnalysis: DrawAnalysisPopWindow by lazy {
        DrawAnalysisPopWindow(hostContext).also {
            it.setCallback(AnalysisDrawListener(this))
            it.setOnDismissListener(AnalysisPopupDismiss(this))
        }
    }
    /**
     * Shown from saveTip when the chart holds an unsaved line and another is chosen. It lets the
     * user commit the current line or move the selection to the next one.
     */
    private val popwindowSaveLine: SaveLinePopWindow by lazy {
        SaveLinePopWindow(hostContext).also {
            it.setListener(SaveLineSelectListener(this))
        }
    }

    /**
     * The host implements these hooks. In this class, onPeriodChanged is called from setPeriod and
     * onResume, onDrawFinished from the order, warning and stop-loss dismiss listeners, and
     * onAnalysisStart and onAnalysisStop around the analysis panel.
     */
    interface OnLineModifyCallback {
        fun onPeriodChanged(period: KlinePeriodBean)
        fun onDrawCancelled()
        fun onDrawFinished()
        fun onAnalysisStart()
        fun onAnalysisStop()
        fun onLineDeleted()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * On API 33 and later the typed getParcelable overload is used, and on older versions the
     * generic one. The listeners are set here so that later loads and taps find the fragment
     * already registered.
     */
    override fun initView() {
        val extras = activity?.intent?.extras
        exchange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras?.getParcelable("bean", ExchangeBean::class.java)
        } else {
            extras?.getParcelable<ExchangeBean>("bean")
        }
        bindView.chartView.setOnChartCustomGestureListener(this)
        bindView.chartView.highlightCallback = this
        bindView.chartView.loadMoreCallback = this
        bindView.chartView.setOnCustomCallback(this)
    }

    override fun initData() {

    }

    override fun onStatusChanged(status: Int) {

    }

    override fun doubleClick(childIndex: Int) {

    }

    /**
     * Only sub-charts 2 and 4 open the switch pop-up. It is placed half the container width minus
     * the dimension offset from the left, and half an offset above the tapped view's top on
     * screen. childIndex is passed so the pop-up knows which sub-chart to switch.
     */
    override fun barChartClick(childIndex: Int, clickView: View) {
        if (childIndex == 2 || childIndex == 4) {
            val location = IntArray(2)
            clickView.getLocationOnScreen(location)
            val oY = location[1]
            val offset = hostContext.resources.getDimension(com.github.brivelio.R.dimen.kline_popup_offset).toInt()
            popwindow.setPopupOffset(bindView.frameContainer.width / 2 - offset, oY - offset / 2)
            popwindow.bindTitleAndData(getString(R.string.s_ftzb), childIndex)
            popwindow.showPopupWindow()
        }
    }

    /**
     * Hides the crosshair info panel that move shows.
     */
    override fun cancel() {
        bindView.indexView.dismiss()
    }

    /**
     * A tap on the right half of the screen opens the pop-up titled R.string.eb, and a tap on the
     * left half the one titled R.string.o3, both at index 0. The vertical offset places the pop-up
     * about the tapped view's middle, less one offset.
     */
    override fun lineChartClick(xPos: Float, yPos: Float, childIndex: Int, clickView: View) {
        val location = IntArray(2)
        clickView.getLocationOnScreen(location)
        val oY = location[1]
        val offset = hostContext.resources.getDimension(com.github.brivelio.R.dimen.kline_popup_offset).toInt()
        popwindow.setPopupOffset(bindView.frameContainer.width / 2 - offset, oY + clickView.height / 2 - offset)
        if (xPos >= QuoteFormatUtils.getScreenWidth() / 2) {
            popwindow.bindTitleAndData(getString(R.string.eb), 0)
            popwindow.showPopupWindow()
        } else {
            popwindow.bindTitleAndData(getString(R.string.o3), 0)
            popwindow.showPopupWindow()
        }
    }

    /**
     * The chart's load-more hook fetches the next older page.
     */
    override fun load() {
        requestKlineIncrement()
    }

    /**
     * Before the request, endDateTime is moved back one bar so the page ends just before the
     * oldest bar shown. For a 5-minute period (type 2, period 5), an end of 10:30:00 becomes
     * 10:25:00. The time is parsed and formatted again in Shanghai time.
     */
    private fun requestKlineIncrement() {
        if (exchange == null) return
        if (endDateTime.isBlank()) {
            Toast.makeText(hostContext, getString(R.string.s_no_trade_date), Toast.LENGTH_SHORT).show()
            return
        }
        // Types 4 to 6 are not stepped back, so the response's first time value is sent again as
        // the end date. Type 1 steps back period seconds, type 2 period minutes and type 3 period
        // hours.
        when (period.type) {
            1 -> {
                endDateTime = DateUtils.formatMillisShanghai(DateUtils.parseTimestamp(
                    endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 1000L,"yyyy-MM-dd HH:mm:ss")
            }
            2 -> {
                endDateTime = DateUtils.formatMillisShanghai(DateUtils.parseTimestamp(
                    endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 60 * 1000,"yyyy-MM-dd HH:mm:ss")
            }
            3 -> {
                endDateTime = DateUtils.formatMillisShanghai(DateUtils.parseTimestamp(
                    endDateTime, "yyyy-MM-dd HH:mm:ss") - period.period * 60 * 60 * 1000,"yyyy-MM-dd HH:mm:ss")
            }
        }
        // A thrown request error is logged and the coroutine ends. A non-zero retCode instead
        // tells the chart that loading has finished.
        lifecycleScope.launch(Dispatchers.Default) {
            val result = try {
                withContext(Dispatchers.IO) {
                    ApiServiceFactory.getService(hostContext).fetchTimeLine(buildRequestParams())
                }
            } catch (e: Exception) {
                LogUtils.e("FuturesKlineFragment", e.message)
                return@launch
            }
            // The next end time comes from the first row with a non-blank endTime for intraday
            // periods, or a non-blank time for daily and longer ones. When no row has one it
            // becomes blank, and the blank check above then stops further paging.
            if (result.retCode == 0) {
                val entities = ArrayList<KEntity>()
                endDateTime = when (period.type) {
                    1, 2, 3 -> {
                        result.data?.dataList?.firstOrNull { it.endTime.isNullOrBlank().not() }?.endTime
                            ?: ""
                    }

                    else -> {
                        result.data?.dataList?.firstOrNull { it.time.isNullOrBlank().not() }?.time
                            ?: ""
                    }
                }
                (result.data?.dataList ?: result.data?.result)?.forEach { item ->
                    if ((item.closePrice ?: 0.0) > 0.0) {
                        // Rows whose close is null or not above zero are dropped. A time longer
                        // than 10 characters is parsed with the full date-time pattern, and a
                        // 10-character day string with the date pattern.
                        val entity = KEntity(
                            DateUtils.parseTimestamp(
                                item.time ?: "",
                                if ((item.time?.length ?: 0) > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
                            )
                        )
                        entity.avg = item.avgPrice
                        entity.high = item.highPrice
                        entity.low = item.lowPrice
                        entity.open = item.openPrice
                        entity.close = item.closePrice
                        entity.volume = item.volume
                        entity.count = item.count
                        entity.pslp = item.pslp
                        entity.tr = item.tr
                        entities.add(entity)
                    }
                }
                // The list is built on the Default dispatcher, but it is handed to the chart only
                // on Main, since chart views must be touched on the main thread.
                withContext(Dispatchers.Main, AppendEntitiesTask(entities, this@FuturesKlineFragment))
            } else {
                withContext(Dispatchers.Main) {
                    bindView.chartView.loadMoreFinish()
                }
            }
        }
    }

    private fun reqDataTimeLine() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                ApiServiceFactory.getService(hostContext).fetchTimeLine(buildRequestParams())
            }
            if (result.retCode == 0) {
                withContext(Dispatchers.Main) {
                    loadKlineInternal(false)
                }
            }
        }
    }

    /**
     * A full reload that replaces the bars, unlike the merge that loadKlineInternal(false) asks
     * for.
     */
    fun reloadChart() = loadKlineInternal(true)

    /**
     * The live tick state is cleared before the contract changes, so the old contract's time and
     * volume totals do not leak into the new one. Before the view exists, only isLoaded is cleared
     * and nothing else loads.
     */
    fun setExchange(bean: ExchangeBean?) {
        resetInternal()
        exchange = bean
        if (isViewCreated.not()) {
            isLoaded = false
            return
        }

        // The cached quote is shown at once, so the header is filled before the bars arrive.
        val quote = MarketDataCache.getMarketData(bean?.contractCode ?: "")?.data
        if (quote != null) {
            applyQuote(quote)
        }
        loadKlineInternal(true)
    }

    /**
     * The period is saved to UserSettings, so a new fragment starts with it. With isSourceParent
     * false, the change came from this fragment's own pop-up and the host is told. When the host
     * made the change, it is not called back.
     */
    fun setPeriod(period: KlinePeriodBean, isSourceParent: Boolean = true) {
        resetInternal()
        this.period = period
        UserSettings.klinePeriod = period
        if (isViewCreated.not()) {
            isLoaded = false
            return
        }
        loadKlineInternal(true)
        if (isSourceParent.not()) {
            lineModifyCallback?.onPeriodChanged(period)
        }
    }

    /**
     * Types 1 to 6 set this fragment's own flags. Any other value, including null, writes the
     * app-wide stop-profit/loss flag instead. Every overlay is then redrawn once the view exists.
     */
    fun setVisibleByType(toShow: Boolean, type: Int?) {
        when (type) {
            1 -> isAnalysisLine = toShow
            2 -> isEntrustLine = toShow
            3 -> isStopProfitLossLine = toShow
            4 -> isPositionLine = toShow
            5 -> isWarningLine = toShow
            6 -> isConditionLine = toShow
            else -> com.peltalix.www.app.isStopProfitLossLine = toShow
        }
        if (isViewCreated) {
            loadMarketInternal()
        }
    }

    /**
     * Ticks for other contracts, and any tick while isRealtime is false, are ignored. The time and
     * volume bookkeeping runs even before the view exists, but the quote is only dispatched once
     * the view is created.
     */
    fun onMarketTick(item: MarketWsDataBean?) {
        val data = item?.data ?: return
        val contractCode = exchange?.contractCode
        if (contractCode.isNullOrBlank()) return
        if (data.cd == exchange?.contractCode && isRealtime) {
            if (timeOffset == 0.0) {
                timeOffset = data.ts - elapsedTime
            }
            // The value is recomputed from the tick price times the gap since the last tick, the
            // gap itself, and the old value times lastTs. This is skipped until both the value and
            // lastTs are positive.
            if (smoothedVolume > 0.0 && lastTs > 0.0) {
                smoothedVolume = AvgPriceUtils.calculate(
                    data.lp * (data.ts - lastTs),
                    data.ts - lastTs,
                    lastTs * smoothedVolume,
                    lastTs
                )
            }
            // With lastTs at 100 and a tick at 104, elapsedTime grows by 4. On the first tick
            // after a reset, lastTs is 0.0 and nothing is added.
            elapsedTime = elapsedTime + if (lastTs > 0.0) data.ts - lastTs else 0.0
            lastTs = data.ts
            if (isViewCreated) {
                quoteThrottler.dispatch(data)
            }
        }
    }

    /**
     * Each trade or warning event runs on the main thread and redraws only the overlay that
     * matches its tag. Events that arrive before the view exists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) {
        if (isViewCreated) {
            loadMarketInternal("3001")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        if (isViewCreated) {
            loadMarketInternal("3003")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        if (isViewCreated) {
            loadMarketInternal("3004")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) {
        if (isViewCreated) {
            loadMarketInternal("3000")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) {
        if (isViewCreated) {
            loadMarketInternal("Warning")
        }
    }

    /**
     * Only working orders (state 0) for the current contract are drawn in edit mode. The normal
     * overlay drawn in loadMarketInternal shows state-0 orders for every contract. Hiding only
     * dismisses the panel, and its dismiss listener does the cleanup.
     */
    fun toggleOrders(toShow: Boolean) {
        if (isViewCreated) {
            val list = ArrayList<Trade3003Bean>()
            TradeOrderCache.getOrders().forEach {
                if (it.state == 0 && it.contractCode == exchange?.contractCode) {
                    list.add(it)
                }
            }
            if (toShow) {
                popwindowDraw.showPopupWindow()
                bindView.chartView.enterDrawModel()
                // The job is stored in analysisJob, so dismissing the panel cancels it if it is
                // still running.
                analysisJob = lifecycleScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        bindView.chartView.drawEntrustData(list)
                    }
                    // then, as on the time-share page, a new line to place, or the edit mode over the working orders
                    DelayedChartRefresh(list, this@FuturesKlineFragment)(this)
                }
            } else {
                popwindowDraw.dismiss()
            }
        }
    }

    /**
     * The host is told before the panel opens. enterDrawModel(true) puts the chart in analysis
     * drawing, while the other panels call it without an argument.
     */
    fun toggleAnalysis(toShow: Boolean) {
        if (isViewCreated) {
            if (toShow) {
                lineModifyCallback?.onAnalysisStart()
                popwindowDrawAnalysis.showPopupWindow()
                bindView.chartView.enterDrawModel(true)
            } else {
                popwindowDrawAnalysis.dismiss()
            }
        }
    }

    /**
     * Only active warnings (state 0) for the current user and contract are drawn for editing,
     * while the normal overlay shows all of the user's active warnings.
     */
    fun toggleWarning(toShow: Boolean) {
        if (isViewCreated) {
            if (toShow) {
                val list = ArrayList<WarningBean>()
                WarningCache.findWarnings(UserSettings.userId).forEach {
                    if (it.state == 0 && it.contractCode == exchange?.contractCode) {
                        list.add(it)
                    }
                }
                popwindowDrawWarning.showPopupWindow()
                bindView.chartView.enterDrawModel()
                analysisJob = lifecycleScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        bindView.chartView.drawWarningData(list)
                    }
                }
            } else {
                popwindowDrawWarning.dismiss()
            }
        }
    }

    /**
     * The job is stored in analysisJob, so dismissing the panel within the 500 ms delay cancels
     * the redraw and the stop-line setup.
     */
    fun toggleStopLoss(toShow: Boolean) {
        if (isViewCreated) {
            if (toShow) {
                popwindowDrawStop.showPopupWindow()
                bindView.chartView.enterDrawModel()
                analysisJob = lifecycleScope.launch(Dispatchers.Default) {
                    // The stop-loss lines are redrawn 500 ms after the panel opens, rather than
                    // straight away, and the chart is put in stop-line mode, as on the time-share page.
                    delay(500)
                    withContext(Dispatchers.Main) {
                        loadMarketInternal()
                        AddStopLineUi(this@FuturesKlineFragment)(this)
                    }
                }
            } else {
                popwindowDrawStop.dismiss()
            }
        }
    }

    /**
     * The crosshair panel is shown only when a cached quote exists. When the highlight comes
     * within the panel width plus 5 dp of the left edge, the panel moves to the right, and it
     * moves to the left near the right edge. In between, its gravity stays as it was.
     */
    override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) {
        val bean = exchange ?: return
        val quote = MarketDataCache.getMarketData(bean.contractCode ?: "")?.data
        if (quote != null) {
            bindView.indexView.show(highlight, period, curItem, preItem, quote)
            val indexWidth = bindView.indexView.width
            val screenWidth = QuoteFormatUtils.getScreenWidth()
            if (highlight.x < DisplayUtil.dp(hostContext, 5f) + indexWidth) {
                val lp = bindView.indexView.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.END
                bindView.indexView.layoutParams = lp
            } else if (highlight.x > screenWidth - indexWidth - DisplayUtil.dp(hostContext, 5f)) {
                val lp = bindView.indexView.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.START
                bindView.indexView.layoutParams = lp
            }
        }
    }

    /**
     * Day, week and month periods send systemName with the date part of endDateTime, so these
     * types need at least 10 characters there. A week asks for period times 7 days, so 2 weeks
     * gives daySize 14. An hour period asks in minutes, so 4 hours gives minSize 240. Types 1 and
     * 2 send the period unchanged as minSize.
     */
    private fun buildRequestParams(): HashMap<String, Any> {
        return HashMap<String, Any>().also { map ->
            val code = exchange?.contractCode ?: ""
            when (period.type) {
                4 -> {
                    map["systemName"] = code
                    map["endDate"] = endDateTime.substring(0, 10)
                    map["daySize"] = period.period
                }

                5 -> {
                    map["systemName"] = code
                    map["endDate"] = endDateTime.substring(0, 10)
                    map["daySize"] = period.period * 7
                }

                6 -> {
                    map["systemName"] = code
                    map["endDate"] = endDateTime.substring(0, 10)
                    map["monthSize"] = period.period
                }

                3 -> {
                    map["code"] = code
                    map["minSize"] = period.period * 60
                    map["endDate"] = endDateTime
                }

                else -> {
                    map["code"] = code
                    map["endDate"] = endDateTime
                    map["minSize"] = period.period
                }
            }
        }
    }

    /**
     * An existing warning is matched by the line's id, taking the last match. A price above
     * lastPrice sets the upper bound, below sets the lower bound, and equal sets the upper bound.
     * With the last price at 100, a line at 105 sets up and one at 95 sets down. The other bound
     * is left as it was.
     */
    private fun addOrEditWarning(entity: OrderEntity) {
        val list = WarningCache.findWarnings(UserSettings.userId)
        val item = list.lastOrNull { it.warnId == entity.id }
        if (item != null) {
            lifecycleScope.launch(Dispatchers.Default) {
                if (entity.price > lastPrice) {
                    item.warningUpPrice = entity.price
                } else if (entity.price < lastPrice) {
                    item.warningDownPrice = entity.price
                } else {
                    item.warningUpPrice = entity.price
                }
                WarningCache.putWarning(item.warnId, item)
                EventBus.getDefault().post(WarningEvent())
                withContext(Dispatchers.Main) {
                    closeDrawPanel(false, "Warning")
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Default) {
                // ExchangeCache is keyed by the contract code joined to the isMainConnection value
                // as text. If no entry is found, the warning's name stays "??".
                val contractInfo = ExchangeCache[(exchange?.contractCode ?: "")
                        + exchange?.isMainConnection.toString()]
                var name = "??"
                if (contractInfo != null) {
                    name =
                        if (contractInfo.isMainConnection == 0) (contractInfo.contractName ?: "")
                        else contractInfo.productName + getString(R.string.s_main_connection)
                }
                // A new warning's id is "warning_" followed by the current time in milliseconds.
                val newItem = WarningBean(
                    "warning_" + System.currentTimeMillis(),
                    exchange?.contractCode ?: "",
                    name
                )
                if (entity.price > lastPrice) {
                    newItem.warningUpPrice = entity.price
                } else if (entity.price < lastPrice) {
                    newItem.warningDownPrice = entity.price
                } else {
                    newItem.warningUpPrice = entity.price
                }
                WarningCache.putWarning(newItem.warnId, newItem)
                EventBus.getDefault().post(WarningEvent())
                withContext(Dispatchers.Main) {
                    closeDrawPanel(false, "Warning")
                }
            }
        }
    }

    /**
     * A line with a blank id was never saved, so there is nothing to remove and only the panel is
     * closed, using the line's own tag.
     */
    private fun deleteWarning(entity: OrderEntity) {
        if (entity.id.isNotBlank()) {
            lifecycleScope.launch(Dispatchers.Default) {
                WarningCache.removeWarning(entity.id)
                withContext(Dispatchers.Main) {
                    closeDrawPanel(false, "Warning")
                }
            }
            EventBus.getDefault().post(WarningEvent())
        } else {
            closeDrawPanel(false, entity.tag)
        }
    }

    /**
     * Checks whether time, in milliseconds, falls inside any trading frame of the current day,
     * with the start counted and the end excluded. The countdown then runs for one bar length, and
     * isRealtime is set on Main to match.
     */
    internal fun startCountdown(time: Long) {
        lifecycleScope.launch {
            val calendar = TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)
            var inTradeTime = false
            if (calendar != null) {
                for (frame in calendar.frameList) {
                    val start = DateUtils.parseTimestamp(frame.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    val end = DateUtils.parseTimestamp(frame.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    if (start <= time && time < end) {
                        inTradeTime = true
                        break
                    }
                }
            }
            // bar length in seconds
            val interval = when (period.type) {
                1 -> period.period
                2 -> period.period * 60
                3 -> period.period * 3600
                else -> 0
            }
            // Types 4 to 6 give an interval of 0, so day and longer periods never count down and
            // never take live ticks. A 15-minute period gives 900 seconds.
            if (interval > 0 && inTradeTime) {
                countdownTimer.start(time, interval)
                withContext(Dispatchers.Main) {
                    isRealtime = true
                }
            } else {
                countdownTimer.stop()
                withContext(Dispatchers.Main) {
                    isRealtime = false
                }
            }
        }
    }

    /**
     * Resets the live state, then picks the end time: the current time for intraday periods, or
     * the trading day's end from TradeTimeUtils for longer ones. The request waits delayMillis
     * (500 ms by default) first. Errors are logged and nothing changes on screen.
     */
    private fun loadKlineInternal(forceLoad: Boolean = true, delayMillis: Int = 500) {
        resetInternal()
        if (exchange == null) return
        val type = when (period.type) {
            1, 2, 3 -> {
                DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }

            else -> {
                // When TradeTimeUtils has no entry for the product, the end time is blank, and the
                // toast below stops the load.
                TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)?.endDateTime
                    ?: ""
            }
        }
        endDateTime = type
        if (endDateTime.isBlank()) {
            Toast.makeText(hostContext, getString(R.string.s_no_trade_date), Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val result = try {
                withContext(Dispatchers.IO) {
                    delay(delayMillis.toLong())
                    ApiServiceFactory.getService(hostContext).fetchTimeLine(buildRequestParams())
                }
            } catch (e: Exception) {
                LogUtils.e("FuturesKlineFragment", e.message)
                return@launch
            }
            if (result.retCode == 0) {
                val entities = ArrayList<KEntity>()
                endDateTime = when (period.type) {
                    1, 2, 3 -> {
                        result.data?.dataList?.firstOrNull { it.endTime.isNullOrBlank().not() }?.endTime
                            ?: ""
                    }

                    else -> {
                        result.data?.dataList?.firstOrNull { it.time.isNullOrBlank().not() }?.time
                            ?: ""
                    }
                }
                // dataList is used when it is present, and result only when it is null. The same
                // lists fill endDateTime above.
                val dataList = result.data?.dataList ?: result.data?.result
                dataList?.forEach { item ->
                    if ((item.closePrice ?: 0.0) > 0.0) {
                        val entity = KEntity(
                            DateUtils.parseTimestamp(
                                item.time,
                                if ((item.time?.length ?: 0) > 10) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
                            )
                        )
                        entity.avg = item.avgPrice
                        entity.high = item.highPrice
                        entity.low = item.lowPrice
                        entity.open = item.openPrice
                        entity.close = item.closePrice
                        entity.volume = item.volume
                        entity.count = item.count
                        entity.pslp = item.pslp
                        entity.tr = item.tr
                        entities.add(entity)
                    }
                }
                // A forced load replaces the bars; a refresh merges them in on the right. The
                // countdown and the overlay lines are restarted only after new bars are on the chart.
                withContext(Dispatchers.Main) {
                    RefreshKLineCoroutine(this@FuturesKlineFragment, entities, forceLoad)(this)
                }
            }
        }
    }

    /**
     * Quotes for other contracts are ignored. The ask price and size go into highText and
     * changeText, the bid price and size into lowText and openText, and turnover and ts into
     * amountText and rateText. py sets the number of price digits.
     */
    @SuppressLint("SetTextI18n")
    private fun applyQuote(bean: QuoteBean) {
        val contractCode = exchange?.contractCode
        if (!contractCode.isNullOrBlank() && contractCode == bean.cd) {
            val py = bean.py
            val ap1 = bean.ap1
            bindView.highText.text = QuoteFormatUtils.formatWithDigits(ap1, py)
            bindView.changeText.text = QuoteFormatUtils.formatInteger(bean.as1)
            val bp1 = bean.bp1
            bindView.lowText.text = QuoteFormatUtils.formatWithDigits(bp1, py)
            bindView.openText.text = QuoteFormatUtils.formatInteger(bean.bs1)
            bindView.amountText.text = QuoteFormatUtils.formatNumber(bean.tr)
            bindView.rateText.text = QuoteFormatUtils.formatInteger(bean.ts)
            val lp = bean.lp
            // The price, change and colours update only when the last price moves. The live bar
            // update further down runs on every call.
            if (lastPrice != lp) {
                lastPrice = lp
                bindView.closeText.text = QuoteFormatUtils.formatWithDigits(lp, py)
                // pslp is the reference when it is positive, and otherwise pclp. With lp 105 and a
                // reference of 100, the change text reads 5 and 5.00%. When neither value is
                // positive, the change and colours keep their old values.
                val preClose = if (bean.pslp > 0.0) bean.pslp else bean.pclp
                if (preClose > 0.0) {
                    val price = lp - preClose
                    bindView.volumeText.text =
                        QuoteFormatUtils.formatWithDigits(price, py) + "/" + QuoteFormatUtils.formatTwoDecimals(
                            price / preClose * 100.0
                        ) + "%"
                    setTextColor(bindView.closeText, lp, preClose)
                    setTextColor(bindView.volumeText, lp, preClose)
                    setTextColor(bindView.highText, ap1, preClose)
                    setTextColor(bindView.lowText, bp1, preClose)
                }
            }
            // The chart's last bar follows only the quotes that arrive while isRealtime is true.
            if (isRealtime) {
                bindView.chartView.updateLatest(bean, elapsedTime, smoothedVolume)
            }
        }
    }

    /**
     * The view's tag caches the current state ("1" for rise, "-1" for fall, "0" for flat), so the
     * colour is set again only when the direction changes.
     */
    private fun setTextColor(view: TextView, now: Double, yesterday: Double) {
        if (now > yesterday) {
            if (view.tag != "1") {
                view.tag = "1"
                view.setTextColor(hostContext.getColor(R.color.color_rise))
            }
        } else if (now < yesterday) {
            if (view.tag != "-1") {
                view.tag = "-1"
                view.setTextColor(hostContext.getColor(R.color.color_fall))
            }
        } else {
            if (view.tag != "0") {
                view.tag = "0"
                view.setTextColor(QuoteFormatUtils.getContextColor(context, R.color.color_flat))
            }
        }
    }

    /**
     * Requires a cached quote. A line with an id must match a working stop order, which is
     * resubmitted through SubmitOrderCoroutine; if there is no match, a toast is shown. A line
     * without an id places a new order. Success closes the panel with the line's tag, and failure
     * redraws the stop lines.
     */
    private fun modifyTriggerOrder(entity: OrderEntity, price: Double? = null, isProfitLoss: Boolean = false) {
        val quote = MarketDataCache.getMarketData(exchange?.contractCode ?: "")?.data ?: return
        if (entity.id.isNotBlank()) {
            val originalOrder = AppDataHolder.getOrders()
                .filter { it.state == 0 }
                .firstOrNull { it.orderId == entity.id }
            if (originalOrder != null) {
                showLoading()
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = withContext(
                        Dispatchers.IO,
                        SubmitOrderCoroutine(hostContext, entity, this@FuturesKlineFragment, quote, price, originalOrder, isProfitLoss, originalOrder)
                    )
                    hideLoading()
                    if (result.errorCode == 0) {
                        withContext(Dispatchers.Main) {
                            closeDrawPanel(false, entity.tag)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadMarketInternal("3004")
                        }
                    }
                }
                return
            }
            Toast.makeText(context, getString(R.string.s_trigger_order_not_exist), Toast.LENGTH_SHORT).show()
            return
        }
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) {
                placeOrderCoroutine(hostContext, quote, entity, price)
            }
            hideLoading()
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main) {
                    closeDrawPanel(false, entity.tag)
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadMarketInternal("3004")
                }
            }
        }
    }

    /**
     * A null tag redraws every overlay, and any other tag redraws only its own overlay. The trade
     * overlays are drawn only when a cached quote exists, but the analysis lines are drawn even
     * without one. A hidden overlay gets an empty list, so its old lines are cleared.
     */
    internal fun loadMarketInternal(tag: String? = null) {
        val quote = MarketDataCache.getMarketData(exchange?.contractCode ?: "")?.data
        if (quote != null) {
            if (tag == null || tag == "3003") {
                if (isEntrustLine) {
                    val list = ArrayList<Trade3003Bean>()
                    TradeOrderCache.getOrders().forEach {
                        // All working orders are drawn here, whatever the contract.
                        if (it.state == 0) {
                            list.add(it)
                        }
                    }
                    bindView.chartView.drawEntrustData(list)
                } else {
                    bindView.chartView.drawEntrustData(emptyList())
                }
            }
            if (tag == null || tag == "3001") {
                if (isPositionLine) {
                    bindView.chartView.drawPositionData(AppStore.getPositions(), quote.lp)
                } else {
                    bindView.chartView.drawPositionData(emptyList(), quote.lp)
                }
            }
            if (tag == null || tag == "Warning") {
                if (isWarningLine) {
                    val list = ArrayList<WarningBean>()
                    WarningCache.findWarnings(UserSettings.userId).forEach {
                        if (it.state == 0) {
                            list.add(it)
                        }
                    }
                    bindView.chartView.drawWarningData(list)
                } else {
                    bindView.chartView.drawWarningData(emptyList())
                }
            }
            if (tag == null || tag == "3004") {
                if (isStopProfitLossLine) {
                    val stopProfitLossList = AppDataHolder.getOrders()
                        .filter { it.state == 0 }
                    bindView.chartView.drawStopData(stopProfitLossList, quote.lp)
                } else {
                    bindView.chartView.drawStopData(emptyList(), quote.lp)
                }
            }
            if (tag == null || tag == "3000") {
                if (isConditionLine) {
                    // Only condition orders in states 1, 2, 4, 9 or 10 are drawn.
                    val conditionList = Trade3000Cache.getList(UserSettings.userId).filter {
                        it.state == 1 || it.state == 2 || it.state == 4 || it.state == 9 || it.state == 10
                    }
                    bindView.chartView.draw3000Data(conditionList)
                } else {
                    bindView.chartView.draw3000Data(emptyList())
                }
            }
        }
        if (tag == null || tag == "Analysis") {
            bindView.chartView.drawAnalysisData(
                isAnalysisLine,
                QuoteFormatUtils.getPeriodLabel(hostContext, period),
                exchange
            )
        }
    }

    /**
     * Clears only the live-tick state and the countdown. lastPrice, timeOffset, the period and the
     * bars on the chart are kept.
     */
    private fun resetInternal() {
        isRealtime = false
        smoothedVolume = 0.0
        lastTs = 0.0
        elapsedTime = 0.0
        countdownTimer.stop()
    }

    /**
     * The entity's own tag takes priority over modifyTag. The tags "3001", "3003" and "3000" all
     * go to the order panel. Any other tag is ignored.
     */
    override fun modifyLine(entity: OrderEntity?, modifyTag: String, instrument: String) {
        var tag = modifyTag
        if (entity != null && entity.tag != null) {
            tag = entity.tag!!
        }
        when (tag) {
            "3001", "3003", "3000" -> {
                popwindowDraw.setOrder(entity)
            }

            "3004" -> {
                popwindowDrawStop.setOrder(entity, instrument)
            }

            "Warning" -> {
                popwindowDrawWarning.setEntity(entity)
            }
        }
    }

    override fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean) {
        popwindowDrawAnalysis.setLineEntity(entity, isCreateBroken)
    }

    /**
     * The chart calls this when another line is picked while the current one has unsaved changes.
     * Both lines are passed, so the pop-up can save the current one or select the next.
     */
    override fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity) {
        popwindowSaveLine.setEntities(curEntity, nextEntity)
        popwindowSaveLine.showPopupWindow()
    }

    /**
     * This works as a 200 ms debounce: each call cancels the pending redraw and starts a new one.
     * Three calls 50 ms apart give one redraw 200 ms after the last call. Because analysisJob is
     * shared, this also cancels a pending draw-panel job.
     */
    override fun updateAnalysis() {
        analysisJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        analysisJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(200)
            withContext(Dispatchers.Main) {
                loadMarketInternal("Analysis")
            }
        }
    }

    /**
     * The countdown is started again only by startCountdown after a later load, not here.
     */
    override fun onPause() {
        super.onPause()
        bindView.chartView.onPause()
        countdownTimer.stop()
    }

    /**
     * Shows the cached quote, then checks the current period against the saved period list. If the
     * period is still in the list, the chart reloads and replaces its bars only when it holds no
     * data yet. Otherwise the first saved period is used and the host is told. When the list is
     * empty, nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        val quote = MarketDataCache.getMarketData(exchange?.contractCode ?: "")?.data
        if (quote != null) {
            applyQuote(quote)
        }
        val list = getKlinePeriod()
        if (!list.isNullOrEmpty()) {
            val index = list.indexOfFirst {
                it.period == period.period && it.type == period.type
            }
            if (index != -1) {
                loadKlineInternal(bindView.chartView.isLoadData.not())
                return
            }
            val item = list.first()
            period = item
            UserSettings.klinePeriod = item
            lineModifyCallback?.onPeriodChanged(item)
            loadKlineInternal(true)
        }
    }

    /**
     * "Analysis" only clears the analysis panel's line. Every other tag resets the chart's limit
     * line, with isExit true when called from a dismiss listener, clears the matching panel and
     * posts WarningEvent. "3001" and "3000" clear no panel. Every overlay is redrawn afterwards.
     */
    internal fun closeDrawPanel(isExit: Boolean = false, tag: String?) {
        if ("Analysis" == tag) {
            popwindowDrawAnalysis.setLineEntity(null, false)
        } else {
            bindView.chartView.resetLimit(isExit)
            if ("Warning" == tag) {
                popwindowDrawWarning.setEntity(null)
            } else if ("3003" == tag) {
                popwindowDraw.setOrder(null)
            } else if ("3004" == tag) {
                popwindowDrawStop.setOrder(null, exchange?.contractCode ?: "")
            }
            EventBus.getDefault().post(WarningEvent())
        }
        loadMarketInternal(null)
    }

    /**
     * A line with a blank id was never sent, so the panel simply closes. Otherwise, success closes
     * the order panel and failure redraws the order lines so they match the server.
     */
    private fun cancelPendingOrder(w: OrderEntity) {
        if (w.id.isNotBlank()) {
            showLoading()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO, OrderApiCall(hostContext, w, this@FuturesKlineFragment))
                hideLoading() // the request has answered; the wait dialog closes on the main thread
                if (result.errorCode == 0) {
                    withContext(Dispatchers.Main) {
                        closeDrawPanel(false, "3003")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        loadMarketInternal("3003")
                    }
                }
            }
        } else {
            closeDrawPanel(false, "3003")
        }
    }

    /**
     * Orders with both a profit and a loss trigger price go to modifyTriggerOrder as profit-loss
     * orders. Any other working stop order is cancelled by its orderId. When no working stop order
     * matches, a toast is shown.
     */
    private fun modifyOrder(w: OrderEntity) {
        val item = AppDataHolder.getOrders()
            .filter { it.state == 0 }
            .firstOrNull { it.orderId == w.id }
        if (item != null) {
            if (item.triggerProfitPrice > 0.0 && item.triggerLossPrice > 0.0) {
                modifyTriggerOrder(w, null, true)
            } else {
                showLoading()
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = withContext(Dispatchers.IO) {
                        requestApi(hostContext) { it.cancelStopOrder(mapOf("orderId" to w.id)) }
                    }
                    hideLoading()
                    if (result.errorCode == 0) {
                        withContext(Dispatchers.Main) {
                            closeDrawPanel(false, "3004")
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            loadMarketInternal("3004")
                        }
                    }
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.s_stop_order_not_exist), Toast.LENGTH_SHORT).show()
        }
    }

    private fun cancelOrder(w: OrderEntity) {
        // Only an order that is still state 0 in the order cache can be changed. Otherwise a
        // toast is shown.
        if (TradeOrderCache.getOrders().filter { it.state == 0 }.firstOrNull { it.orderId == w.id } == null) {
            Toast.makeText(hostContext, getString(R.string.s_order_not_exist), Toast.LENGTH_SHORT).show()
            return
        }
        // The loading dialog is left for PlaceOrderCoroutine to close.
        showLoading()
        lifecycleScope.launch(Dispatchers.Default, block = PlaceOrderCoroutine(w, this))
    }

    private fun handleOrderClick(w: OrderEntity) {
        // A line with an id stands for an existing order, so confirming it resends that order at
        // the line's price and lots. A line without an id places a new one.
        if (w.id.isNotBlank()) {
            cancelOrder(w)
        } else {
            placeOrder(w)
        }
    }

    /**
     * Sends a condition order at the line's price. Its fixed deal fields are all zero, none or the
     * string codes set below.
     */
    private fun placeOrder(w: OrderEntity) {
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = HashMap<String, Any?>()
            params["contractId"] = exchange?.contractCode ?: ""
            params["dealControlCondition"] = 2
            params["dealLossPoint"] = 0
            params["dealLossTriggerPrice"] = 0.0
            params["dealOrderType"] = "L"
            params["dealOrderVolume"] = 0
            params["dealProfitPoint"] = 0
            params["dealProfitTriggerPrice"] = 0
            params["dealTimeConditionType"] = 0
            params["dealTriggerConditionType"] = "N"
            params["direction"] = w.direction
            params["orderPrice"] = w.price
            params["orderType"] = "M"
            params["timeConditionType"] = 0
            // A line at or above the last price triggers with condition 1, and below it with
            // condition 2. With the last price at 100, a line at 101 gives 1 and one at 99 gives
            // 2.
            params["triggerCondition"] = if (w.price >= lastPrice) 1 else 2
            params["triggerConditionType"] = "N"
            params["triggerPrice"] = w.price
            params["volume"] = QuoteFormatUtils.formatInteger(w.volume)
            val result = withContext(Dispatchers.IO) {
                requestApi(hostContext) { it.addConditionOrder(params) }
            }
            // On success, TradeSaveCoroutine takes the result on Main. Only the failure branch
            // closes the loading dialog here.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main, TradeSaveCoroutine(this@FuturesKlineFragment, result))
            } else {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    loadMarketInternal("3003")
                }
            }
        }
    }

    /**
     * Any throwable from the call is turned by HttpErrorHandler into a result with an error code,
     * so callers always get a result and only need to check errorCode. The service is taken from
     * hostContext, while the error UI uses the context argument.
     */
    suspend fun <T> requestApi(context: Context, call: suspend (ApiService) -> HttpResult<T>): HttpResult<T> {
        return try {
            call(ApiServiceFactory.getLoggedService(hostContext))
        } catch (throwable: Throwable) {
            HttpErrorHandler.handleException<T>(context, throwable).also { LogUtils.e("ApiCaller", throwable.message) }
        }.also {
            // -1 redirects to login, 400 and 500 show the parameter or server error, and 504, 4001
            // and 4002 are only logged. 4000 shows the result message only while the saved
            // networkStatus is 1, which is also its default. Any other code shows its message when
            // it has one.
            if (it.errorCode != 0) {
                when (it.errorCode) {
                    -1 -> withContext(Dispatchers.Main, LoginRedirect(context))
                    400 -> withContext(Dispatchers.Main, ShowParamError())
                    500 -> withContext(Dispatchers.Main, ShowServerError())
                    504 -> LogUtils.w("FuturesKlineFragment", "断网中，没有网络缓存")
                    4000 -> {
                        val status: Int? = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main, ShowResultMessage(it))
                        }
                    }
                    4001 -> LogUtils.w("FuturesKlineFragment", "网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.i("FuturesKlineFragment", "IO异常")
                    else -> {
                        val message = it.message
                        if (message != null) {
                            withContext(Dispatchers.Main, ShowMessage(message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards analysis panel edits to the chart view. onPointsCleared passes an empty id to
     * deleteAnalysisLine, and onCancelled saves the line rather than discarding it.
     */
    class AnalysisDrawListener(private val fragment: FuturesKlineFragment) :
        DrawAnalysisPopWindow.PopWindowCallback {
        override fun onLineRemoved(id: String) {
            fragment.bindView.chartView.deleteAnalysisLine(id)
        }

        override fun onLockChanged(locked: Boolean) {
            fragment.bindView.chartView.lockAnalysisLine(locked)
        }

        override fun onPointSelected(id: String) {
            fragment.bindView.chartView.deleteAnalysisLinePoint(id)
        }

        override fun onPointsCleared() {
            fragment.bindView.chartView.deleteAnalysisLine("")
        }

        override fun onRatioChanged() {
            fragment.bindView.chartView.updateGoldRatio()
        }

        override fun onCancelled() {
            fragment.bindView.chartView.saveAnalysisLine()
        }

        override fun onPathColorChanged(rgb: String) {
            fragment.bindView.chartView.updateAnalysisColor(rgb)
        }

        override fun onPathExChanged(pathType: Int) {
            fragment.bindView.chartView.updateAnalysisPathType(pathType)
        }

        override fun onPriceTypeChanged(position: Int) {
            fragment.bindView.chartView.updatePricePosition(position)
        }

        /**
         * A new analysis tool can only start while a contract is set. It takes the current
         * period's label.
         */
        override fun onTagChanged(type: String) {
            fragment.exchange?.let { bean ->
                fragment.bindView.chartView.enterAnalysis(
                    type,
                    QuoteFormatUtils.getPeriodLabel(fragment.hostContext, fragment.period),
                    bean,
                )
            }
        }

        override fun onPathEffectChanged(effectTag: Int) {
            fragment.bindView.chartView.updateAnalysisPathEffectTag(effectTag)
        }

        override fun onBrokenCreated() {
            fragment.bindView.chartView.onBrokenLineCreate()
        }

        override fun onPathWidthChanged(width: Int) {
            fragment.bindView.chartView.updateAnalysisWidth(width)
        }
    }

    /**
     * Tells the host that analysis has stopped and leaves draw mode, without closing the panel
     * state or redrawing the overlays.
     */
    class AnalysisPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.lineModifyCallback?.onAnalysisStop()
            fragment.bindView.chartView.exitDrawModel()
        }
    }

    /**
     * Handles choices from the switch pop-up. A period choice goes through setPeriod with
     * isSourceParent false, so the host hears about it. onSubIndexCleared and onAddIndicator both
     * open the indicator screen, and onManageIndicators passes an empty name to the main chart.
     */
    class KlineSwitchListener(private val fragment: FuturesKlineFragment) : KlineSwitchPopWindow.KlineSwitchListener {
        override fun onAddIndicator() {
            fragment.openActivity(CommonIndexActivity::class.java)
        }

        override fun onPeriodSelected(bean: KlinePeriodBean?) {
            if (bean != null) {
                fragment.setPeriod(bean, false)
            }
        }

        override fun onCenterClick2() {
            fragment.openActivity(KlinePeriodActivity::class.java)
        }

        override fun onIndexSelected(bean: CommonIndexBean?, position: Int) {
            if (bean != null) {
                fragment.bindView.chartView.doBarChartSwitch(position, bean.name)
            }
        }

        override fun onManageIndicators() {
            fragment.bindView.chartView.doLineChartSwitch("")
        }

        override fun onSubIndexCleared(position: Int) {
            fragment.openActivity(CommonIndexActivity::class.java)
        }

        override fun onMainIndexSelected(bean: CommonIndexBean?) {
            if (bean != null) {
                fragment.bindView.chartView.doLineChartSwitch(bean.name)
            }
        }
    }

    /**
     * Direction and volume changes resize the limit line with the contract's price tick. onClear
     * starts a fresh line with no direction and a volume of 1.
     */
    class OrderDrawListener(private val fragment: FuturesKlineFragment) : DrawOrderPopWindow.OnCallback {
        override fun onPlaceOrder(entity: OrderEntity) = fragment.handleOrderClick(entity)
        override fun onCancel(entity: OrderEntity) = fragment.cancelPendingOrder(entity)
        override fun onDirectionChange(entity: OrderEntity) {
            fragment.bindView.chartView.modifyLimit(
                entity.direction,
                entity.volume,
                PriceFormatter.getPriceTick(fragment.exchange?.contractCode),
            )
        }
        override fun onClear() {
            fragment.bindView.chartView.addOrder(
                direction = "",
                volume = 1.0,
                tickSize = PriceFormatter.getPriceTick(fragment.exchange?.contractCode),
            )
        }
        override fun onVolumeChange(entity: OrderEntity) {
            fragment.bindView.chartView.modifyLimit(
                entity.direction,
                entity.volume,
                PriceFormatter.getPriceTick(fragment.exchange?.contractCode),
            )
        }
    }

    /**
     * The host is told first, then the panel is closed with isExit true, any pending job is
     * cancelled, and draw mode ends.
     */
    class OrderPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.lineModifyCallback?.onDrawFinished()
            fragment.closeDrawPanel(true, "3003")
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chartView.exitDrawModel()
        }
    }

    /**
     * Committing the current line sends it by its tag to the warning, order or stop-order save
     * path. Other tags are ignored.
     */
    class SaveLineSelectListener(private val fragment: FuturesKlineFragment) : SaveLinePopWindow.OnSaveLineListener {
        override fun onNextSelected(entity: OrderEntity) {
            fragment.bindView.chartView.setSelect(entity)
        }

        override fun onCurrentSelected(entity: OrderEntity) {
            when (entity.tag) {
                "Warning" -> fragment.addOrEditWarning(entity)
                "3003" -> fragment.handleOrderClick(entity)
                "3004" -> fragment.modifyTriggerOrder(entity)
                else -> {}
            }
        }
    }

    /**
     * The price change only moves the stop line on the chart. Submitting sends the panel's price
     * with the line, and selecting an order goes to modifyOrder.
     */
    class StopLossDrawListener(private val fragment: FuturesKlineFragment) : DrawStopLossPopWindow.OrderActionListener {
        override fun onVolumeChanged(price: Double) {
            fragment.bindView.chartView.modifyStop(price)
        }

        override fun onOrderSubmit(entity: OrderEntity, price: Double) {
            fragment.modifyTriggerOrder(entity, price)
        }

        override fun onOrderSelected(entity: OrderEntity) {
            fragment.modifyOrder(entity)
        }
    }

    class StopLossPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.lineModifyCallback?.onDrawFinished()
            fragment.closeDrawPanel(true, "3004")
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chartView.exitDrawModel()
        }
    }

    /**
     * Runs when a bar closes. When the contract has no cached quote, no bar is added and the
     * countdown is not restarted, so live updates stop until the next load.
     */
    class QuoteTickLambda(private val fragment: FuturesKlineFragment) : (Long) -> Unit {
        override fun invoke(serverTimeMs: Long) {
            fragment.lastTickMs = serverTimeMs
            val contractCode = fragment.exchange?.contractCode ?: ""
            val data = MarketDataCache.getMarketData(contractCode)?.data
            if (data != null) {
                fragment.lastQuoteTs = data.ts
                fragment.tickVolume = 0.0
                // chart views may only be touched from the main thread
                fragment.activity?.runOnUiThread {
                    // The new bar opens at the last price, and startCountdown then checks again
                    // whether trading is still open for the next bar.
                    fragment.bindView.chartView.appendRightKEntities(serverTimeMs, data.lp, fragment.smoothedVolume)
                    fragment.startCountdown(serverTimeMs)
                }
            }
        }
    }

    /**
     * Prints the tag and the seconds left to standard output, then shows the remaining time in
     * dateText.
     */
    class CountdownLambda(private val fragment: FuturesKlineFragment) : (String, Int) -> Unit {
        override fun invoke(tag: String, seconds: Int) {
            println("$tag:剩余${seconds}秒")
            fragment.bindView.dateText.text = DateUtils.formatDuration(fragment.hostContext, seconds)
        }
    }

    class QuoteUpdateListener(private val fragment: FuturesKlineFragment) : QuoteThrottler.QuoteListener {
        override fun onQuote(quote: QuoteBean) {
            fragment.applyQuote(quote)
        }
    }

    /**
     * Cancel puts a new warning line on the chart with the contract's price tick. Confirm saves
     * the line, and edit removes the warning through deleteWarning.
     */
    class WarningDrawListener(private val fragment: FuturesKlineFragment) : WarningDrawPopWindow.OnWarningDrawListener {
        override fun onCancel() {
            fragment.bindView.chartView.addWarn(
                tickSize = PriceFormatter.getPriceTick(fragment.exchange?.contractCode),
            )
        }

        override fun onConfirm(entity: OrderEntity) {
            fragment.addOrEditWarning(entity)
        }

        override fun onEdit(entity: OrderEntity) {
            fragment.deleteWarning(entity)
        }
    }

    /**
     * The same steps as the other dismiss listeners, with tag "Warning", so the warning panel's
     * entity is cleared before the overlays are redrawn.
     */
    class WarningPopupDismiss(private val fragment: FuturesKlineFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.lineModifyCallback?.onDrawFinished()
            fragment.closeDrawPanel(true, "Warning")
            fragment.analysisJob?.takeIf { it.isActive }?.cancel()
            fragment.bindView.chartView.exitDrawModel()
        }
    }
}
