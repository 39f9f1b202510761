/*
 * Runs the order page of the detail screen. Price type, typed price and lots are read from the
 * host FuturesDetailActivity's keypad, and orders and cancels go out over TradeWebSocketClient.
 * Pushed 3000, 3001 and 3002 events rebuild the working-order, position and fill lists on the main
 * thread. The set of sent serials links reject tips back to orders placed from this page. The host
 * supplies the contract through setExchange and live quotes through onMarketData; placeOrder does
 * nothing until both the exchange and the keypad host exist.
 */
package com.peltalix.www.fragment

import android.os.Bundle
import base.BaseBindingFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
import com.peltalix.www.activity.FuturesDetailActivity
import com.peltalix.www.adapter.PositionAdapter
import com.peltalix.www.adapter.TradeRecordAdapter
import com.peltalix.www.adapter.UserTradeDetailAdapter
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.ProductIndexCache
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.bean.Trade3000Bean
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.databinding.FOrderBinding
import com.peltalix.www.event.Trade3000WsEvent
import com.peltalix.www.event.Trade3001WsEvent
import com.peltalix.www.event.Trade3002WsEvent
import com.peltalix.www.event.TradeWsTipsEvent
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.webSocket.TradeWebSocketClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 详情页第四页：下单页。价格与手数在详情页的下单键盘（FuturesKeyboardHandler）上选定（手数默认取该品种的下单手数设置），
 * 买入 / 卖出（勾选平仓时平仓），价格类型换算见 orderPrice。下方是持仓（点一行设止盈止损）、挂单（点选后撤单）、成交。
 * 委托经交易 socket 发出（1001 下单、1002 撤单），结果由 3000 / 3001 / 3002 推回；被拒的委托提示其原因（TradeWsTipsEvent）。
 */
class OrderFragment : BaseBindingFragment<FOrderBinding>() {
    var exchange: ExchangeBean? = null
        private set
    var period: KlinePeriodBean? = null
        private set
    /**
     * Cleared on every exchange change, so orderPrice falls back to MarketDataCache instead of
     * pricing from the previous contract.
     */
    private var quote: MarketWsDataBean? = null
    /**
     * A counter appended to the time in nextSerial, so two orders in the same millisecond still
     * get different serials.
     */
    private var serial = 0

