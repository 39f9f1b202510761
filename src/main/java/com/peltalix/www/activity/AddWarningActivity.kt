/*
 * Runs a form that creates or edits a price and change alert for one contract and stores it in
 * WarningCache. initView reads the intent's "type" and "bean" extras, fixes contractCode and seeds
 * lastPrice and prevClosePrice from MarketDataCache. onResume subscribes that code through
 * FuturesWebSocketClient and onPause unsubscribes it. While a bean is set, actionQ caches each
 * pushed snapshot and reruns refreshTask, throttled, to update the two reference values. onClick
 * opens one shared KeyboardEditPopWindow for one of four fields, tracked by activeField, and its
 * confirm branches check the fields against lastPrice and prevClosePrice before writing a
 * WarningBean and finishing.
 */
package com.peltalix.www.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.FormWithBackBindingBase
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.FuturesWebSocketClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * 预警添加页：管理预警合约、价格/涨跌值输入、WebSocket 实时刷新。
 * 适用场景：新增或编辑预警参数（触发价、触发涨跌值）。
 */
class AddWarningActivity(
    private val layoutRes: Int = R.layout.d
) : BaseActivity<FormWithBackBindingBase>(), View.OnClickListener {

    /**
     * Text buffers for the four numeric fields. The click branches prefill them and the clear
     * branches empty them with setLength(0). In edit mode a stored value of 0.0 leaves its buffer
     * empty while the view still shows "0.0".
     */
    val upPriceText = StringBuilder("")
    val downPriceText = StringBuilder("")
    val downGainText = StringBuilder("")
    val upGainText = StringBuilder("")
    var upGainCursor = 0
    var downGainCursor = 0

    /**
     * Reference for the two price fields: on confirm, a nonzero upper price must be above it and a
     * nonzero lower price must be below it. It is set from MarketDataCache in initView,
     * onActivityResult and refreshTask, and it stays 0.0 while no snapshot is cached for the
     * contract.
     */
    internal var lastPrice = 0.0
    /**
     * Reference for the two change fields. It holds the cached value rounded by formatTwoDecimals
     * and parsed back to Double, and it is also the prefill for an empty change field.
     */
    internal var prevClosePrice = 0.0

    /**
     * Time in milliseconds of the last immediate refresh post in actionQ; only the immediate
     * branch updates it, so the delayed branch never moves it forward.
     */
    private var lastRefreshTime = 0L

    // 类型：1-编辑，2-新增
    internal var type = 0

    /**
     * Contract chosen for a new alert, set from the "bean" extra when type is 2 or from the search
     * result. Its contractName becomes the stored bean's name in the add paths.
     */
    private var exchangeBean: ExchangeBean? = null

    /**
     * Alert being edited, read from the "bean" extra when type is 1; in the update path it
     * supplies the name that is kept.
     */
    internal var warningBean: WarningBean? = null

    // 当前输入条：0-上触价, 1-下触价, 2-上触涨幅, 3-下触跌幅
    internal var activeField = 0

    // 行情订阅状态与延迟重试订阅的 Handler（用于 webSocket）
    private var subscribed = false
    /**
     * Calls subscribeMarket again when message 2 arrives. subscribeMarket posts that message after
     * 5000 ms while the socket is disconnected, so the retries continue until a connection exists
     * or unsubscribeMarket removes the pending message.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
        if (it.what == 2) {
            subscribeMarket()
        }
        false
    }

    // 键盘弹窗：在首次访问时初始化，避免未使用时构造
    private val popWindow: KeyboardEditPopWindow by lazy {
        // Built once, on first use. The keypad listener receives this activity instance, and the
        // dismiss listener below runs on every dismissal, including the one the remark field's
        // focus handler triggers.
        KeyboardEditPopWindow(this).also {
            it.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // 键盘收起时，重置当前输入条并转移焦点
                    activeField = 0
                    bindingView.activeView.requestFocus()
                }
            })
            it.setListener(AddWarningKeypadListener(this@AddWarningActivity))
        }
    }

    // 行情刷新延迟任务（200ms 节流）：在行情更新时入队，主线程执行
    private val refreshTask: Runnable by lazy {
        // Rereads MarketDataCache instead of using the event, so it sees the newest snapshot
        // cached by the time it runs. It changes only the two reference values and updates no
        // view, and it does nothing while no snapshot is cached for contractCode.
        Runnable {
            val quotes = MarketDataCache.getMarketData(contractCode)
            quotes?.data?.let {
                val canDecimal = it.py
                lastPrice = it.lp
                prevClosePrice = QuoteFormatUtils.formatTwoDecimals(it.crt).toDouble()
            }
        }
    }

    // 当前合约代码
    internal var contractCode: String = ""

    // 预警 ID
    private var warnId: String = ""
    /**
     * Returns the layout given to the constructor, R.layout.d by default.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Chooses the mode from the "type" extra: 1 edits a WarningBean and 2 adds an alert for an
     * ExchangeBean. Any other value leaves contractCode blank and the fields empty. Both modes
     * hide activeView and bindingView2 and show editLayout, and afterwards every clickable view is
     * routed to onClick.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val b = intentExtras
        type = b.getInt("type", 0)
        if (type == 1) {
            // Precondition: the extra must be a non-null WarningBean, or this cast throws.
            warningBean = b.getSerializable("bean") as WarningBean
            // 隐藏与添加的内容
            bindingView.activeView.visibility = View.GONE
            bindingView.bindingView2.visibility = View.GONE
            bindingView.editLayout.visibility = View.VISIBLE
            warningBean?.let {
                contractCode = it.contractCode ?: ""
                warnId = it.warnId ?: ""
                // Seeds both references from any cached snapshot, so the confirm checks have
                // values before the first push arrives.
                val q = MarketDataCache.getMarketData(it.contractCode ?: "")
                q?.data?.let {
                    lastPrice = it.lp
                    prevClosePrice =
                        QuoteFormatUtils.formatTwoDecimals(it.crt).toDouble()
                }
                bindingView.titleView.text = getString(R.string.x8) + " - " + it.name
                // Each view shows Double.toString of the stored value, for example 12.5 as "12.5"
                // and an unset 0.0 as "0.0"; the buffers below take only nonzero values.
                bindingView.upPriceView.text = it.warningUpPrice.toString()
                bindingView.downPriceView.text = it.warningDownPrice.toString()
                bindingView.upGainView.text = it.warningUpGain.toString()
                bindingView.downGainView.text = it.warningDownGain.toString()
                if (it.warningUpPrice != 0.0) {
                    upPriceText.append(it.warningUpPrice.toString())
                }

                if (it.warningDownPrice != 0.0) {
                    downPriceText.append(it.warningDownPrice.toString())
                }

                if (it.warningUpGain != 0.0) {
                    upGainText.append(it.warningUpGain.toString())
                }

                if (it.warningDownGain != 0.0) {
                    downGainText.append(it.warningDownGain.toString())
                }
                bindingView.remarkView.setText(it.remark)
            }
        } else if (type == 2) {
            // Precondition: the extra must be a non-null ExchangeBean, or this cast throws.
            exchangeBean = b.getSerializable("bean") as ExchangeBean
            // 隐藏与添加的内容
            bindingView.activeView.visibility = View.GONE
            bindingView.bindingView2.visibility = View.GONE
            bindingView.editLayout.visibility = View.VISIBLE
            exchangeBean?.let {
                contractCode = it.contractCode ?: ""
                bindingView.titleView.text = getString(R.string.U6) + " - " + it.contractName
                val q = MarketDataCache.getMarketData(it.contractCode ?: "")
                q?.data?.let {
                    val canDecimal = it.py
                    val price = it.lp
                    lastPrice = it.lp
                    prevClosePrice =
                        QuoteFormatUtils.formatTwoDecimals(it.crt).toDouble()
                }
            }
        }
        // All eight views share onClick, which branches on the view id.
        bindingView.activeView.setOnClickListener(this)
        bindingView.upPriceLayout.setOnClickListener(this)
        bindingView.downPriceLayout.setOnClickListener(this)
        bindingView.upGainLayout.setOnClickListener(this)
        bindingView.downGainLayout.setOnClickListener(this)
        bindingView.bindingView2.setOnClickListener(this)
        bindingView.cancelButton.setOnClickListener(this)
        bindingView.confirmButton.setOnClickListener(this)
        // Focusing the remark field closes an open keypad and resets the four numeric layouts'
        // backgrounds. It then gives the remark layout the background that the click branches give
        // the selected field, so only the remark looks selected.
        bindingView.remarkView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // 输入法出现时，关闭键盘
                if (popWindow.isShowing) {
                    popWindow.dismiss()
                    bindingView.upPriceLayout.setBackgroundResource(R.drawable.e)
                    bindingView.downPriceLayout.setBackgroundResource(R.drawable.e)
                    bindingView.downGainLayout.setBackgroundResource(R.drawable.e)
                    bindingView.upGainLayout.setBackgroundResource(R.drawable.e)
                }
                bindingView.remarkLayout.setBackgroundResource(R.drawable.Q)
            }
        }
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    /**
     * Accepts any request code whose result code is 222; R.id.M6 starts SearchActivity with
     * request 444. Only contractCode, titleView2 and the references change here. Android calls
     * onResume after onActivityResult on return, so that onResume subscribes the new contractCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 222 carries the ExchangeBean as SearchActivity puts it: a Serializable extra.
        if (resultCode == 222 && data != null) {
            // Nullable cast: if the extra is missing, exchangeBean becomes null and nothing below
            // runs.
            exchangeBean = data.getSerializableExtra("bean") as ExchangeBean?
            exchangeBean?.let {
                contractCode = it.contractCode ?: ""
                bindingView.titleView2.text = it.contractName
                val q = MarketDataCache.getMarketData(it.contractCode ?: "")
                q?.data?.let {
                    val canDecimal = it.py
                    val price = it.lp
                    lastPrice = it.lp
                    prevClosePrice =
                        QuoteFormatUtils.formatTwoDecimals(it.crt).toDouble()
                }
            }
        }
    }

    /**
     * 页面可见时订阅行情，实时接收推送
     */

    override fun onResume() {
        // subscribeMarket unsubscribes any previous code before it subscribes, so at most one code
        // is tracked in subscribedCode while the page is visible.
        super.onResume()
        subscribeMarket()
    }

    /** 离开页面时退订本页的合约，同其他页面 */
    override fun onPause() {
        super.onPause()
        // Also cancels a pending retry message, so a disconnected socket stops triggering retries
        // after the page is left.
        unsubscribeMarket()
    }

    /**
     * 行情事件处理：缓存行情并节流刷新最新价与涨跌幅
     *
     * @param event 行情事件（含 webSocket 数据与合约代码）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        // Events are handled while exchangeBean or warningBean is non-null. exchangeBean is set in
        // add mode (type 2) or after a contract is picked via onActivityResult; warningBean is set
        // in edit mode (type 1).
        if ((exchangeBean != null || warningBean != null) && event != null) {
            val wsBean = event.webSocketBean
            // 缓存行情快照（按合约代码）
            wsBean?.data?.cd?.takeIf { it.isNotBlank() }?.let {
                // Caches every snapshot with a non-blank code, whichever contract it belongs to,
                // so later lookups by that code in this page or elsewhere can find it.
                MarketDataCache.put(
                    event.webSocketBean.data.cd!!,
                    wsBean
                )
            }
            val q = wsBean?.data
            if (q?.cd == contractCode) {
                // 节流：200ms 内采用延迟执行，避免高频刷新
                if (System.currentTimeMillis() - lastRefreshTime > 200) {
                    lastRefreshTime =
                        System.currentTimeMillis()
                    // Posting through upPriceView queues the task on the main thread.
                    // removeCallbacks below must use the same view and the same Runnable instance,
                    // which the lazy property provides.
                    bindingView.upPriceView.post(refreshTask)
                } else {
                    bindingView.upPriceView.removeCallbacks(refreshTask)
                    bindingView.upPriceView.postDelayed(refreshTask, 200)
                }
            }
        }
    }

    /**
     * Branches on the view id. Four branches open the keypad for one field, four clear one field's
     * buffer and view, two confirm, one finishes and one opens the contract search.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.r3 -> {
                activeField = 0
                // The hint uses the tickSize of the ExchangeCache entry keyed by contractCode with
                // "0" appended. updateKeyboardLayout gets 2 for both price fields and 5 for both
                // change fields.
                popWindow.setContent(
                    getString(
                        R.string.x6,
                        ExchangeCache[contractCode + "0"]?.tickSize
                    )
                )
                popWindow.updateKeyboardLayout(2)

                // An empty field is prefilled with the latest price, in both the view and the
                // buffer the keypad edits, so the user starts from the market price. It is written
                // with the contract's decimals, which the keypad's decimal cap counts.
                if (bindingView.upPriceView.text.isEmpty()) {
                    // When no ExchangeCache entry exists, the prefill uses 2 digits.
                    upPriceText.append(QuoteFormatUtils.formatWithDigits(lastPrice, ExchangeCache[contractCode + "0"]?.precisions ?: 2))
                    bindingView.upPriceView.text = upPriceText.toString()
                }
                // Showing the popup only when it is hidden lets a tap move from one field to
                // another without reopening it; activeField, set above, records which field is now
                // edited.
                if (!popWindow.isShowing) {
                    popWindow.showPopupWindow()
                }
                // Resets the other three numeric backgrounds and the remark background, clears
                // remark focus and marks this layout, so this field alone looks selected.
                bindingView.downPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.upGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.downGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.remarkView.clearFocus()
                bindingView.remarkLayout.setBackgroundResource(R.drawable.e)
                bindingView.upPriceLayout.setBackgroundResource(R.drawable.Q)
            }

            R.id.u3 -> {
                activeField = 1
                popWindow.setContent(
                    getString(
                        R.string.x6,
                        ExchangeCache[contractCode + "0"]?.tickSize
                    )
                )
                popWindow.updateKeyboardLayout(2)
                if (bindingView.downPriceView.text.isEmpty()) {
                    downPriceText.append(QuoteFormatUtils.formatWithDigits(lastPrice, ExchangeCache[contractCode + "0"]?.precisions ?: 2))
                    bindingView.downPriceView.text = downPriceText.toString()
                }
                if (!popWindow.isShowing) {
                    popWindow.showPopupWindow()
                }
                bindingView.upPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.upGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.downGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.remarkView.clearFocus()
                bindingView.remarkLayout.setBackgroundResource(R.drawable.e)
                bindingView.downPriceLayout.setBackgroundResource(R.drawable.Q)
            }

            R.id.n9 -> {
                activeField = 2
                popWindow.setContent(
                    getString(
                        R.string.x6,
                        "0.01"
                    )
                )
                popWindow.updateKeyboardLayout(5)
                // Change fields prefill with prevClosePrice, not lastPrice. append(Double) writes
                // the same text as toString, so 1.5 becomes "1.5" in both the view and the buffer.
                if (bindingView.upGainView.text.isEmpty()) {
                    bindingView.upGainView.text = prevClosePrice.toString()
                    upGainText.append(prevClosePrice)
                }
                if (!popWindow.isShowing) {
                    popWindow.showPopupWindow()
                }
                bindingView.upPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.downPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.downGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.remarkView.clearFocus()
                bindingView.remarkLayout.setBackgroundResource(R.drawable.e)
                bindingView.upGainLayout.setBackgroundResource(R.drawable.Q)
            }

            R.id.q9 -> {
                activeField = 3
                popWindow.setContent(
                    getString(
                        R.string.x6,
                        "0.01"
                    )
                )
                popWindow.updateKeyboardLayout(5)
                if (bindingView.downGainView.text.isEmpty()) {
                    bindingView.downGainView.text = prevClosePrice.toString()
                    downGainText.append(prevClosePrice)
                }
                if (!popWindow.isShowing) {
                    popWindow.showPopupWindow()
                }
                bindingView.upPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.downPriceLayout.setBackgroundResource(R.drawable.e)
                bindingView.upGainLayout.setBackgroundResource(R.drawable.e)
                bindingView.remarkView.clearFocus()
                bindingView.remarkLayout.setBackgroundResource(R.drawable.e)
                bindingView.downGainLayout.setBackgroundResource(R.drawable.Q)
            }

            R.id.q3 -> {
                // Clearing empties the buffer and passes the same empty builder to the view. The
                // field is then empty, and the next tap on it prefills it again.
                upPriceText.setLength(0)
                bindingView.upPriceView.text = upPriceText
            }

            R.id.t3 -> {
                downPriceText.setLength(0)
                bindingView.downPriceView.text = downPriceText
            }

            R.id.m9 -> {
                upGainText.setLength(0)
                bindingView.upGainView.text = upGainText
            }

            R.id.p9 -> {
                downGainText.setLength(0)
                bindingView.downGainView.text = downGainText
            }

            // Confirm that always stores a new alert. Each check skips an empty field and a value
            // of 0. Example with lastPrice 100.0: an upper price of "99.5" is rejected, while
            // "100.5" and "0" pass; a lower price must be below 100.0. The field texts must parse
            // as Double here.
            R.id.Y6 -> {
                if (bindingView.upPriceView.text.isNotEmpty()) {
                    if (bindingView.upPriceView.text.toString().toDouble() != 0.0 && bindingView.upPriceView.text.toString()
                            .toDouble() <= lastPrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.h9)
                        )
                        return
                    }
                }
                if (bindingView.downPriceView.text.isNotEmpty()) {
                    if (bindingView.downPriceView.text.toString().toDouble() != 0.0 && bindingView.downPriceView.text.toString()
                            .toDouble() >= lastPrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.i9)
                        )
                        return
                    }
                }

                // Same rule against prevClosePrice: a nonzero upper change must be greater and a
                // nonzero lower change must be smaller.
                if (bindingView.upGainView.text.isNotEmpty()) {
                    if (bindingView.upGainView.text.toString().toDouble() != 0.0 && bindingView.upGainView.text.toString()
                            .toDouble() <= prevClosePrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.j9)
                        )
                        return
                    }
                }

                if (bindingView.downGainView.text.isNotEmpty()) {
                    if (bindingView.downGainView.text.toString().toDouble() != 0.0 && bindingView.downGainView.text.toString()
                            .toDouble() >= prevClosePrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.k9)
                        )
                        return
                    }
                }

                // Reached only when every check above has passed; at least one of the four fields
                // must be non-empty.
                if (bindingView.upPriceView.text.isEmpty() && bindingView.downPriceView.text.isEmpty() && bindingView.upGainView.text.isEmpty() && bindingView.downGainView.text.isEmpty()) {
                    QuoteFormatUtils.showMessage(
                        getString(R.string.B5)
                    )
                    return
                }

                // The id is "warning_" plus the current time in milliseconds, so each confirm
                // creates a separate entry. The name passed here is replaced below by
                // exchangeBean?.contractName.
                val bean = WarningBean(
                    "warning_" + System.currentTimeMillis(),
                    contractCode,
                    warningBean?.name
                )
                // An empty field is stored as 0.0, the same value that the checks above skip and
                // that initView leaves out of the buffers.
                bean.warningUpPrice =
                    if (bindingView.upPriceView.text.toString().isEmpty()) 0.0 else bindingView.upPriceView.text.toString()
                        .toDouble()
                bean.warningDownPrice =
                    if (bindingView.downPriceView.text.toString().isEmpty()) 0.0 else bindingView.downPriceView.text.toString()
                        .toDouble()
                bean.warningUpGain =
                    if (bindingView.upGainView.text.toString().isEmpty()) 0.0 else bindingView.upGainView.text.toString()
                        .toDouble()
                bean.warningDownGain =
                    if (bindingView.downGainView.text.toString().isEmpty()) 0.0 else bindingView.downGainView.text.toString()
                        .toDouble()
                bean.remark = bindingView.remarkView.text.toString()
                bean.contractCode = contractCode
                bean.name = exchangeBean?.contractName
                // Stored under its own warnId, then the page closes.
                WarningCache.putWarning(bean.warnId, bean)
                finish()
            }

            R.id.q0 -> {
                finish()
            }

            // Confirm that adds or updates depending on type. Its checks repeat those of the other
            // confirm branch exactly, so a change to the rules must be made in both.
            R.id.u1 -> {
                if (bindingView.upPriceView.text.isNotEmpty()) {
                    if (bindingView.upPriceView.text.toString().toDouble() != 0.0 && bindingView.upPriceView.text.toString()
                            .toDouble() <= lastPrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.h9)
                        )
                        return
                    }
                }
                if (bindingView.downPriceView.text.isNotEmpty()) {
                    if (bindingView.downPriceView.text.toString().toDouble() != 0.0 && bindingView.downPriceView.text.toString()
                            .toDouble() >= lastPrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.i9)
                        )
                        return
                    }
                }

                if (bindingView.upGainView.text.isNotEmpty()) {
                    if (bindingView.upGainView.text.toString().toDouble() != 0.0 && bindingView.upGainView.text.toString()
                            .toDouble() <= prevClosePrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.j9)
                        )
                        return
                    }
                }

                if (bindingView.downGainView.text.isNotEmpty()) {
                    if (bindingView.downGainView.text.toString().toDouble() != 0.0 && bindingView.downGainView.text.toString()
                            .toDouble() >= prevClosePrice
                    ) {
                        QuoteFormatUtils.showMessage(
                            getString(R.string.k9)
                        )
                        return
                    }
                }

                if (bindingView.upPriceView.text.isEmpty() && bindingView.downPriceView.text.isEmpty() && bindingView.upGainView.text.isEmpty() && bindingView.downGainView.text.isEmpty()) {
                    QuoteFormatUtils.showMessage(
                        getString(R.string.B5)
                    )
                    return
                }

                // Type 2 builds a new bean just as the other confirm branch does; any other type
                // updates the stored warning that has this page's warnId.
                if (type == 2) {
                    val bean = WarningBean(
                        "warning_" + System.currentTimeMillis(),
                        contractCode,
                        warningBean?.name
                    )
                    bean.warningUpPrice =
                        if (bindingView.upPriceView.text.toString().isEmpty()) 0.0 else bindingView.upPriceView.text.toString()
                            .toDouble()
                    bean.warningDownPrice =
                        if (bindingView.downPriceView.text.toString().isEmpty()) 0.0 else bindingView.downPriceView.text.toString()
                            .toDouble()
                    bean.warningUpGain =
                        if (bindingView.upGainView.text.toString().isEmpty()) 0.0 else bindingView.upGainView.text.toString()
                            .toDouble()
                    bean.warningDownGain =
                        if (bindingView.downGainView.text.toString().isEmpty()) 0.0 else bindingView.downGainView.text.toString()
                            .toDouble()
                    bean.remark = bindingView.remarkView.text.toString()
                    bean.contractCode = contractCode
                    bean.name = exchangeBean?.contractName
                    WarningCache.putWarning(bean.warnId, bean)
                } else {
                    // If no stored warning matches warnId, warnBean is null. All the assignments
                    // below then do nothing, and putWarning receives the key "null" and a null
                    // bean.
                    val warnBean = WarningCache.findWarnings(UserSettings.userId).firstOrNull { it.warnId == warnId }
                    // The fields are written to the found bean, which is then stored again under
                    // its own warnId. Its name comes from warningBean, not exchangeBean.
                    warnBean?.warningUpPrice =
                        if (bindingView.upPriceView.text.toString().isEmpty()) 0.0 else bindingView.upPriceView.text.toString()
                            .toDouble()
                    warnBean?.warningDownPrice =
                        if (bindingView.downPriceView.text.toString().isEmpty()) 0.0 else bindingView.downPriceView.text.toString()
                            .toDouble()
                    warnBean?.warningUpGain =
                        if (bindingView.upGainView.text.toString().isEmpty()) 0.0 else bindingView.upGainView.text.toString()
                            .toDouble()
                    warnBean?.warningDownGain =
                        if (bindingView.downGainView.text.toString().isEmpty()) 0.0 else bindingView.downGainView.text.toString()
                            .toDouble()
                    warnBean?.remark = bindingView.remarkView.text.toString()
                    warnBean?.contractCode = contractCode
                    warnBean?.name = warningBean?.name
                    WarningCache.putWarning(warnBean?.warnId.toString(), warnBean)
                }
                finish()
            }

            // Opens SearchActivity with type 3 and request code 444; onActivityResult accepts the
            // pick by its result code, not by 444.
            R.id.M6 -> {
                val extra = Bundle().apply { putInt("type", 3) }
                baseStartActivityForResult(
                    SearchActivity::class.java,
                    extra,
                    444
                )
            }
        }
    }

    /**
     * 订阅当前合约行情
     */
    private fun subscribeMarket() {
        // When connected, this drops any previous subscription first, then sends "7" with
        // contractCode if the code is not blank. subscribedCode keeps that code so
        // unsubscribeMarket can send "8" with it later. A blank contractCode leaves nothing
        // subscribed.
        val client = FuturesWebSocketClient.Companion
        if (client.instance.connected.get()) {
            LogUtils.d("AddWarningActivity", "----webSocket：已连接")
            unsubscribeMarket()
            this.subscribedCode = contractCode
            if (subscribedCode.isNotBlank()) {
                client.instance.sendMessage("7", subscribedCode)
                subscribed = true
            }
        } else {
            LogUtils.d("AddWarningActivity", "----webSocket:未连接，延迟订阅")
            // The handler answers message 2 by calling this method again, so the connection check
            // repeats every 5000 ms while the socket stays disconnected.
            handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }

    /**
     * 取消当前已订阅的行情
     */
    private fun unsubscribeMarket() {
        // Removing message 2 first cancels a pending retry even when nothing is subscribed. The
        // send happens only while subscribedCode is non-blank, so a second call does nothing more.
        handler?.removeMessages(2)
        if (subscribedCode.isNotBlank()) {
            FuturesWebSocketClient.instance
                .sendMessage("8", this.subscribedCode)
            this.subscribedCode = ""
            subscribed = false
        }
    }

    /**
     * Code last sent with "7"; blank means nothing is subscribed. Only subscribeMarket and
     * unsubscribeMarket write it.
     */
    private var subscribedCode: String = ""
}
