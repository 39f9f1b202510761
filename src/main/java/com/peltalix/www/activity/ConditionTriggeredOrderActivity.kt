/*
 * Runs the condition-triggered order screen: it lists cached orders with state 1 and opens a form
 * popup where the user picks a contract, edits fields on a keypad and submits after a confirmation
 * dialog. Quotes from the market event handler are stored in MarketDataCache, and a throttled
 * runnable copies the cached last price into the form. onResume subscribes the current contract on
 * the shared websocket and onPause unsubscribes it, retrying every 5 s while the socket is down.
 * Network calls run on IO inside lifecycleScope and switch to Main to update the list or dismiss
 * the progress dialog.
 */
package com.peltalix.www.activity

import android.content.Intent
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
        // A blank code returns before showProgressDialog, so no dialog is left open with nothing
        // to dismiss it.
        if (contractCode.isBlank()) return
        showProgressDialog()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the Main-thread
        // follow-ups below never touch a dead screen.
        this.lifecycleScope.launch(Dispatchers.Default) {
            // 网络请求在IO线程
            val bean = withContext(
                Dispatchers.IO,
                OrderApiCallCoroutine(this@ConditionTriggeredOrderActivity, contractCode, this@ConditionTriggeredOrderActivity)
            )
            // Only errorCode 0 takes the removal path. Any other code only runs
            // DismissProgressCoroutine on Main.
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
        // Unlike queryOrderDetail, there is no blank check here, so an empty noticeCode still
        // shows the dialog and makes the request.
        showProgressDialog()
        this.lifecycleScope.launch(Dispatchers.Default) {
            // 网络请求在IO线程
            val bean = withContext(
                Dispatchers.IO,
                PlaceOrderSuspendLambda(this@ConditionTriggeredOrderActivity, noticeCode, this@ConditionTriggeredOrderActivity)
            )
            // On success the returned bean is passed to LoadOrdersSuspend on Main. On failure only
            // the progress dialog is dismissed.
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
                    // Message 2 retries the subscription. If the socket is still down,
                    // subscribeWebSocket posts another message 2, so retries repeat every 5 s
                    // until it connects or unSubscribeWebSocket removes them.
                    subscribeWebSocket()
                }
                false
            }

    /**
     * 订阅当前合约行情
     */
    private fun subscribeWebSocket() {
        // An empty code means no contract has been chosen yet, so nothing is subscribed and no
        // retry is scheduled.
        if (contractCode.isEmpty()) {
            return
        }
        // The code is stored before sending so that unSubscribeWebSocket later sends "8" for the
        // same contract, even if contractCode changes in between. A whitespace-only code passes
        // the isEmpty test above but fails isNotBlank, so it does nothing.
        subscribeContractCode = contractCode
        if (subscribeContractCode.isNotBlank()) {
            // 复用单例实例
            val wsClient = FuturesWebSocketClient.instance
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
        // Pending retries are dropped first, so a delayed subscribe cannot fire after the page has
        // paused.
        mHandler?.removeMessages(2)
        if (subscribeContractCode.isNotBlank()) {
            // 复用单例实例
            val wsClient = FuturesWebSocketClient.instance
            wsClient.sendMessage("8", subscribeContractCode)
            // Clearing the stored code makes a second call a no-op until the next subscribe.
            subscribeContractCode = ""
            isSubscribed = false
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.d) {
            // Each time the form opens it starts from actOption 0, reset fields and the current
            // price-decimal setting.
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
        // Quotes are cached only while a contract is selected. Once one is, every quote with a
        // non-blank cd is cached, not just the current contract's.
        if (contractCode.isNotEmpty() && event != null) {
            val webSocketBean = event.webSocketBean
            if (webSocketBean != null) {

                // 将行情压入全局缓存
                val cd = webSocketBean.data?.cd
                if (!cd.isNullOrBlank()) {
                    MarketDataCache.put(cd, webSocketBean)
                }

                // ========== 仅针对当前正在看的合约刷新价格 ==========
                if (conditionPopWindow.isShowing && webSocketBean.data?.cd == contractCode) {
                    val currentTime = System.currentTimeMillis()
                    // Throttles the price label to about one refresh per 200 ms. Example: after a
                    // refresh at t=1000, a tick at 1150 cancels any pending post and reposts 200
                    // ms later, so the last tick still shows. A tick at 1250 posts immediately and
                    // moves lastUiUpdateTime. Delayed runs do not update lastUiUpdateTime.
                    if (currentTime - lastUiUpdateTime > 200) {
                        lastUiUpdateTime = currentTime
                        conditionPopWindow.binding.infoText6.post(refreshPriceRunnable)
                    } else {
                        conditionPopWindow.binding.infoText6.removeCallbacks(refreshPriceRunnable)
                        conditionPopWindow.binding.infoText6.postDelayed(refreshPriceRunnable, 200)
                    }
                }
            }
        }
    }

    var contractCode: String = ""
    internal var decimalDigits: Int = 0
    internal var lastPrice: Double = 0.0
    /**
     * Reads the cache when it runs, not when the event arrived, so it always shows the newest
     * cached quote. It also updates lastPrice, which the form code relies on.
     */
    private val refreshPriceRunnable: Runnable by lazy {
        Runnable {
            // 从全局缓存获取数据
            val bean = MarketDataCache.getMarketData(contractCode)
            if (bean != null) {
                val quote = bean.data
                if (quote != null) {
                    val decimal = quote.py
                    lastPrice = quote.lp
                    conditionPopWindow.binding.infoText6.text = QuoteFormatUtils.formatWithDigits(lastPrice, decimal)
                }
            }
        }
    }
    // 记录当前订阅的合约编号（用于取消订阅）
    private var subscribeContractCode: String = ""



    internal val tabPopWindow2: TabPopWindow by lazy {
        TabPopWindow(this@ConditionTriggeredOrderActivity).apply {
            setListener(OrderPopupActionHandler(this@ConditionTriggeredOrderActivity, this))
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 222 is handled, whatever the requestCode was.
        if (resultCode == 222 && data != null) {
            // SearchActivity puts the contract as a Serializable extra.
            @Suppress("DEPRECATION")
            val item = data.getSerializableExtra("bean") as ExchangeBean?
            if (item != null) {
                contractCode = item.contractCode?:""
                conditionPopWindow.binding.infoText8.setText(item.contractShortCode)

                // The price fields are filled only if the cache already holds this contract's
                // quote. Otherwise they keep their old text until a refresh runs.
                val bean = MarketDataCache.getMarketData(contractCode)
                if (bean != null) {
                    val quote = bean.data
                    if (quote != null) {
                        lastPrice = quote.lp
                        conditionPopWindow.binding.fieldInput6.setText(
                            QuoteFormatUtils.formatWithDigits(
                                quote.lp,
                                quote.py
                            )
                        )
                        conditionPopWindow.binding.infoText6.setText(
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


    /**
     * Index of the form field the keypad edits (0 to 4, set in ConditionPopListener.edit). -1
     * means none has been chosen yet.
     */
    internal var selectPosition = -1
    override fun network(status: Int) {
    }



    /**
     * The adapter starts empty. initData and actionTrade3003 fill it by replacing the whole list.
     */
    internal val orderAdapter: ConditionOrderAdapter by lazy {
        ConditionOrderAdapter(null).apply {
            // A long-press remembers the order for the action window, as on the waiting list.
            setOnItemLongClickListener { _, _, position ->
                selectTrade3003Bean = getItem(position)
                // The bean is set before the window opens, so OrderPopupActionHandler can act on
                // the pressed order.
                tabPopWindow2.showPopupWindow()
                true
            }
        }
    }

    override fun getLayoutRes(): Int =layoutRes

    override fun initData() {
        // 读取缓存中 state 为 1 的委托单
        val pendingOrders = TradeOrderCache.getOrders()
            .filter { it.state == 1 }
        // The list shows only orders with state 1 from TradeOrderCache.
        orderAdapter.setList(pendingOrders)
    }

    override fun initView(savedInstanceState: Bundle?) {
        orderAdapter.setDisplayMode(1)
        bindingView.conditionRv.setAdapter(orderAdapter)

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        // 读取缓存中 state 为 1 的委托单
        val pendingOrders = TradeOrderCache.getOrders()
            .filter { it.state == 1 }
        // The event's content is ignored, and it may be null. Each trade event just reloads the
        // state-1 orders from TradeOrderCache.
        orderAdapter.setList(pendingOrders)


    }

/**
 * Both callbacks get the activity, so they can read selectPosition and the buffers below to know
 * which field is being edited.
 */
internal val keyboardPopWindow2: KeyboardEditPopWindow by lazy {
    KeyboardEditPopWindow(this@ConditionTriggeredOrderActivity).apply {
        setOnDismissListener(KeyboardPopCallback(this@ConditionTriggeredOrderActivity))
        setListener(ConditionTriggeredOrderKeyboardListener(this@ConditionTriggeredOrderActivity))
    }


}

override fun onPause() {
    super.onPause()
    // Pairs with onResume, so the contract is subscribed only while the screen is in the
    // foreground.
    unSubscribeWebSocket()
}

override fun onResume() {
    super.onResume()
    // Re-subscribing on each resume picks up a contract changed while paused.
    subscribeWebSocket()
}

 internal var actOption:Int=0

 /**
  * Replaced by getChooseOrderPriceSetting() each time the form opens through onClick.
  */
 var currentDecimal =1
internal val defaultPopWindow: DefaultPopWindow by lazy {
    DefaultPopWindow(this).apply {
        this.setTitleAndContent(
            getString(com.peltalix.www.R.string.B),
            QuoteFormatUtils.getStringOrEmpty(
                context,
                com.peltalix.www.R.string.u0
            )
        )
        // The form's onSubmit only shows this dialog. The submission itself is left to
        // DefaultPopConfirmListener.
        setOnConfirmListener(DefaultPopConfirmListener(this, this@ConditionTriggeredOrderActivity))
    }
}

internal var currentSymbol = ""

/**
 * Created on first access, which may be the quote handler reading isShowing.
 */
internal val conditionPopWindow: ConditionPopWindow by lazy {
    ConditionPopWindow(this).apply {
        listener = ConditionPopListener(this@ConditionTriggeredOrderActivity, this)
    }
}
/**
 * Shared input buffers, starting empty and edited in place by the keypad listener.
 */
val askBuffer = StringBuilder("")
val lastBuffer = StringBuilder("")
val volumeBuffer = StringBuilder("")
val highBuffer = StringBuilder("")
val lowBuffer = StringBuilder("")
val bf6 = StringBuilder("")

    /** The form's callbacks: each field opens the keypad on its buffer, submit asks for confirmation first. */
    internal class ConditionPopListener(
        private val activity: ConditionTriggeredOrderActivity,
        private val window: ConditionPopWindow
    ) : ConditionPopWindow.ConditionActionListener {
        /** 0 volume, 1 trigger price, 2 order price, 3 take-profit, 4 stop-loss; keypad type 1 has no point key */
        private fun edit(index: Int, keyboardType: Int) {
            // selectPosition must be set before the keypad opens so its listener writes to the
            // right field.
            activity.selectPosition = index
            activity.keyboardPopWindow2.updateKeyboardLayout(keyboardType)
            activity.keyboardPopWindow2.showPopupWindow()
        }

        override fun onCopy() = edit(0, 1)
        override fun onDelete() = edit(1, 2)
        override fun onPriceSelect() = edit(2, 4) // type 4: the market / queue / given-price row
        override fun onConfirm() = edit(3, 2)
        override fun onRefresh() = edit(4, 2)

        override fun dismiss() {
            if (activity.keyboardPopWindow2.isShowing) activity.keyboardPopWindow2.dismiss()
        }

        override fun onSubmit() = activity.defaultPopWindow.showPopupWindow()

        override fun onToggleMode(mode: Int) = Unit

        override fun onSelectProduct() {
            // The picked contract comes back through onActivityResult, which only checks for
            // resultCode 222.
            activity.startActivityForResult(Intent(activity, SearchActivity::class.java).putExtra("type", 3), 444)
        }
    }
}
