/*
 * Lists the user's pending condition orders (state 0) and hosts a pop-up form for creating one,
 * with a keypad whose typed text collects in per-field buffers. Quotes for the chosen contract
 * come over the futures WebSocket and feed MarketDataCache, and the form's last-price display is
 * refreshed from that cache at most every 200 ms. The subscription follows the lifecycle: onResume
 * subscribes, retrying every five seconds while the socket is down, and onPause cancels it.
 * Order-list changes arrive as EventBus events and reload the list from TradeOrderCache.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.ConditionOrderAdapter
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.TradeOrderCache
import com.peltalix.www.app.getChooseOrderPriceSetting
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.Trade3003Bean
import com.peltalix.www.databinding.ConditionListBinding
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
 * The layout resource is a constructor parameter with a default, and getLayoutRes returns it.
 */
class ConditionOrderActivity(
    private val layoutRes: Int = R.layout.q
) : BaseActivity<ConditionListBinding>(), View.OnClickListener {

    internal var orderType: Int = 0
    var quantity: Int = 1
    /**
     * Each buffer holds the text typed on the keypad for one form field; opening a new form or
     * picking a new contract clears some of them.
     */
    val amountBuffer: StringBuilder = StringBuilder("")
    val priceBuffer: StringBuilder = StringBuilder("")
    val stopPriceBuffer: StringBuilder = StringBuilder("")
    val triggerPriceBuffer: StringBuilder = StringBuilder("")
    val lossBuffer: StringBuilder = StringBuilder("")
    val profitBuffer: StringBuilder = StringBuilder("")
    internal val adapter: ConditionOrderAdapter by lazy {
        ConditionOrderAdapter(null).apply {
            // Remembers the pressed order and its position before opening the action pop-up;
            // returning true consumes the long press.
            setOnItemLongClickListener { _, _, position ->
                selectedOrder = getItem(position)
                selectedPosition = position
                tabPopWindow.showPopupWindow()
                true
            }
        }
    }
    internal val conditionPopWindow: ConditionPopWindow by lazy {
        ConditionPopWindow(this).apply {
            listener = ConditionPopListener(this@ConditionOrderActivity, this)
        }
    }
    internal val tabPopWindow: TabPopWindow by lazy {
        TabPopWindow(this).apply {
            setListener(OrderPopListener(this@ConditionOrderActivity, this))
        }
    }
    /**
     * Confirmation dialog shown before a form is submitted; its confirm listener gets both the
     * dialog and this activity.
     */
    internal val defaultPopWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setTitleAndContent(
                this@ConditionOrderActivity.getString(R.string.B),
                QuoteFormatUtils.getStringOrEmpty(context, R.string.u0)
            )
            setOnConfirmListener(DefaultPopListener(this, this@ConditionOrderActivity))
        }
    }
    internal val keyboardPopWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            setOnDismissListener(KeyboardDismissListener(this@ConditionOrderActivity))
            setListener(KeypadListener(this@ConditionOrderActivity))
        }
    }

    private var handler: WeakHandler?
    private val refreshRunnable: Runnable by lazy {
        Runnable {
            val bean = MarketDataCache.getMarketData(contractCode) ?: return@Runnable
            val data = bean.data ?: return@Runnable
            val py = data.py
            val lp = data.lp
            lastPrice = lp
            conditionPopWindow.binding.infoText6.text = com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(lp, py)
            // The price input is filled only on the first refresh after a contract change, so
            // later ticks update the display line without overwriting a price the user typed. For
            // example, if onActivityResult returned early for lack of cached data,
            // lastSubscribedCode still differs and the next refresh fills the input.
            if (lastSubscribedCode != contractCode) {
                lastSubscribedCode = contractCode
                conditionPopWindow.binding.fieldInput6.setText(com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(lp, py))
            }
        }
    }
    var selectedOrder: Trade3003Bean? = null
    /**
     * -1 until an order is long-pressed.
     */
    internal var selectedPosition: Int = -1
    internal var pendingOrderId: String = ""
    internal var conditionPrice = 0.0
    internal var selectedAdapterIndex: Int = 0

    var contractCode: String = ""
    var lastSubscribedCode: String = ""
    internal var lastPrice = 0.0
    private var lastUpdateTime = 0L

    init {
        // Message 2 retries the quote subscription once the socket is connected
        handler = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { message ->
            if (message.what == 2) {
                subscribeQuote()
            }
            false
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // Only orders in state 0 are listed; the same filter is applied on every order event.
        adapter.setList(TradeOrderCache.getOrders().filter { it.state == 0 })
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.icon.setOnClickListener(this)
        bindingView.actionIcon.setOnClickListener(this)
        bindingView.conditionList.setAdapter(adapter)
    }

    override fun network(status: Int) = Unit

    override fun onClick(view: View) {
        when (view.id) {
            R.id.d -> {
                // A new form clears the trigger, stop, loss and profit buffers, but the amount and
                // price buffers keep their text.
                orderType = 0
                stopPriceBuffer.setLength(0)
                triggerPriceBuffer.setLength(0)
                lossBuffer.setLength(0)
                profitBuffer.setLength(0)
                conditionPopWindow.reset()
                conditionPopWindow.setContent(getString(R.string.A2))
                conditionPopWindow.binding.fieldImage7.visibility = View.VISIBLE
                conditionPopWindow.binding.fieldFrame7.isEnabled = true
                // The starting volume comes from the saved order setting, not from the previous
                // form.
                quantity = getChooseOrderPriceSetting()
                conditionPopWindow.showPopupWindow()
            }

            R.id.M8 -> baseStartActivity(ConditionTriggeredOrderActivity::class.java, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked; 333 matches the request code used when the search
        // screen is opened.
        if (resultCode != 333 || data == null) return
        // SearchActivity puts the contract as a Serializable extra.
        @Suppress("DEPRECATION")
        val bean = data.getSerializableExtra("bean") as ExchangeBean?
        if (bean == null) return
        // The contract code is kept even if the quote lookup below fails, so the form shows the
        // new contract while its fields keep their old values.
        contractCode = bean.contractCode.orEmpty()
        conditionPopWindow.binding.infoText8.text = bean.contractShortCode
        val marketBean = MarketDataCache.getMarketData(contractCode) ?: return
        val marketData = marketBean.data ?: return
        lastPrice = marketData.lp
        // Setting this here keeps the next throttled refresh from overwriting the price just
        // written into the input.
        lastSubscribedCode = contractCode
        lossBuffer.setLength(0)
        profitBuffer.setLength(0)
        stopPriceBuffer.setLength(0)
        triggerPriceBuffer.setLength(0)
        priceBuffer.setLength(0)
        conditionPopWindow.binding.fieldText10.text = com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(0.0, marketData.py)
        conditionPopWindow.binding.fieldText12.text = com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(0.0, marketData.py)
        conditionPopWindow.binding.fieldInput6.setText(com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(marketData.lp, marketData.py))
        conditionPopWindow.binding.infoText6.text = com.peltalix.www.utils.QuoteFormatUtils.formatWithDigits(marketData.lp, marketData.py)
        conditionPopWindow.binding.fieldText8.text = "1"
        // Changing contract resets the volume to 1, both on screen and in the field.
        quantity = 1
        conditionPopWindow.binding.fieldInput1.setText(getString(R.string.P))
    }

    override fun onPause() {
        super.onPause()
        // Paired with subscribeQuote in onResume so quotes are only streamed while the screen is
        // in front; leaving for the search screen unsubscribes the old contract before the new one
        // is subscribed.
        unsubscribeQuote()
    }

    override fun onResume() {
        super.onResume()
        subscribeQuote()
    }

    override fun onStop() {
        super.onStop()
        // Saving runs on a new background thread on every stop so the main thread is not blocked.
        Thread { TradeLogStore.save() }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        if (contractCode.isEmpty() || event == null) {
            return
        }
        val webSocketBean = event.webSocketBean ?: return
        // Every quote with a non-blank contract code is cached, even when the form is hidden or
        // shows another contract.
        webSocketBean.data?.let { data ->
            data.cd?.let { cd ->
                if (cd.isNotBlank()) {
                    MarketDataCache.put(cd, webSocketBean)
                }
            }
        }
        if (!conditionPopWindow.isShowing || webSocketBean.data?.cd != contractCode) {
            return
        }
        // Throttle price refreshes to one per 200 ms
        val now = System.currentTimeMillis()
        // Example: an event at 1000 ms after one at 700 ms posts at once and sets the time to
        // 1000; an event at 1100 ms replaces any pending run with one 200 ms later, so a burst
        // ends in one trailing refresh.
        if (now - lastUpdateTime > 200L) {
            lastUpdateTime = now
            conditionPopWindow.binding.infoText6.post(refreshRunnable)
        } else {
            conditionPopWindow.binding.infoText6.removeCallbacks(refreshRunnable)
            conditionPopWindow.binding.infoText6.postDelayed(refreshRunnable, 200L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3003(event: Trade3003WsEvent?) {
        // The event's content is ignored; the list is rebuilt from the cache.
        adapter.setList(TradeOrderCache.getOrders().filter { it.state == 0 })
    }

    internal fun requestConditionData(orderId: String) {
        // A blank id returns before the progress dialog appears, so nothing is left to dismiss.
        if (orderId.isBlank()) return
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(
                Dispatchers.IO,
                CancelOrderCoroutine(this@ConditionOrderActivity, orderId, this@ConditionOrderActivity)
            )
            // The IO step's error code picks the main-thread follow-up; only a non-zero code
            // dismisses the progress dialog through DismissProgressCoroutine.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main, RemoveOrderCoroutine(this@ConditionOrderActivity, orderId))
            } else {
                withContext(Dispatchers.Main, DismissProgressCoroutine(this@ConditionOrderActivity))
            }
        }
    }

    internal fun fetchOrderDetail(orderId: String) {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(
                Dispatchers.IO,
                SubmitConditionOrderCoroutine(this@ConditionOrderActivity, this@ConditionOrderActivity, orderId)
            )
            // As in requestConditionData, a zero error code hands the result to RefreshOrdersTask
            // on the main thread, and any other code only dismisses the progress dialog.
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main, RefreshOrdersTask(this@ConditionOrderActivity, result))
            } else {
                withContext(Dispatchers.Main, DismissProgressCoroutine(this@ConditionOrderActivity))
            }
        }
    }

    private var subscribedCode: String = ""
    private var subscribed = false

    private fun subscribeQuote() {
        if (contractCode.isEmpty()) return
        subscribedCode = contractCode
        if (subscribedCode.isBlank()) return
        // While the socket is down, message 2 is posted; its handler calls this method again, so
        // it keeps retrying every five seconds until the socket connects or unsubscribeQuote
        // removes the message.
        if (FuturesWebSocketClient.instance.connected.get()) {
            LogUtils.d("ConditionOrderActivity", "----webSocket：已连接")
            if (subscribedCode.isNotBlank()) {
                // "7" subscribes to the contract's quotes
                FuturesWebSocketClient.instance.sendMessage("7", subscribedCode)
                subscribed = true
            }
        } else {
            LogUtils.d("ConditionOrderActivity", "----webSocket:未连接，延迟订阅")
            handler?.sendEmptyMessageDelayed(2, 5000L)
        }
    }

    internal fun unsubscribeQuote() {
        // Removing the pending retry first stops a queued message from subscribing again after the
        // screen is paused.
        handler?.removeMessages(2)
        if (subscribedCode.isNotBlank()) {
            // "8" cancels the quote subscription
            FuturesWebSocketClient.instance.sendMessage("8", subscribedCode)
            subscribedCode = ""
            subscribed = false
        }
    }

    /** The form's callbacks: each field opens the keypad on its buffer, submit asks for confirmation first. */
    internal class ConditionPopListener(
        private val activity: ConditionOrderActivity,
        private val window: ConditionPopWindow
    ) : ConditionPopWindow.ConditionActionListener {
        /** 0 volume, 1 trigger price, 2 order price, 3 stop-loss, 4 take-profit; keypad type 1 has no point key */
        private fun edit(index: Int, keyboardType: Int) {
            activity.selectedAdapterIndex = index
            // Switching the layout before showing lets one keypad window serve every field.
            activity.keyboardPopWindow.updateKeyboardLayout(keyboardType)
            activity.keyboardPopWindow.showPopupWindow()
        }

        /**
         * Only volume gets keypad type 1, the order price gets type 4, and the trigger, stop-loss
         * and take-profit prices share type 2.
         */
        override fun onCopy() = edit(0, 1)
        override fun onDelete() = edit(1, 2)
        override fun onPriceSelect() = edit(2, 4) // type 4: the market / queue / given-price row
        override fun onRefresh() = edit(3, 2)
        override fun onConfirm() = edit(4, 2)

        override fun dismiss() {
            // Closes the keypad only if it is open.
            if (activity.keyboardPopWindow.isShowing) activity.keyboardPopWindow.dismiss()
        }

        /**
         * Submitting never sends directly; it opens the confirmation dialog, whose confirm
         * listener carries on.
         */
        override fun onSubmit() = activity.defaultPopWindow.showPopupWindow()

        override fun onToggleMode(mode: Int) = Unit

        override fun onSelectProduct() {
            // The type extra 2 and request code 333 go to the search screen; its answer is read in
            // onActivityResult.
            activity.startActivityForResult(Intent(activity, SearchActivity::class.java).putExtra("type", 2), 333)
        }
    }
}
