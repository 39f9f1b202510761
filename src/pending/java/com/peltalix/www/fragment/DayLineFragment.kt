/*
 * Shows an intraday price chart for one contract and keeps it updated. setExchange, reloadData and
 * onResume call loadData, which resets the live-quote state, fetches today's points on the IO
 * dispatcher, caches them in KLineCache and hands them to a main-thread block for the chart.
 * onMarketData checks each incoming quote against the contract, folds it into elapsedTime and
 * runningValue, and passes it through a QuoteThrottler. addDay and subDay add or remove earlier
 * trading days on the left, and the chart is disabled while such a request runs. EventBus events
 * and setIndicatorVisible redraw the order, position, warning, stop and analysis overlays from
 * their caches.
 */
package com.peltalix.www.fragment

import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.Highlight
import com.github.brivelio.entities.KEntity
import com.github.brivelio.entities.OrderEntity
import com.peltalix.www.R
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.app.AppStore
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.KLineCache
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
import com.peltalix.www.app.setStopProfitLossLine
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.FrameBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.bean.TimeKEntity
import com.peltalix.www.bean.TradeCalendarBean
import com.peltalix.www.databinding.DayLineBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.event.WarnedEvent
import com.peltalix.www.utils.CountdownTimer
import com.peltalix.www.utils.DateUtils
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.PriceFormatter
import com.peltalix.www.utils.ProfitCalculator
import com.peltalix.www.utils.QuoteThrottler
import com.peltalix.www.utils.TradeTimeUtils
import com.peltalix.www.utils.JsonHolder
import com.peltalix.www.view.chart.DayLineView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分时Fragment
 */
