/*
 * Shows one contract with a live quote header over a four-page pager, and lets the user switch
 * contracts, toggle the watchlist and drive drawing tools. The contract comes from the "bean"
 * extra. onResume subscribes its quote on FuturesWebSocketClient with "7" and onPause unsubscribes
 * with "8". MarketWsEvent pushes for that contract refresh the header and are forwarded to
 * pagerAdapter. The drawer's first four items open drawing panels and track the open one in
 * drawing; the chart fragments report back through the OnLineModifyCallback methods. The keyboard
 * popup edits the shared StringBuilders through FuturesKeyboardHandler, which reads them with the
 * public getters.
 */
package com.peltalix.www.activity

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.peltalix.www.R
import com.peltalix.www.adapter.MainPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.app.ContractCache
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.isChartLine
import com.peltalix.www.app.isChartWarningLine
import com.peltalix.www.app.isChooseLine
import com.peltalix.www.app.isPositionLine
import com.peltalix.www.app.isRegisLine
import com.peltalix.www.app.isStopProfitLossLine
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuoteBean
import com.peltalix.www.databinding.FuturesDetailBinding
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.OptionalSuccessEvent
import com.peltalix.www.event.QutoeWsOpenEvent
import com.peltalix.www.event.SwitchContractEvent
import com.peltalix.www.fragment.DayLineFragment2
import com.peltalix.www.fragment.FuturesKlineFragment
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.popwindow.LossUpPopWindow
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.webSocket.FuturesWebSocketClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合约详情页：行情头（名称、最新价、涨跌）、盘口 / 分时 / K线 / 下单四页，随行情推送刷新；
 * 由行情列表或搜索打开，extras "bean" 为合约，"type" 为来源列表（0 自选、1 主力、2 主连、3 交易所）
 */
