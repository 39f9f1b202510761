package com.peltalix.www.fragment

import base.BaseBindingFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.peltalix.www.R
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
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.ToastUtils
import com.peltalix.www.webSocket.TradeWebSocketClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 详情页第四页：下单页。价格、手数（默认取该品种的下单手数设置），买入 / 卖出（勾选平仓时平仓），
 * 价格留空为市价：按最新价加减该品种的超价跳数 × 最小变动价位报价。下方是持仓、挂单（点选后撤单）、成交。
 * 委托经交易 socket 发出（1001 下单、1002 撤单），结果由 3000 / 3001 / 3002 推回。
 */
class OrderFragment : BaseBindingFragment<FOrderBinding>() {
    var exchange: ExchangeBean? = null
        private set
    var period: KlinePeriodBean? = null
        private set
    private var quote: MarketWsDataBean? = null
    private var serial = 0

    private val positionAdapter = PositionAdapter(null)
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

    /** 手数回到该品种的默认下单手数 */
    fun refresh() {
        if (!::bindView.isInitialized) return
        bindView.lotsEdit.setText(ProductIndexCache.getProductIndex(exchange?.productCode ?: "").lots.toString())
    }

    fun setExchange(bean: ExchangeBean?) {
        exchange = bean
        quote = null
        refresh()
    }

    fun setPeriod(bean: KlinePeriodBean) {
        period = bean
    }

    fun onMarketData(item: MarketWsDataBean) {
        quote = item
    }

    private fun nextSerial() = "${System.currentTimeMillis()}${++serial}"

    private fun placeOrder(direction: String) {
        val bean = exchange ?: return
        val typed = bindView.priceEdit.text.toString().toDoubleOrNull()
        val price = if (typed != null) {
            bindView.priceEdit.text.toString()
        } else {
            // 市价：最新价 ± 超价跳数 × 最小变动价位
            val last = (quote ?: MarketDataCache.getMarketData(bean.contractCode ?: ""))?.data?.lp
            if (last == null) {
                ToastUtils.showMessage(getString(R.string.order_no_quote))
                return
            }
            val ticks = ProductIndexCache.getProductIndex(bean.productCode ?: "").overPrice
            val offset = ticks * (bean.tickSize.toDoubleOrNull() ?: 0.0)
            QuoteFormatUtils.formatWithDigits(if (direction == "B") last + offset else last - offset, bean.precisions)
        }
        val data = JSONObject()
        data["contractId"] = bean.contractId ?: bean.contractCode
        data["direction"] = direction
        data["openOffset"] = if (bindView.closeCheck.isChecked) 2 else 0
        data["priceType"] = "L"
        data["price"] = price
        data["volume"] = bindView.lotsEdit.text.toString()
        TradeWebSocketClient.instance.sendMessage("1001", data, nextSerial())
    }

    private fun cancelOrder() {
        val selected = entrustAdapter.data.firstOrNull { it.isSelect }
        if (selected == null) {
            ToastUtils.showMessage(getString(R.string.order_choose_entrust))
            return
        }
        val data = JSONObject()
        data["delegateId"] = selected.delegateId
        TradeWebSocketClient.instance.sendMessage("1002", data, nextSerial())
    }

    /** 挂单列表只留挂着的委托（状态 0） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3000(event: Trade3000WsEvent) {
        val bean: Trade3000Bean = event.webSocketBean ?: return
        val list = entrustAdapter.data.filter { it.delegateId != bean.delegateId }.toMutableList()
        if (bean.state == 0) list.add(0, bean)
        entrustAdapter.setList(list)
    }

    /** 一个合约一个方向一行；手数为 0 时已平完 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3001(event: Trade3001WsEvent) {
        val bean: Trade3001Bean = event.webSocketBean ?: return
        val list = positionAdapter.data.filter { it.contractCode != bean.contractCode || it.direction != bean.direction }.toMutableList()
        if ((bean.volume.toIntOrNull() ?: 0) > 0) list.add(0, bean)
        positionAdapter.setList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrade3002(event: Trade3002WsEvent) {
        val bean = event.webSocketBean ?: return
        if (dealAdapter.data.none { it.tradeId == bean.tradeId }) dealAdapter.addData(0, bean)
    }
}