    /** 点一笔持仓：在详情页上打开它的止盈止损设置（参数 "position"），返回键收起 */
    private val positionAdapter = PositionAdapter(null).apply {
        setOnItemClickListener { _, _, position ->
            val form = StopProfitLossFragment().apply { arguments = Bundle().apply { putSerializable("position", data[position]) } }
            // Added over android.R.id.content with a back-stack entry, so the form covers the
            // whole page and back pops it.
            parentFragmentManager.beginTransaction().add(android.R.id.content, form).addToBackStack(null).commit()
        }
    }
    private val entrustAdapter = TradeRecordAdapter(null).apply {
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { i, bean -> bean.isSelect = i == position && !bean.isSelect }
            notifyDataSetChanged()
        }
    }
    private val dealAdapter = UserTradeDetailAdapter(null)

    override fun getLayoutId(): Int = R.layout.e0

    override fun initData() {}

    override fun initView() {
        bindView.positionList.layoutManager = LinearLayoutManager(context)
        bindView.entrustList.layoutManager = LinearLayoutManager(context)
        bindView.dealList.layoutManager = LinearLayoutManager(context)
        bindView.positionList.adapter = positionAdapter
        bindView.entrustList.adapter = entrustAdapter
        bindView.dealList.adapter = dealAdapter
        bindView.buyButton.setOnClickListener { placeOrder("B") }
        bindView.sellButton.setOnClickListener { placeOrder("S") }
        bindView.cancelButton.setOnClickListener { cancelOrder() }
        refresh()
    }

    override fun onStatusChanged(status: Int) {}

    /** 详情页（宿主）的下单键盘：价格类型或键入的价格、手数 */
    private val keypad get() = activity as? FuturesDetailActivity

    /** 键盘的手数回到该品种的默认下单手数 */
    fun refresh() {
        val keypad = keypad ?: return
        // Writes the product's lots setting into the keypad's lot buffer, then copies that buffer
        // to its on-screen text so the two agree.
        keypad.getTimeBuilder().clear().append(ProductIndexCache.getProductIndex(exchange?.productCode ?: "").lots)
        keypad.bindingView.timeCountText.text = keypad.getTimeBuilder().toString()
    }

    fun setExchange(bean: ExchangeBean?) {
        exchange = bean
        // Dropping the old quote makes orderPrice read the cache for the new contract until a push
        // arrives.
        quote = null
        refresh()
    }

    fun setPeriod(bean: KlinePeriodBean) {
        period = bean
    }

    fun onMarketData(item: MarketWsDataBean) {
        // Kept as given; orderPrice prefers it over the cache.
        quote = item
    }

    /** 本页发出的下单序号：只提示这些委托的拒单 */
    private val sent = mutableSetOf<String>()

    /**
     * The current time in milliseconds followed by the incremented counter; for example, time 1000
     * and counter 3 give "10003".
     */
    private fun nextSerial() = "${System.currentTimeMillis()}${++serial}"

    private fun placeOrder(direction: String) {
        val bean = exchange ?: return
        val keypad = keypad ?: return
        // Page index 7 is the typed price; an empty entry is rejected before any price is worked
        // out.
        if (keypad.getPageIndex() == 7 && keypad.getAmountBuilder().isEmpty()) {
            ToastUtils.showMessage(getString(R.string.order_price_empty))
            return
        }
        val price = orderPrice(bean, keypad.getPageIndex(), direction == "B", keypad.getAmountBuilder().toString())
        // A typed price that does not parse also comes back null and gets this same message.
        if (price == null) {
            ToastUtils.showMessage(getString(R.string.order_no_quote))
            return
        }
        val data = JSONObject()
        // Falls back to contractCode when contractId is null.
        data["contractId"] = bean.contractId ?: bean.contractCode
        data["direction"] = direction
        data["openOffset"] = if (bindView.closeCheck.isChecked) 2 else 0
        // priceType is always "L"; the keypad's price type only changes the number worked out by
        // orderPrice.
        data["priceType"] = "L"
        // Rounded to the product's precisions digits.
        data["price"] = QuoteFormatUtils.formatWithDigits(price, bean.precisions)
        // The lot buffer as text, which refresh fills with the product's default lots.
        data["volume"] = keypad.getTimeBuilder().toString()
        // The serial is recorded before sending, so a reject tip for it can be matched in
        // onTradeTips.
        TradeWebSocketClient.instance.sendMessage("1001", data, nextSerial().also { sent += it })
    }

    /**
     * 键盘所选价格类型的委托价（买 buy）：市价为最新价、超价为对手价，各加（买）减（卖）该品种的超价跳数 × 最小变动价位；
     * 最新价、对手价（买卖一价）、卖一价、买一价、排队价（同方向一价）；7 为键入的价格。无行情时 null
     */
    private fun orderPrice(bean: ExchangeBean, index: Int, buy: Boolean, typed: String): Double? {
        if (index == 7) return typed.toDoubleOrNull()
        // The pushed quote wins over the cache; with neither, there is no price.
        val quote = (quote ?: MarketDataCache.getMarketData(bean.contractCode ?: ""))?.data ?: return null
        // Offset = overPrice ticks × tickSize. For example, 2 ticks at tickSize 0.5 give 1.0, and
        // a tickSize that does not parse makes the offset 0.
        val over = ProductIndexCache.getProductIndex(bean.productCode ?: "").overPrice * (bean.tickSize.toDoubleOrNull() ?: 0.0)
        val counter = if (buy) quote.ap1 else quote.bp1
        // Indexes 4 and 5 ignore direction, and every index above 5 takes the own side's best
        // price: bp1 when buying, ap1 when selling.
        return when (index) {
            // For example, last 100.0 with offset 1.0 gives 101.0 for a buy and 99.0 for a sell.
            0 -> quote.lp + if (buy) over else -over
            1 -> quote.lp
            2 -> counter + if (buy) over else -over
            3 -> counter
            4 -> quote.ap1
            5 -> quote.bp1
            else -> if (buy) quote.bp1 else quote.ap1
        }
    }

    private fun cancelOrder() {
        // Only the first selected row is used; the click handler keeps at most one selected.
        val selected = entrustAdapter.data.firstOrNull { it.isSelect }
        if (selected == null) {
            ToastUtils.showMessage(getString(R.string.order_choose_entrust))
            return
        }
        val data = JSONObject()
        data["delegateId"] = selected.delegateId
        // Cancel serials are not added to sent, so tips for cancels never show here.
        TradeWebSocketClient.instance.sendMessage("1002", data, nextSerial())
    }

    /** 挂单列表只留挂着的委托（状态 0） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3000(event: Trade3000WsEvent) {
        val bean: Trade3000Bean = event.webSocketBean ?: return
        // Any update first drops the old row for that delegateId; only state 0 puts it back at the
        // top, so orders in any other state leave the list.
        val list = entrustAdapter.data.filter { it.delegateId != bean.delegateId }.toMutableList()
        if (bean.state == 0) list.add(0, bean)
        entrustAdapter.setList(list)
    }

    /** 本页下的委托被拒（2 废单、3 报单失败）：提示服务器给的原因 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeTips(event: TradeWsTipsEvent) {
        val bean = event.webSocketBean ?: return
        // Any tip for a sent serial removes it, so at most one tip per order is considered, and
        // only states 2 and 3 show a message.
        if (sent.remove(bean.serialNum) && (bean.state == 2 || bean.state == 3)) ToastUtils.showMessage(bean.stateMessage)
    }

    /** 一个合约一个方向一行；手数为 0 时已平完 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3001(event: Trade3001WsEvent) {
        val bean: Trade3001Bean = event.webSocketBean ?: return
        // Rows are keyed by contract and direction, so the two directions on one contract are
        // separate rows.
        val list = positionAdapter.data.filter { it.contractCode != bean.contractCode || it.direction != bean.direction }.toMutableList()
        // A volume that is zero, negative or not a number leaves the row removed.
        if ((bean.volume.toIntOrNull() ?: 0) > 0) list.add(0, bean)
        positionAdapter.setList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3002(event: Trade3002WsEvent) {
        val bean = event.webSocketBean ?: return
        // A fill already listed by tradeId is skipped, so a repeated push adds no duplicate row.
        if (dealAdapter.data.none { it.tradeId == bean.tradeId }) dealAdapter.addData(0, bean)
    }
}