class FuturesDetailActivity : BaseActivity<FuturesDetailBinding>(),
    FuturesKlineFragment.OnLineModifyCallback, DayLineFragment2.OnLineModifyCallback {
    /**
     * Replaced by switchContract; every use is null-safe, so a missing extra leaves the header
     * empty and sends no subscriptions.
     */
    private var exchange: ExchangeBean? = null
    /**
     * Picks which ContractCache list switchContract walks through (see contracts).
     */
    private var type = 0
    private val pagerAdapter by lazy { MainPagerAdapter(supportFragmentManager) }

    /** 画线工具：分析线、委托、止盈止损、预警，开（true）或关当前图上的画线面板 */
    private val drawTools = listOf<(Boolean) -> Unit>(
        { pagerAdapter.toggleAnalysis(it, currentPage()) }, { pagerAdapter.toggleOrders(it, currentPage()) },
        { pagerAdapter.toggleStopLoss(it, currentPage()) }, { pagerAdapter.toggleWarning(it, currentPage()) },
    )

    /** 打开着面板的画线工具（drawTools 下标），-1 没有 */
    private var drawing = -1

    /** 图上叠加线的开关，按 setLoadingState 的类型 1..6：分析线、委托、止盈止损、持仓、预警、条件单 */
    private val overlays = listOf(
        ::isChartLine, ::isChooseLine, ::isStopProfitLossLine, ::isPositionLine, ::isChartWarningLine, ::isRegisLine,
    )

    /** 当前合约 */
    fun exchangeOf(): ExchangeBean? = exchange

    /**
     * 下单键盘（FuturesKeyboardHandler）：tradeMode 0 手数栏、1 价格栏（2-5 为止损弹窗的输入框）；
     * pageIndex 价格类型：0 市价、1 最新价、2 超价、3 对手价、4 卖一价、5 买一价、6 排队价、7 键入的价格
     */
    private var tradeMode = 1
    /**
     * Price type of the price field; FuturesKeyboardHandler reads and sets it.
     */
    private var pageIndex = 0
    /**
     * Text typed on the popup keyboards. The builders are shared with FuturesKeyboardHandler and
     * LossUpPopWindow through the getters below, and they keep their contents across keyboard
     * openings.
     */
    private val timeBuilder = StringBuilder()
    private val amountBuilder = StringBuilder()
    private val priceBuilder = StringBuilder()
    private val percentBuilder = StringBuilder()
    private val volumeBuilder = StringBuilder()
    private val textBuilder = StringBuilder()
    /**
     * Created on first showKeyboard; the handler gets this activity to reach the builders and
     * quote getters.
     */
    private val keyboard by lazy { KeyboardEditPopWindow(this).apply { setListener(FuturesKeyboardHandler(this@FuturesDetailActivity)) } }
    private val lossUpPopup by lazy { LossUpPopWindow(this) }

    fun tradeModeOf() = tradeMode
    fun getPageIndex() = pageIndex
    fun setPageIndex(index: Int) {
        pageIndex = index
    }
    fun getTimeBuilder() = timeBuilder
    fun getAmountBuilder() = amountBuilder
    fun getPriceBuilder() = priceBuilder
    fun getPercentBuilder() = percentBuilder
    fun getVolumeBuilder() = volumeBuilder
    fun getTextBuilder() = textBuilder
    fun lossUpPopupOf() = lossUpPopup

    /**
     * Null until a push for the current contract has reached MarketDataCache; the price getters
     * below then return 0.0.
     */
    private fun quoteOf() = MarketDataCache.getMarketData(exchange?.contractCode ?: "")?.data

    /** 当前合约的行情已到 */
    fun isDataReady() = quoteOf() != null

    /** 价格栏显示价格类型时加减一跳的起点：最新价；卖一价类型从卖一价（askPriceOf）、买一价类型从买一价（bidPriceOf）起 */
    fun lastPriceOf() = quoteOf()?.lp ?: 0.0
    fun bidPriceOf() = quoteOf()?.bp1 ?: 0.0
    fun askPriceOf() = quoteOf()?.ap1 ?: 0.0

    /** 键盘加键：计数加一，空为 0 */
    fun decrementCounter(builder: StringBuilder, view: TextView) = stepCounter(builder, view, 1)

    /** 键盘减键：计数减一，不低于 0 */
    fun stepDownCounter(builder: StringBuilder, view: TextView) = stepCounter(builder, view, -1)

    private fun stepCounter(builder: StringBuilder, view: TextView, step: Int) {
        // Example: an empty builder with step 1 gives 0 + 1 = 1. "0" with step -1 gives -1, which
        // is raised to 0. Non-numeric text counts as 0.
        val count = ((builder.toString().toIntOrNull() ?: 0) + step).coerceAtLeast(0)
        builder.clear().append(count)
        view.text = builder.toString()
    }

    /** 点价格栏（mode 1）或手数栏（mode 0）弹出键盘；键盘开着时不左右翻页 */
    private fun showKeyboard(mode: Int) {
        tradeMode = mode
        // Price field (mode 1) uses keyboard layout 0; the lots field uses layout 1.
        keyboard.updateKeyboardLayout(if (mode == 1) 0 else 1)
        bindingView.keyboardState.tag = "1"
        bindingView.viewPager.setScrollAble(false)
        keyboard.showPopupWindow()
    }

    override fun getLayoutRes(): Int = R.layout.u

    override fun initView(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // API 33 added the typed getParcelable; older versions need the deprecated untyped call.
        exchange = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable("bean", ExchangeBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras?.getParcelable("bean")
        }
        type = extras?.getInt("type", 0) ?: 0
        bindingView.viewPager.adapter = pagerAdapter
        // Keeps every page alive, so swiping never rebuilds a page.
        bindingView.viewPager.offscreenPageLimit = pagerAdapter.count
        // Opens on page 1, the time-share chart in the order header, time-share, K-line, order.
        bindingView.viewPager.currentItem = 1
        bindingView.image1.setOnClickListener { toggleOptional() }
        bindingView.amountEdit.setText(R.string.l6)
        bindingView.amountEdit.setOnClickListener { showKeyboard(1) }
        bindingView.timeCountText.setOnClickListener { showKeyboard(0) }
        // 抽屉菜单：四个画线工具，再是六个叠加线开关（开为蓝、关为灰，存入设置）
        val items = with(bindingView) { listOf(menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9, menuItem10) }
        // Labels follow the items' order: indices 0-3 are the drawing tools (matching drawTools)
        // and 4-9 the overlays (matching overlays).
        listOf(R.string.overlay_draw_analysis, R.string.overlay_draw_entrust, R.string.overlay_draw_stop, R.string.overlay_draw_warning,
            R.string.overlay_analysis, R.string.overlay_entrust, R.string.overlay_stop, R.string.overlay_position,
            R.string.overlay_warning, R.string.overlay_condition).forEachIndexed { i, label -> items[i].setText(label) }
        drawTools.indices.forEach { i -> items[i].setOnClickListener { bindingView.drawerLayout.closeDrawer(Gravity.END); draw(i) } }
        overlays.forEachIndexed { i, setting ->
            val item = items[drawTools.size + i]
            val show = { item.setTextColor(getColor(if (setting.get()) R.color.text_enabled else R.color.text_disabled)) }
            show()
            item.setOnClickListener {
                // Flips the stored setting first, then tells the pages with type i + 1 and
                // recolours the item.
                setting.set(!setting.get())
                pagerAdapter.setLoadingState(setting.get(), i + 1)
                show()
            }
        }
        showContract()
    }

    private fun currentPage() = pagerAdapter.getItem(bindingView.viewPager.currentItem)

    /** 已有面板开着就收起它，否则在分时或K线图上打开该工具的面板；画线时停止左右翻页 */
    private fun draw(tool: Int) {
        // While a panel is open, any tool click only closes it. drawing is cleared here only
        // through the fragment callbacks that call drawFinished.
        if (drawing >= 0) return drawTools[drawing](false)
        // Panels live only on the time-share or K-line page (items 1..2); from other pages it
        // jumps to time-share first.
        if (bindingView.viewPager.currentItem !in 1..2) bindingView.viewPager.currentItem = 1
        drawTools[tool](true)
        // Tool 0 (analysis) is marked as started by onAnalysisStart or onAnalysisShow from the
        // fragment instead of here.
        if (tool > 0) drawStarted(tool)
    }

    private fun drawStarted(tool: Int) {
        drawing = tool
        bindingView.viewPager.setScrollAble(false)
    }

    private fun drawFinished() {
        drawing = -1
        bindingView.viewPager.setScrollAble(true)
    }

    /** K线页自己的周期选择换了周期：下单页随之 */
    override fun onPeriodChanged(period: KlinePeriodBean) = pagerAdapter.setFourthPeriod(period)

    /**
     * The analysis tool has index 0 in drawTools.
     */
    override fun onAnalysisStart() = drawStarted(0)

    override fun onAnalysisShow() = drawStarted(0)

    /**
     * All the end-of-drawing callbacks below end in the same drawFinished, which re-enables
     * paging.
     */
    override fun onDrawFinished() = drawFinished()

    override fun onDrawCancelled() = drawFinished()

    override fun onAnalysisStop() = drawFinished()

    override fun onAnalysisDismiss() = drawFinished()

    override fun onAnalysisToggle() = drawFinished()

    override fun onEntrustToggle() = drawFinished()

    override fun onWarningToggle() = drawFinished()

    /** 删掉的线已从画线缓存移除，这里无事可做 */
    override fun onLineDeleted() {}

    override fun initData() {}

    override fun network(status: Int) {}

    override fun onResume() {
        super.onResume()
        // The subscription lasts only while visible; onPause sends the matching "8".
        subscribe("7")
    }

    override fun onPause() {
        subscribe("8")
        super.onPause()
    }

    /** 订阅（"7"）或退订（"8"）当前合约的行情 */
    private fun subscribe(type: String) {
        val code = exchange?.contractCode
        // Without a contract code nothing is sent.
        if (!code.isNullOrBlank()) FuturesWebSocketClient.instance.sendMessage(type, code)
    }

    private fun showContract() {
        val bean = exchange
        bindingView.text2.text = bean?.contractName
        // The star icon reflects the watchlist state read from ExchangeCache.
        bindingView.image1.setBackgroundResource(if (isOption(bean)) R.drawable.L1 else R.drawable.K1)
        pagerAdapter.setSelectedProduct(bean)
        // Shows the last cached quote at once, so the header is filled before the next push
        // arrives.
        MarketDataCache.getMarketData(bean?.contractCode ?: "")?.data?.let(::showQuote)
    }

    /** 行情头：最新价按较昨结算涨跌着色，涨跌额与涨幅 */
    private fun showQuote(quote: QuoteBean) {
        // Prices are formatted with the quote's own digit count py.
        bindingView.text1.text = QuoteFormatUtils.formatWithDigits(quote.lp, quote.py)
        bindingView.text3.text = QuoteFormatUtils.formatWithDigits(quote.ptr, quote.py) + "  " + quote.tr + "%"
        val color = when {
            // Colour compares the last price with the previous settlement pslp, not with the open.
            quote.lp > quote.pslp -> R.color.color_rise
            quote.lp < quote.pslp -> R.color.color_fall
            else -> R.color.color_flat
        }
        listOf<TextView>(bindingView.text1, bindingView.text3).forEach { it.setTextColor(getColor(color)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionMarket(event: MarketWsEvent?) {
        val bean = event?.webSocketBean ?: return
        val quote = bean.data ?: return
        // Pushes for other contracts are dropped here, before reaching the pages.
        if (quote.cd != exchange?.contractCode) return
        showQuote(quote)
        pagerAdapter.onMarketData(bean)
    }

    /** 行情连上（或重连）后重新订阅 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wsOpen(event: QutoeWsOpenEvent?) {
        subscribe("7")
    }

    /** 在图上上下滑动：换到来源列表里的下一个（上滑）或上一个合约 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchContract(event: SwitchContractEvent) {
        val list = contracts()
        if (list.isEmpty()) return
        // Both code and main-connection flag must match; if nothing matches, index is -1.
        val index = list.indexOfFirst { it.contractCode == exchange?.contractCode && it.isMainConnection == exchange?.isMainConnection }
        // Adding size - 1 steps back one place with wraparound. With 5 contracts and index 4,
        // sliding up gives (4 + 1).mod(5) = 0 and sliding down gives (4 + 4).mod(5) = 3. With
        // index -1, sliding up lands on the first contract.
        val next = list[(index + if (event.isSlideToTop) 1 else list.size - 1).mod(list.size)]
        // The old contract is unsubscribed before exchange changes, since subscribe reads
        // exchange.
        subscribe("8")
        exchange = next
        showContract()
        subscribe("7")
    }

    /** 自选：已在自选则移除，否则加入（主连按品种代码） */
    private fun toggleOptional() {
        val bean = exchange ?: return
        val params = JSONObject()
        // A main-connection entry is added or removed by product code, any other by contract code.
        params["contractId"] = if (bean.isMainConnection == 1) bean.productCode else bean.contractCode
        val add = !isOption(bean)
        if (add) params["isMainConnection"] = bean.isMainConnection
        lifecycleScope.launch {
            // Adding uses FetchExchangeDetail with isMainConnection and removing uses
            // FetchExchangeCoroutine; either runs on IO as the withContext block.
            val result = withContext(Dispatchers.IO,
                if (add) FetchExchangeDetail(this@FuturesDetailActivity, this@FuturesDetailActivity, params)
                else FetchExchangeCoroutine(this@FuturesDetailActivity, this@FuturesDetailActivity, params))
            // On a failed request neither the bean nor the cache changes.
            if (result.errorCode != 0) return@launch
            bean.isOption = add
            // Both the bean and its ExchangeCache entry are updated, because isOption reads the
            // cache.
            ExchangeCache[bean.contractCode + bean.isMainConnection]?.isOption = add
            if (add) ShowExchangeConnectionStatus(this@FuturesDetailActivity, bean)(this) else ConnectionStatusNotice(this@FuturesDetailActivity, bean)()
            // MainActivity listens for this event and reloads the contract lists.
            EventBus.getDefault().post(OptionalSuccessEvent())
        }
    }

    /** 是否在自选：读合约表，来源列表的 bean 可能是重载前的旧对象 */
    private fun isOption(bean: ExchangeBean?) = ExchangeCache[bean?.contractCode + bean?.isMainConnection]?.isOption == true

    /**
     * type 0 watchlist, 1 main contracts, 2 main-connection entries from all contracts, anything
     * else the current contract's exchange; a missing list becomes empty.
     */
    private fun contracts(): List<ExchangeBean> = when (type) {
        0 -> ContractCache.optionalContracts
        1 -> ContractCache.mainContracts
        2 -> ContractCache.allContracts?.filter { it.isMainConnection == 1 }
        else -> ContractCache.allContractsByExchange?.get(exchange?.exchangeId)
    } ?: emptyList()
}