class DayLineFragment(private val layoutRes: Int = R.layout.day_line) :
    BaseBindingFragment<DayLineBinding>(), DayLineView.OnCustomScaleListener, DayLineView.HighlightCallback,
    DayLineView.OnCustomCallback, DayLineView.OnChartCustomGestureListener {

    // 累计的 ts 增量
    internal var elapsedTime: Double = 0.0

    /**
     * Time-weighted value that onMarketData builds from quote prices. resetState sets it to zero,
     * and updateLatestQuote passes it to the chart together with elapsedTime.
     */
    internal var runningValue: Double = 0.0

    // 上一条行情的 ts
    private var lastTs: Double = 0.0

    /**
     * Set only once, on the first matching quote while it is still 0, to quote.ts minus
     * elapsedTime. resetState does not clear it.
     */
    internal var openTs: Double = 0.0

    // 当前合约
    internal var exchange: ExchangeBean? = null

    // 是否应该处理实时事件
    internal var active = false

    // 往前查阅（分时）天数
    internal var dayIndex = getTimeLoadDaySetting() - 1

    /**
     * loadForwardDay asks the trading calendar for the entry at forwardOffset + 1, so a value of 0
     * requests offset 1, the step next to today's offset 0.
     */
    internal var forwardOffset = 0

    /**
     * These overlay switches start from the stored settings and are changed by
     * setIndicatorVisible. refreshDrawData reads them to decide whether to draw each overlay or
     * clear it with an empty list.
     */
    private var showAnalysis: Boolean = isChartLine()
    private var showEntrust: Boolean = isChooseLine()
    private var showStop: Boolean = isStopProfitLossLine()
    private var showPosition: Boolean = isPositionLine()
    private var showWarning: Boolean = isChartWarningLine()
    private var showTrade3000: Boolean = isRegisLine()// 是否显示报单注册

    /**
     * Created on first use inside onMarketData. It receives only quotes that passed that method's
     * contract and active checks, and it calls back through a ThrottledQuoteListener that holds
     * this fragment.
     */
    private val wsHelper by lazy {
        QuoteThrottler(ThrottledQuoteListener(this))
    }

    override fun initData() {}

    /**
     * Registers this fragment as the scale, highlight, custom and gesture listener of the chart,
     * so the override methods below are called by the chart.
     */
    override fun initView() {
        bindView.chart.setOnCustomScaleListener(this)
        bindView.chart.setHighlightCallback(this)
        bindView.chart.setOnCustomCallback(this)
        bindView.chart.setOnChartCustomGestureListener(this)
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun onStatusChanged(status: Int) {

    }

    override fun updateAnalysis() {

    }

    override fun cancel() {

    }

    /**
     * Adds one more earlier day only while dayIndex is below 4. The chart is disabled before
     * loadPreDay runs, and dayIndex itself is not raised here.
     */
    override fun addDay() {
        if (dayIndex < 4) {
            bindView.chart.setEnabled(false)
            loadPreDay()
        }
    }

    /**
     * Removes the leftmost day's entities and lowers dayIndex in the same call, so the chart can
     * be enabled again right away. At dayIndex 0 nothing happens.
     */
    override fun subDay() {
        if (dayIndex > 0) {
            bindView.chart.setEnabled(false)
            bindView.chart.removeLeftTimeEntities()
            dayIndex--
            bindView.chart.setEnabled(true)
        }
    }

    override fun move(highlight: Highlight, curItem: KEntity, preItem: KEntity?) {}

    override fun doubleClick(childIndex: Int) {}

    override fun lineChartClick(childIndex: Int) {}

    /**
     * Of the click callbacks, only a bar-chart click acts: the chart loads the data for
     * childIndex.
     */
    override fun barChartClick(childIndex: Int) {
        bindView.chart.loadBarIndexData(childIndex)
    }

    override fun saveTip(curEntity: OrderEntity?, nextEntity: OrderEntity) {
    }

    override fun modifyLine(entity: OrderEntity?, modifyTag: String, contractCode: String) {
    }

    override fun modifyAnalysisLine(entity: CustomLineEntity?, isCreateBroken: Boolean) {

    }

    // 当前时间处于交易时段内时启动定时器，否则停止
    internal fun resolveFrame(timestamp: Long) {
        // The calendar entry is looked up for the current clock time at offset 0, but its frames
        // are tested against the timestamp argument. The first frame containing that timestamp
        // starts the timer from it and returns. When no frame matches, or no entry exists, the
        // timer is stopped.
        var frameBean = TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)
        if (frameBean != null) {
            var frames: List<FrameBean> = frameBean.frameList
            for (bean in frames) {
                // Frame bounds are parsed with Locale.CHINA using a pattern that includes seconds.
                val SDate = DateUtils.parseTimestamp(bean.startDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                val EDate = DateUtils.parseTimestamp(bean.endDateTime, "yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                // Each frame is a half-open range: a timestamp exactly equal to endDateTime is
                // outside that frame and falls through to the next one.
                val flag = SDate <= timestamp && timestamp < EDate
                if (flag) {
                    dayLineTimer.start(timestamp, 60)
                    return
                }
            }
            dayLineTimer.stop()
        } else {
            dayLineTimer.stop()
        }
    }

    /**
     * Requests the day one step beyond the current depth, for example offset 3 when dayIndex is 2.
     * Points are cached under pre_<contract>_<date> when any remain, then handed to
     * LeftTimeAppendAction on the main thread.
     */
    private fun loadPreDay() {// 往前查阅
        exchange?.let {
            val offset = dayIndex + 1
            val contract: String = exchange?.contractCode ?: ""
            val allTrades: TradeCalendarBean? =
                TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)// 现在的日期
            // The offset-0 entry only gates the request. If it is missing, the method writes a
            // debug log of the exchange and does nothing else.
            if (allTrades != null) {
                val mBean: TradeCalendarBean? =
                    TradeTimeUtils.getBeanAtTime(
                        exchange?.productCode,
                        System.currentTimeMillis(),
                        offset
                    )
                // A missing bean or a blank nowDate means there is no trading day at that offset;
                // nothing is requested, and the chart is enabled again.
                if (mBean != null && !mBean.nowDate.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        // The request block runs on the IO dispatcher. A retCode of 0 means
                        // success, and any other code only enables the chart again on the main
                        // thread.
                        val http = withContext(Dispatchers.IO, TimeLineRequestAction(hostContext, this@DayLineFragment, mBean))
                        if (http.retCode == 0) {
                            val entities = ArrayList<KEntity>()
                            val page = http.data
                            if (page != null) {
                                val list = page.dataList
                                if (list != null) {
                                    for (timeBean in list) {
                                        // Because of the 0.0 fallback, a null close fails the > 0
                                        // test, so null and non-positive closes are both dropped.
                                        if ((timeBean.closePrice ?: 0.0) > 0) {
                                            val k = KEntity(DateUtils.parseTimestamp(timeBean.time, "yyyy-MM-dd HH:mm:ss"))
                                            k.avg = timeBean.avgPrice
                                            k.high = timeBean.highPrice
                                            k.low = timeBean.lowPrice
                                            k.open = timeBean.openPrice
                                            k.close = timeBean.closePrice
                                            k.volume = timeBean.volume
                                            k.count = timeBean.count
                                            k.pslp = timeBean.pslp
                                            k.tr = timeBean.tr
                                            entities.add(k)
                                        }
                                    }
                                }
                            }
                            // The pre_ prefix keeps these earlier-day entries apart from the key
                            // that loadData writes for today's data.
                            if (entities.isNotEmpty()) KLineCache.put("pre_${contract}_${mBean.nowDate}", TimeKEntity(mBean.nowDate, entities))
                            withContext(Dispatchers.Main, LeftTimeAppendAction(entities, this@DayLineFragment, mBean))
                        } else {
                            withContext(Dispatchers.Main) { bindView.chart.setEnabled(true) }
                        }
                    }
                } else {
                    bindView.chart.setEnabled(true)
                }
            } else {
                LogUtils.d("DayLineFragment", "指定日期的分时 mBean：${JsonHolder.gson().toJson(exchange)}")
            }
        }
    }

    /**
     * Works like loadPreDay, with three differences. It returns early when there is no exchange or
     * dayIndex is 0, it uses forwardOffset + 1 as the offset, and it passes the points to
     * PagedLeftTimeAppendAction.
     */
    internal fun loadForwardDay() {// 加载前一天
        if (exchange == null || dayIndex <= 0) return
        bindView.chart.setEnabled(false)
        val contract: String = exchange?.contractCode ?: ""
        val allTrades: TradeCalendarBean? =
            TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)// 现在的日期
        if (allTrades != null) {
            val mBean: TradeCalendarBean? = TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), forwardOffset + 1)
            if (mBean != null && !mBean.nowDate.isNullOrBlank()) {
                lifecycleScope.launch(Dispatchers.Default) {
                    val http = withContext(Dispatchers.IO, TimeLineFetch(hostContext, this@DayLineFragment, mBean))
                    if (http.retCode == 0) {
                        val entities = ArrayList<KEntity>()
                        val page = http.data
                        if (page != null) {
                            val list = page.dataList
                            if (list != null) {
                                for (timeBean in list) {
                                    if ((timeBean.closePrice ?: 0.0) > 0) {
                                        val k = KEntity(DateUtils.parseTimestamp(timeBean.time, "yyyy-MM-dd HH:mm:ss"))
                                        k.avg = timeBean.avgPrice
                                        k.high = timeBean.highPrice
                                        k.low = timeBean.lowPrice
                                        k.open = timeBean.openPrice
                                        k.close = timeBean.closePrice
                                        k.volume = timeBean.volume
                                        k.count = timeBean.count
                                        k.pslp = timeBean.pslp
                                        k.tr = timeBean.tr
                                        entities.add(k)
                                    }
                                }
                            }
                        }
                        if (entities.isNotEmpty()) KLineCache.put("pre_${contract}_${mBean.nowDate}", TimeKEntity(mBean.nowDate, entities))
                        withContext(Dispatchers.Main, PagedLeftTimeAppendAction(entities, this@DayLineFragment, mBean))
                    } else {
                        withContext(Dispatchers.Main) { bindView.chart.setEnabled(true) }
                    }
                }
            } else {
                bindView.chart.setEnabled(true)
            }
        } else {
            LogUtils.d("DayLineFragment", "指定日期的分时 mBean：${JsonHolder.gson().toJson(exchange)}")
        }
    }

    // 同步服务器时间
    internal fun loadDayLineHistory() {
        // Fetches on IO, and only a retCode of 0 leads to ApplyServerTime running on the main
        // thread. Other codes are dropped without any chart change.
        lifecycleScope.launch(Dispatchers.IO) {
            val http = withContext(Dispatchers.IO, ApiCallCoroutine(hostContext, this@DayLineFragment))
            if (http.retCode == 0) {
                withContext(Dispatchers.Main, ApplyServerTime(http, this@DayLineFragment))
            }
        }
    }

    /**
     * First resets the live-quote state, then compares the exchange's contract with the chart's.
     * On a change, one coroutine loads chart entities through LoadChartEntitiesCoroutine while a
     * second fetches today's points. Both are launched without waiting on each other, so their
     * results can arrive in either order.
     */
    private fun loadData(syncDay: Boolean = false) {
        resetState()
        val contract: String = exchange?.contractCode ?: ""
        // spare is PriceFormatter's code for the exchange, or empty when there is none. It serves
        // both as the request key and as the prefix of the cache key.
        val api = exchange?.let { PriceFormatter.formatCode(it) }
        val spare = api ?: ""
        val isChangeContract = contract != bindView.chart.getContractCode()// 合约切换了
        val mBean = TradeTimeUtils.getBeanAtTime(exchange?.productCode, System.currentTimeMillis(), 0)

        if (isChangeContract) {
            lifecycleScope.launch(
                Dispatchers.Default,
                block = LoadChartEntitiesCoroutine(spare, mBean, contract, this@DayLineFragment)
            )
        }

        lifecycleScope.launch(Dispatchers.Default) {
            val http = withContext(Dispatchers.IO, ChartDataFetch(hostContext, spare, this@DayLineFragment))
            if (http.retCode == 0) {
                val entities = ArrayList<KEntity>()
                val page = http.data
                if (page != null) {
                    val list = page.result
                    if (list != null) {
                        for (timeBean in list) {
                            if ((timeBean.closePrice ?: 0.0) > 0) {
                                // Unlike the earlier-day loaders, the timestamp is built from
                                // separate date and time fields and parsed only to the minute.
                                // pslp and tr are not copied for today's points.
                                val timestamp = DateUtils.parseTimestamp("${timeBean.date} ${timeBean.time}", "yyyy-MM-dd HH:mm")
                                val k = KEntity(timestamp)
                                k.avg = timeBean.avgPrice
                                k.high = timeBean.highPrice
                                k.low = timeBean.lowPrice
                                k.open = timeBean.openPrice
                                k.close = timeBean.closePrice
                                k.volume = timeBean.volume
                                k.count = timeBean.count
                                entities.add(k)
                            }
                        }
                    }
                }
                // Today's points are cached even when the list is empty, under spare followed by _
                // and the calendar date.
                KLineCache.put(spare + "_" + mBean?.nowDate, TimeKEntity(mBean?.nowDate ?: "", entities))
                // The main-thread update receives the contract, the points, both flags and the
                // calendar entry.
                withContext(Dispatchers.Main, UpdateChartDataCoroutine(contract, entities, this@DayLineFragment, syncDay, isChangeContract, mBean))
            }
        }
    }

    /**
     * Sets active to false, so quotes are ignored until it is turned on again, and zeroes the
     * accumulators so the next quote starts from lastTs 0. It also stops the timer, but leaves
     * openTs as it is.
     */
    private fun resetState() {
        active = false
        runningValue = 0.0
        lastTs = 0.0
        elapsedTime = 0.0
        dayLineTimer.stop()
    }

    /**
     * Created on first access. resolveFrame, resetState and onPause all touch it, so the first of
     * these calls builds it.
     */
    private val dayLineTimer by lazy {
        CountdownTimer("TradeDayLine", DayLineTimerListener(this), DayLineTimerEnd)
    }

    /**
     * Needs active to be true and the quote's cd to match a non-blank contract code. Only then are
     * elapsedTime and runningValue passed to the chart with the quote.
     */
    internal fun updateLatestQuote(quote: QuoteBean) {
        val contractCode = exchange?.contractCode
        if (!active) return
        if (contractCode.isNullOrBlank() || contractCode != quote.cd) return
        bindView.chart.updateLatest(quote, elapsedTime, runningValue)
    }

    /**
     * A null tag redraws all six overlays; any other tag redraws only the overlay with that tag.
     * Everything sits inside the let on the cached quote, so nothing is drawn until
     * MarketDataCache holds data for the contract, and quote.lp is passed to the position and stop
     * overlays. A hidden overlay is cleared by drawing an empty list.
     */
    internal fun refreshDrawData(tag: String? = null) {
        val quoteBean = MarketDataCache.getMarketData(exchange?.contractCode ?: "")// 行情数据
        quoteBean?.data?.let { quote ->
            if (tag == null || tag == "3003") {
                if (showEntrust) {
                    // Only orders whose state is 0 are drawn.
                    var list = TradeOrderCache.getOrders().filter { it.state == 0 }// 所有委托
                    bindView.chart.drawEntrustData(list)
                } else bindView.chart.drawEntrustData(emptyList())
            }
            if (tag == null || tag == "3001") {
                if (showPosition) {
                    var list = AppStore.getAll()// 所有持仓
                    bindView.chart.drawPositionData(list, quote.lp)
                } else bindView.chart.drawPositionData(emptyList(), quote.lp)
            }
            if (tag == null || tag == "Warning") {
                if (showWarning) {
                    var list = WarningCache.findWarnings(UserSettings.userId).filter { it.state == 0 } // 所有预警
                    bindView.chart.drawWarningData(list)
                } else bindView.chart.drawWarningData(emptyList())
            }
            if (tag == null || tag == "3004") {
                if (showStop) {
                    var list = AppDataHolder.getOrders().filter { it.state == 0 }// 所有停损停盈
                    bindView.chart.drawStopData(list, quote.lp)
                } else bindView.chart.drawStopData(emptyList(), quote.lp)
            }
            if (tag == null || tag == "3000") {
                if (showTrade3000) {
                    // Only entries whose state is 1, 2, 4, 9 or 10 are drawn.
                    var list = Trade3000Cache.getAll(UserSettings.userId).filter {
                        it.state == 1 || it.state == 2 || it.state == 4 || it.state == 9 || it.state == 10
                    }// 所有报单注册
                    bindView.chart.draw3000Data(list)
                } else bindView.chart.draw3000Data(emptyList())
            }
            if (tag == null || tag == "Analysis") {
                // The analysis overlay receives the switch as an argument instead of an empty
                // list, together with the exchange.
                bindView.chart.drawAnalysisData(showAnalysis, exchange = exchange)// 所有画线工具数据
            }
        }
    }

    /**
     * Does nothing until the view is ready; after that, it loads with syncDay set to true.
     */
    fun reloadData() {
        if (viewReady) {
            loadData(syncDay = true)
        }
    }

    /**
     * Returns early when the new contract code equals the current one, which includes null against
     * null. Otherwise it resets state, swaps the exchange, and loads with syncDay true if the view
     * is ready. Before that, it only sets needsReload to false.
     */
    fun setExchange(bean: ExchangeBean?) {
        if (bean?.contractCode == exchange?.contractCode) return
        resetState()
        exchange = bean
        resetState()
        if (!viewReady) {
            needsReload = false
            return
        }
        loadData(syncDay = true)
    }

    /**
     * Types 1 to 6 set the matching switch. Any other type, including null, writes the stored
     * stop-profit-loss setting instead of showStop. After that, all overlays are redrawn once the
     * view exists.
     */
    fun setIndicatorVisible(toShow: Boolean, type: Int?) {
        when (type) {
            1 -> showAnalysis = toShow
            2 -> showEntrust = toShow
            3 -> showStop = toShow
            4 -> showPosition = toShow
            5 -> showWarning = toShow
            6 -> showTrade3000 = toShow
            else -> setStopProfitLossLine(toShow)
        }
        if (!viewReady) return
        refreshDrawData()
    }

    fun onMarketData(item: MarketWsDataBean?) {
        val quote = item?.data ?: return
        if (exchange?.contractCode.isNullOrBlank() || quote.cd != exchange?.contractCode) return
        if (!active) return
        // openTs is taken from the first accepted quote, measured back by the time already
        // accumulated.
        if (openTs == 0.0) {
            openTs = quote.ts - elapsedTime
        }
        if (runningValue > 0.0 && lastTs > 0.0) {
            // Folds the move since the previous quote into runningValue as a time-weighted blend:
            // the new tick's price weighted by the elapsed ts gap, against the prior value
            // weighted by elapsedTime. It only runs once both runningValue and lastTs are positive, so
            // the first quote after resetState never changes it.
            runningValue = ProfitCalculator.calculate((quote.ts - lastTs) * quote.lp, quote.ts - lastTs, runningValue * elapsedTime, elapsedTime)
        }
        // The first quote after a reset adds nothing because there is no previous ts. For example,
        // quotes at ts 100, 103 and 108 leave elapsedTime at 0, then 3, then 8.
        elapsedTime += if (lastTs > 0.0) quote.ts - lastTs else 0.0
        lastTs = quote.ts
        // The accumulators are updated even before the view exists; only the throttled dispatch to
        // the chart waits for the view.
        if (!viewReady) return
        wsHelper.dispatch(quote)
    }

    /**
     * Pausing stops the chart and the timer. onResume then loads with syncDay false, which runs
     * resetState again.
     */
    override fun onPause() {
        super.onPause()
        bindView.chart.onPause()
        dayLineTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        loadData(syncDay = false)
    }

    /**
     * Each EventBus handler runs on the main thread, returns when the view is not ready, and
     * redraws only the overlay for its own tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3000(event: Trade3000WsEvent?) {
        if (!viewReady) return
        refreshDrawData("3000")
    }

    /**
     * 持仓数据实时更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3001(event: Trade3001WsEvent?) {
        if (!viewReady) return
        refreshDrawData("3001")
    }

    /**
     * 委托数据实时更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        if (!viewReady) return
        refreshDrawData("3003")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(event: Trade3004WsEvent?) {
        if (!viewReady) return
        refreshDrawData("3004")
    }

    /**
     * 预警实时更新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warnedEvent(event: WarnedEvent?) {
        if (!viewReady) return
        refreshDrawData("Warning")
    }
}
