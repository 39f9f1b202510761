package com.peltalix.www.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.getChooseOrderPriceSetting
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.ConditionListBinding2
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.event.Trade3003WsEvent
import com.peltalix.www.popwindow.ConditionPopWindow
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.popwindow.TabPopWindow
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.FuturesWebSocketClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 条件触发单
 */
class ConditionTriggeredOrderActivity(
    private val layoutRes: Int = R.layout.r
) : BaseActivity<ConditionListBinding2>(), View.OnClickListener {
    /*交易委托*/
    internal fun queryOrderDetail(contractCode: String) {
        // A blank code returns before the progress dialog is shown, so no dialog is left open
        // without a request.
        if (contractCode.isBlank()) return
        showProgressDialog()
        this.lifecycleScope.launch(Dispatchers.Default) {
            // 网络请求在IO线程
            val bean = withContext(
                Dispatchers.IO,
                OrderApiCallCoroutine(this@ConditionTriggeredOrderActivity, contractCode, this@ConditionTriggeredOrderActivity)
            )
            // On success the removal step runs on the main thread and is left to end the progress;
            // only the failure path dismisses it here.
            if (bean.errorCode == 0) {
                //删除订单列表本地缓存数据
                withContext(Dispatchers.Main, OrderRemovalCoroutine(this@ConditionTriggeredOrderActivity, contractCode))
            } else {
                withContext(Dispatchers.Main, DismissProgressCoroutine(this@ConditionTriggeredOrderActivity))
            }
        }
    }

    /*交易委托*/
    internal fun createOrder(noticeCode: String) {
        showProgressDialog()
        this.lifecycleScope.launch(Dispatchers.Default) {
            // 网络请求在IO线程
            val bean = withContext(
                Dispatchers.IO,
                PlaceOrderSuspendLambda(this@ConditionTriggeredOrderActivity, noticeCode, this@ConditionTriggeredOrderActivity)
            )
            // Success hands the response to LoadOrdersSuspend on the main thread; any non-zero
            // errorCode only dismisses the progress dialog.
            if(bean.errorCode==0){
                withContext(Dispatchers.Main, LoadOrdersSuspend(this@ConditionTriggeredOrderActivity, bean))
            }else{
                withContext(Dispatchers.Main, DismissProgressCoroutine(this@ConditionTriggeredOrderActivity))
            }
        }
    }



    // 订阅状态标记（true=已订阅，false=未订阅）
    private var isSubscribed: Boolean = false


    /*item选中*/
    var selectTrade3003Bean: Trade3003Bean? = null


        // 消息 2：延迟订阅
        private var mHandler: WeakHandler? =
            WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
                if (msg.what == 2) {
                    subscribeWebSocket()
                }
                // Returning false leaves the message unconsumed by this callback, as the handler
                // callback contract allows.
                false
            }

    /**
     * 订阅当前合约行情
     */
    private fun subscribeWebSocket() {
        if (contractCode.isEmpty()) {
            return
        }
        // The subscribed code is stored separately so onPause unsubscribes the contract actually
        // sent with "7", even if contractCode changes later.
        subscribeContractCode = contractCode
        if (subscribeContractCode.isNotBlank()) {
            // 复用单例实例
            val wsClient = FuturesWebSocketClient.getInstance()
            if (wsClient.connected.get()) {
                LogUtils.d("ConditionTriggeredOrderActivity", "----webSocket：已连接")
                if (subscribeContractCode.isNotBlank()) {
                    wsClient.sendMessage("7", subscribeContractCode)
                    isSubscribed = true
                }
            } else {
                LogUtils.d("ConditionTriggeredOrderActivity", "----webSocket:未连接，延迟订阅")
                // 连接未成功，延迟订阅
                mHandler?.sendEmptyMessageDelayed(2, 5000)
            }
        }
    }

    /**
     * 移除页面时取消已订阅合约
     */
    private fun unSubscribeWebSocket() {
        // Pending retries are cancelled first; otherwise a queued message 2 could resubscribe
        // after the page is paused.
        mHandler?.removeMessages(2)
        if (subscribeContractCode.isNotBlank()) {
            // 复用单例实例
            val wsClient = FuturesWebSocketClient.getInstance()
            wsClient.sendMessage("8", subscribeContractCode)
            // Clearing the code makes a second unsubscribe a no-op, so "8" is sent at most once
            // per subscription.
            subscribeContractCode = ""
            isSubscribed = false
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.d) {
            // Opening the condition window resets the action and takes the decimal setting from
            // chooseOrderPriceSetting before showing it.
            actOption = 0
            conditionPopWindow.reset()
            currentDecimal=getChooseOrderPriceSetting()
            conditionPopWindow.showPopupWindow()
        }
    }

    // 仅记录上次刷新时间，无需存储Quote引用
    private var lastUiUpdateTime = 0L
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        if (contractCode.isNotEmpty() && event != null) {
            val webSocketBean = event.webSocketBean
            if (webSocketBean != null) {

                // 将行情压入全局缓存
                val cd = webSocketBean.data?.cd
                // Every quote is cached, not only the open contract, so switching contracts in
                // onActivityResult can fill prices at once from the cache.
                if (!cd.isNullOrBlank()) {
                    MarketDataCache.putQuote(cd, webSocketBean)
                }

                // ========== 仅针对当前正在看的合约刷新价格 ==========
                if (conditionPopWindow.isShowing && webSocketBean.data?.cd == contractCode) {
                    val currentTime = System.currentTimeMillis()
                    // Quote pushes for the open contract are throttled to one UI refresh per 200
                    // ms; a push inside the window replaces any pending refresh, so only the
                    // latest quote is drawn 200 ms later.
                    if (currentTime - lastUiUpdateTime > 200) {
                        lastUiUpdateTime = currentTime
                        conditionPopWindow.binding.tvLastPrice.post(refreshPriceRunnable)
                    } else {
                        // Removing first keeps at most one delayed refresh queued, so a burst of
                        // pushes never stacks redundant redraws.
                        conditionPopWindow.binding.tvLastPrice.removeCallbacks(refreshPriceRunnable)
                        conditionPopWindow.binding.tvLastPrice.postDelayed(refreshPriceRunnable, 200)
                    }
                }
            }
        }
    }

    var contractCode: String = ""
    internal var decimalDigits: Int = 0
    internal var lastPrice: Double = 0.0
    /**
     * The runnable reads contractCode and the cache when it runs, not when it is posted, so a
     * delayed refresh always shows the newest cached quote for the current contract.
     */
    private val refreshPriceRunnable: Runnable by lazy {
        Runnable {
            // 从全局缓存获取数据
            val bean = MarketDataCache.getQuote(contractCode)
            if (bean != null) {
                val quote = bean.data
                if (quote != null) {
                    val decimal = quote.py
                    lastPrice = quote.lp
                    conditionPopWindow.binding.tvLastPrice.text = QuoteFormatUtils.formatWithDigits(lastPrice, decimal)
                }
            }
        }
    }
    // 记录当前订阅的合约编号（用于取消订阅）
    private var subscribeContractCode: String = ""



    internal val tabPopWindow2: TabPopWindow by lazy {
        TabPopWindow(this@ConditionTriggeredOrderActivity).apply {
            setPopListener(OrderPopupActionHandler(this@ConditionTriggeredOrderActivity, this))
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 222 marks a contract picked elsewhere; any other result leaves the current
        // contract unchanged.
        if (resultCode == 222 && data != null) {
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("bean", com.peltalix.www.bean.ExchangeBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<ExchangeBean>("bean")
            }
            if (item != null) {
                // A missing contract code becomes empty, which makes subscribeWebSocket return
                // early and the quote handler ignore all pushes.
                contractCode = item.contractCode?:""
                conditionPopWindow.binding.tvContractName.setText(item.contractShortCode)

                // Prices are filled only when the cache already holds a quote for the new
                // contract; otherwise the fields keep their previous text.
                val bean = MarketDataCache.getQuote(contractCode)
                if (bean != null) {
                    val quote = bean.data
                    if (quote != null) {
                        lastPrice = quote.lp
                        conditionPopWindow.binding.tvConditionPrice.setText(
                            QuoteFormatUtils.formatWithDigits(
                                quote.lp,
                                quote.py
                            )
                        )
                        conditionPopWindow.binding.tvLastPrice.setText(
                            QuoteFormatUtils.formatWithDigits(
                                quote.lp,
                                quote.py
                            )
                        )
                    }
                }
            }
        }
    }


    private var selectPosition = -1
    override fun network(status: Int) {
    }



    internal val orderAdapter: ConditionOrderAdapter by lazy { ConditionOrderAdapter() }

    override fun getLayoutRes(): Int =layoutRes

    override fun initData() {
        // 读取缓存中 state 为 1 的委托单
        val pendingOrders = TradeOrderCache.getOrders()
            .filter { it.state == 1 }
        orderAdapter.q1(pendingOrders)
    }

    override fun initView(savedInstanceState: Bundle?) {
        orderAdapter.setDisplayMode(1)
        bindingView.conditionRv.adapter =orderAdapter

    }
    /**
     * Each 3003 push rebuilds the list from the whole cache instead of patching one row, so the
     * list always matches TradeOrderCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        // 读取缓存中 state 为 1 的委托单
        val pendingOrders = TradeOrderCache.getOrders()
            .filter { it.state == 1 }
        orderAdapter.q1(pendingOrders)


    }

internal val keyboardPopWindow2: KeyboardEditPopWindow by lazy {
    KeyboardEditPopWindow(this@ConditionTriggeredOrderActivity).apply {
        setOnDismissListener(KeyboardPopCallback(this@ConditionTriggeredOrderActivity))
        setInputListener(ConditionTriggeredOrderKeyboardListener(this@ConditionTriggeredOrderActivity))
    }


}

override fun onPause() {
    super.onPause()
    unSubscribeWebSocket()
}

/**
 * Subscription follows the visible lifecycle: onResume subscribes and onPause unsubscribes, so
 * quotes flow only while the page is in front.
 */
override fun onResume() {
    super.onResume()
    subscribeWebSocket()
}

 internal var actOption:Int=0

 var currentDecimal =1
internal val defaultPopWindow: DefaultPopWindow by lazy {
    DefaultPopWindow(this).apply {
        this.setTitleAndContent(
            getString(com.peltalix.www.R.string.B),
            QuoteFormatUtils.getStringOrEmpty(
                b2(),
                com.peltalix.www.R.string.u0
            )
        )
        setPopListener(DefaultPopConfirmListener(this, this@ConditionTriggeredOrderActivity))
    }
}

internal var currentSymbol = ""

internal val conditionPopWindow: ConditionPopWindow by lazy {
    ConditionPopWindow(this).apply {
        setPopListener(ConditionPopListener(this@ConditionTriggeredOrderActivity, this))
    }
}
val bf1 = StringBuilder("")
val bf2 = StringBuilder("")
val bf3 = StringBuilder("")
val bf4 = StringBuilder("")
val bf5 = StringBuilder("")
val bf6 = StringBuilder("")
}
