/*
 * An activity that edits one existing take-profit or stop-loss order, passed in as a
 * Trade3004Bean, and shows the contract's latest price while open. initView fills the form from
 * the bean and MarketDataCache, then subscribes the contract over FuturesWebSocketClient.
 * MarketWsEvent messages from EventBus refill the cache, and a throttled runnable repaints the
 * price from it. Taps on the volume, price or float-loss field set clickedType, and the shared
 * keyboard popup writes into that field. The confirm button checks the fields in order and posts
 * tradeBean through HttpUtils off the main thread; onDestroy drops the subscription.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.app.ExchangeCache
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.ChangeStopProfitLossBinding
import com.peltalix.www.event.MarketWsEvent
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.FdzsPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import com.peltalix.www.utils.LogUtils
import com.peltalix.www.utils.QuoteFormatUtils
import com.peltalix.www.utils.WeakHandler
import com.peltalix.www.webSocket.FuturesWebSocketClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * getLayoutRes returns layoutId. The activity is its own click listener for every tappable view
 * set up in initView.
 */
class ChangeStopProfitLossActivity(private val layoutId: Int = R.layout.l) : BaseActivity<ChangeStopProfitLossBinding>(), View.OnClickListener {
    /**
     * Set once in initView from the "bean" intent extra. The keyboard, refresh and submit code
     * either check it for null or fall back to an empty code.
     */
    var tradeBean: Trade3004Bean? = null
    /**
     * 0 means take profit and 1 means stop loss. initView picks it, and the confirm check asks for
     * a float-loss value only when it is 1.
     */
    private var triggerType = 0
    private var timeCondition = 0
    /**
     * Last traded price, read from the cache in initView and again on each refresh.
     */
    private var lastPrice = 0.0
    private var triggerPrice = 0.0
    /**
     * Holds the original position volume as text. The keyboard's submit puts it back when the
     * volume field is empty or 0.
     */
    val volumeBuilder = StringBuilder("")
    val extraBuilder = StringBuilder("")
    /**
     * Starts with the formatted float-loss value when the order already has one.
     */
    val floatLossBuilder = StringBuilder("")
    /**
     * Read on confirm: in stop-loss mode with this set, an empty float-loss field blocks
     * submission. Only the "off" radio handler and initView change it here.
     */
    internal var floatLossEnabled = false
    /**
     * Selects the field the keyboard writes to: 0 is volume (shoushu), 1 is price and 2 is float
     * loss (fdzsTv). onClick sets it before the keyboard opens.
     */
    private var clickedType = 0
    /**
     * Built on first tap. Every callback branches on clickedType, so the one popup serves all
     * three fields.
     */
    private val keyboardPopWindow: KeyboardEditPopWindow by lazy {
        KeyboardEditPopWindow(this).apply {
            setListener(object : KeyboardEditPopWindow.KeyboardListener {
                override fun onDigitInput(value: String) {
                    when (clickedType) {
                        0 -> {
                            val tradeBean = tradeBean
                            if (tradeBean != null) {
                                // Appends the key to the volume text. If the result exceeds the
                                // held volume, it starts over from the key alone: with volume 50,
                                // "6" plus key 2 gives 62, so the field becomes "2".
                                var leading: Long = Integer.parseInt(bindingView.shoushu.text.toString() + value).toLong()
                                if (leading > tradeBean.volume) {
                                    leading = value.toLong()
                                }
                                bindingView.shoushu.setText(leading.toString())
                            } else {
                                // With no order loaded, any key leaves the volume at "0".
                                bindingView.shoushu.setText("0")
                            }
                        }
                        // A dot is added only when the price has none yet, so "1.5" plus "." stays
                        // "1.5"; digits are always appended.
                        1 -> if (value == ".") {
                            if (bindingView.price.text.toString().indexOf(".") == -1) {
                                bindingView.price.setText(bindingView.price.text.toString() + value)
                            }
                        } else {
                            bindingView.price.setText(bindingView.price.text.toString() + value)
                        }
                        // Same single-dot rule as the price field, applied to the float-loss text.
                        2 -> if (value == ".") {
                            if (bindingView.fdzsTv.text.toString().indexOf(".") == -1) {
                                bindingView.fdzsTv.setText(bindingView.fdzsTv.text.toString() + value)
                            }
                        } else {
                            // A digit key appends the digit to the current field text. Text "2"
                            // plus key 3 gives "23".
                            bindingView.fdzsTv.setText(bindingView.fdzsTv.text.toString() + value)
                        }
                    }
                }

                // 删除键（与其它设置页同一键）
                override fun onDot() {
                    // Removes the last character of the selected field, so "123" becomes "12"; an
                    // empty field stays empty.
                    when (clickedType) {
                        0 -> bindingView.shoushu.setText(bindingView.shoushu.text.dropLast(1))
                        1 -> bindingView.price.setText(bindingView.price.text.dropLast(1))
                        2 -> bindingView.fdzsTv.setText(bindingView.fdzsTv.text.dropLast(1))
                    }
                }

                override fun onClear() {
                    // Clears the selected field completely.
                    when (clickedType) {
                        0 -> bindingView.shoushu.text = null
                        1 -> bindingView.price.text = null
                        2 -> bindingView.fdzsTv.text = null
                    }
                }

                override fun dismiss() {}
                override fun onSubmit() {
                    when (clickedType) {
                        0 -> {
                            // An empty or zero volume on submit is replaced by the original volume
                            // from volumeBuilder. The early return skips the rewrite below.
                            if (bindingView.shoushu.text.isEmpty() || bindingView.shoushu.text.toString()
                                    .toInt() == 0
                            ) {
                                bindingView.shoushu.setText(volumeBuilder.toString())
                                return
                            }
                            // The other branches write each field's own text back unchanged.
                            bindingView.shoushu.setText(bindingView.shoushu.text.toString())
                        }

                        1 -> {
                            bindingView.price.setText(bindingView.price.text.toString())
                        }

                        2 -> {
                            bindingView.fdzsTv.setText(bindingView.fdzsTv.text.toString())
                        }
                    }
                }

                override fun onIncrease() {}
                override fun onDecrease() {}
                override fun onMarketOrder() {}
                override fun onCancel() {}
                override fun onConfirm() {}
                override fun onBackspace() {}
                override fun onDelete() {}
                override fun onReset() {}
                override fun onBuy() {}
                override fun onSell() {}
                override fun onStopLoss() {}
            })
        }
    }

    /**
     * Opened from the float-loss tip icon.
     */
    private val fdzsPopWindow: FdzsPopWindow by lazy {
        FdzsPopWindow(this)
    }
    /**
     * Confirmation dialog shown when float loss is switched on. Outside taps and the back key
     * cannot close it, so one of its two buttons must be used. Both buttons go to
     * DefaultPopWindowListener, which receives the popup and this activity.
     */
    private val defaultPopWindow: DefaultPopWindow by lazy {
        DefaultPopWindow(this).apply {
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setTitleAndContent(getString(R.string.float_loss_dialog_title), getString(R.string.float_loss_dialog_content))
            setButtonText(getString(R.string.cancel), getString(R.string.confirm))
            setOnButtonClickListener(
                DefaultPopWindowListener(
                    popWindow = this, activity = this@ChangeStopProfitLossActivity
                )
            )
        }
    }


    /**
     * Time of the last immediate price repaint, used by actionQ's 200 ms throttle.
     */
    private var lastRefreshTime = 0L
    private val refreshRunnable: Runnable by lazy {
        // Reads the cached quote for the current contract, not the event that scheduled it, so a
        // delayed run shows the newest price. lp is formatted with the py digit count.
        Runnable {
            val code = tradeBean?.contractCode ?: ""
            val bean = MarketDataCache.getMarketData(code)
            if(bean!=null){
                val data = bean.data
                if (data != null) {
                    lastPrice = data.lp
                    bindingView.lastPriceTv.setText(QuoteFormatUtils.formatWithDigits(data.lp, data.py))
                }
            }
        }
    }

    /**
     * Code last sent with message "7"; blank means nothing to unsubscribe.
     */
    private var subscribedContractCode: String = ""
    private var subscribed = false
    /**
     * Message 2 is the delayed retry that subscribeContract queues while the socket is down.
     */
    private var handler: WeakHandler? =
        WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            if (msg.what == 2) {
                subscribeContract()
            }
            false
        }

    /**
     * Counts the digits after the point in the plain form, caps them at 10, rounds HALF_UP and
     * strips trailing zeros. For example, 2.0 has plain form "2.0", one place, and gives "2";
     * 1.23456789012345 has 14 places, capped to 10, and gives "1.2345678901".
     */
    private fun formatValue(value: Double): String {
        val bigDecimal = BigDecimal.valueOf(value) // 转换为 BigDecimal
        var plainString = bigDecimal.toPlainString() // 去除科学计数法
        val decimalPlaces = (plainString.length - plainString.indexOf('.') - 1)
                .coerceAtMost(10) // 最多保留10位小数

        return bigDecimal
            .setScale(decimalPlaces, RoundingMode.HALF_UP)
            .stripTrailingZeros() // 去除尾随零
            .toPlainString()
    }

    private fun splitByBothPrices(dataList: List<Trade3004Bean>): List<Trade3004Bean> {
        val result = mutableListOf<Trade3004Bean>()

        for (data in dataList) {
            if (data.triggerLossPrice == 0.0 || data.triggerProfitPrice == 0.0) {
                result.add(data)
                continue
            }
            val modifiedData = data.copy(triggerLossPrice = 0.0)
            val originalData = data.copy(triggerProfitPrice = 0.0)
            result.add(modifiedData)
            result.add(originalData)
        }
        return result
    }

    /**
     * When connected, it first drops any earlier subscription, then sends "7" with the contract
     * code. When not connected, it queues message 2 for 5000 ms, so it retries every 5 s until the
     * socket connects.
     */
    private fun subscribeContract() {
        val ws = FuturesWebSocketClient.instance
        if (ws.connected.get()) {
            LogUtils.d("ChangeStopProfitLossActivity", "----webSocket：已连接")
            unsubscribeContract()
            tradeBean?.let { subscribedContractCode = it.contractCode ?: "" }
            if (subscribedContractCode.isNotBlank()) {
                ws.sendMessage("7", subscribedContractCode)
                subscribed = true
            }
        } else {
            LogUtils.d("ChangeStopProfitLossActivity", "----webSocket:未连接，延迟订阅")
            handler?.sendEmptyMessageDelayed(2, 5000)
        }
    }

    /**
     * Removing message 2 first stops a pending retry from subscribing again after the screen is
     * gone.
     */
    private fun unsubscribeContract() {
        handler?.removeMessages(2)
        if (subscribedContractCode.isNotBlank()) {
            FuturesWebSocketClient.instance.sendMessage("8", subscribedContractCode)
            subscribedContractCode = ""
            subscribed = false
        }
    }

    /**
     * Does nothing without an order. The result is cast to HttpResult. errorCode 0 runs
     * FinishAfterSave on the main dispatcher; any other code runs DismissProgressCoroutine there
     * to end the progress dialog shown above.
     */
    private fun submitOrder(){
        tradeBean?.let {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.IO) {
                    return@withContext com.peltalix.www.utils.HttpUtils.requestPost(
                        this@ChangeStopProfitLossActivity, it
                    )
                } as HttpResult

                if (result.errorCode == 0) {
                    withContext(Dispatchers.Main, FinishAfterSave(this@ChangeStopProfitLossActivity))
                } else {
                    withContext(Dispatchers.Main, DismissProgressCoroutine(this@ChangeStopProfitLossActivity))
                }
            }
        }
    }

    /**
     * Caches every event that carries a contract code, not just this screen's. For this contract,
     * the first event more than 200 ms after the last immediate repaint posts a repaint at once.
     * Later events cancel and repost a 200 ms delayed one, so events at 0, 100 and 150 ms repaint
     * at 0 ms and once more at 350 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: MarketWsEvent?) {
        if (tradeBean == null || event == null || event.webSocketBean == null) return
        val bean = event.webSocketBean
        if (bean?.data != null && bean.data?.cd?.isNotBlank() == true) {
            MarketDataCache.put(bean.data!!.cd!!, bean)
        }
        if (bean?.data?.cd == tradeBean?.contractCode) {
            val now = System.currentTimeMillis()
            if (now - lastRefreshTime > 200L) {
                lastRefreshTime = now
                bindingView.lastPriceTv.post(refreshRunnable)
            } else {
                bindingView.lastPriceTv.removeCallbacks(refreshRunnable)
                bindingView.lastPriceTv.postDelayed(refreshRunnable, 200L)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }
    /**
     * The intent must carry a Trade3004Bean under "bean"; the cast and later !! calls rely on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intentExtras.apply {
            tradeBean = getSerializable("bean") as Trade3004Bean
        }

        bindingView.apply {
            contractNameTv.setText(tradeBean?.contractName)
            // Shows the raw cached lp until the first refresh repaints it with py digits.
            lastPriceTv.setText(
                MarketDataCache.getMarketData(tradeBean?.contractCode ?: "")?.data?.lp.toString())
            lastPrice = MarketDataCache.getMarketData(tradeBean?.contractCode ?: "")?.data?.lp ?: 0.0
            timeCondition = tradeBean?.timeConditionType?.toInt() ?: 0

            // The radio state is set by hand: the checked button gets the checked drawable and a
            // selected label color, and the other gets the unselected background.
            if (tradeBean?.timeConditionType.equals("0")) {
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_zero).isChecked = true
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_zero)
                    .setBackgroundResource(R.drawable.bg_radio_checked)
                timeConditionZeroTv.setTextColor(getColor(R.color.text_selected))
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_other).isChecked =false
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_other)
                    .setBackgroundColor(getColor(R.color.bg_unselected))
            }else{
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_other).isChecked = true
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_other)
                    .setBackgroundResource(R.drawable.bg_radio_checked)
                timeConditionOtherTv.setTextColor(getColor(R.color.text_selected))
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_zero).isChecked = false
                timeConditionGroup.findViewById<RadioButton>(R.id.rb_time_condition_zero)
                    .setBackgroundColor(getColor(R.color.bg_unselected))
            }

            // A positive triggerProfitPrice selects take-profit mode with the float-loss controls
            // hidden. Otherwise the order is treated as a stop loss, and its loss price fills the
            // price field.
            if(tradeBean?.triggerProfitPrice!! >0) {
                triggerType = 0
                triggerTypeTv.setText(getString(R.string.take_profit))
                triggerPrice = tradeBean?.triggerProfitPrice.toString().toDouble()
                price.setText(tradeBean?.triggerProfitPrice.toString())
                confirmBtn.setText(getString(R.string.modify_take_profit))
                floatLossTitle.visibility = View.GONE
                floatLossLayout.visibility = View.GONE
            }else{
                triggerType = 1
                triggerTypeTv.setText(getString(R.string.stop_loss))
                triggerPrice = tradeBean?.triggerLossPrice.toString().toDouble()
                price.setText(tradeBean?.triggerLossPrice.toString())
                confirmBtn.setText(getString(R.string.modify_stop_loss))
                floatLossTitle.visibility = View.VISIBLE
                floatLossLayout.visibility = View.VISIBLE

                // A floatLoss of exactly 0.0 means off and hides the value field. Any other value
                // turns it on and shows the value through formatValue.
                if(tradeBean?.floatLoss == 0.0){
                    floatLossEnabled = false
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_off).isChecked = true
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_off)
                        .setBackgroundResource(R.drawable.bg_radio_checked)
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_on).isChecked = false
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_on)
                        .setBackgroundColor(getColor(R.color.bg_unselected))
                    fdzsTv.visibility = View.GONE
                }else{
                    floatLossEnabled = true
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_on).isChecked = true
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_on)
                        .setBackgroundResource(R.drawable.bg_radio_checked)
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_off).isChecked = false
                    floatLossGroup.findViewById<RadioButton>(R.id.rb_float_loss_off)
                        .setBackgroundColor(getColor(R.color.bg_unselected))
                    fdzsTv.visibility = View.VISIBLE
                    fdzsTv.setText(formatValue(tradeBean?.floatLoss ?: 0.0))
                    floatLossBuilder.append(formatValue(tradeBean?.floatLoss ?: 0.0)) // 初始化
                }
            }

            // Direction "B" is shown as buy; every other value is shown as sell.
            if(tradeBean?.direction.equals("B")){
                directionTv.setText(getString(R.string.direction_buy))
                directionTag.setText(getString(R.string.direction_buy_tag))
                directionTag.setBackgroundColor(getColor(R.color.trade_buy))
            }else{
                directionTv.setText(getString(R.string.direction_sell))
                directionTag.setText(getString(R.string.direction_sell_tag))
                directionTag.setBackgroundColor(getColor(R.color.trade_sell))
            }
            // Records the original volume before the field shows it, so the keyboard's submit can
            // restore it.
            volumeBuilder.append(tradeBean?.volume) // 初始化
            shoushu.setText(tradeBean!!.volume.toString())
            shoushuLayout.setOnClickListener(this@ChangeStopProfitLossActivity)
            shoushu.setOnClickListener(this@ChangeStopProfitLossActivity)
            price.setOnClickListener(this@ChangeStopProfitLossActivity)
            confirmBtn.setOnClickListener(this@ChangeStopProfitLossActivity)
            fdzsTv.setOnClickListener(this@ChangeStopProfitLossActivity)
            fdzsTip.setOnClickListener(this@ChangeStopProfitLossActivity)
            // The keyboard replaces the whole text on every key, so the cursor is moved back to
            // the end after each change.
            shoushu.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    shoushu.setSelection(s?.length ?: 0)
                }
            })


            // Choosing "on" only opens the confirmation dialog and leaves floatLossEnabled as it
            // is here. Choosing "off" clears the flag, restyles both buttons and hides the value
            // field.
            floatLossGroup.setOnCheckedChangeListener { group, checkedId ->
                if(checkedId == R.id.rb_float_loss_on){
                    defaultPopWindow.showPopupWindow()
                }else if(checkedId == R.id.rb_float_loss_off){
                    floatLossEnabled = false
                    group.findViewById<RadioButton>(checkedId).isChecked = true
                    group.findViewById<RadioButton>(checkedId)
                        .setBackgroundResource(R.drawable.bg_radio_checked)
                    group.findViewById<RadioButton>(R.id.rb_float_loss_on).isChecked = false
                    group.findViewById<RadioButton>(R.id.rb_float_loss_on)
                        .setBackgroundColor(getColor(R.color.bg_unselected))
                    fdzsTv.visibility = View.GONE
                }
            }
        }

        // Runs after tradeBean is set, because subscribeContract reads its contract code.
        subscribeContract()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The unsubscribe message is sent before the base class tears the activity down.
        unsubscribeContract()
        super.onDestroy()
    }

    override fun network(status: Int) {
    }

    /**
     * Each input tap sets clickedType, picks a keyboard layout (1 for volume, 2 for both price
     * fields) and a hint. It then highlights the tapped field and, if the keyboard was already
     * open, restyles another field.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.fdzs_tip ->{
                fdzsPopWindow.showPopupWindow()
            }
            R.id.shoushu_layout, R.id.shoushu ->{
                clickedType = 0
                keyboardPopWindow.updateKeyboardLayout(1)
                // The hint shows the held volume, which is also the cap applied on digit input.
                tradeBean?.let { keyboardPopWindow.setContent(getString(R.string.position_volume)+"："+it.volume) }
                if(!keyboardPopWindow.isShowing()){
                    keyboardPopWindow.showPopupWindow()
                }else{
                    bindingView.price.setBackgroundResource(R.drawable.bg_input_normal)
                }
                bindingView.shoushuLayout.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.price ->{
                clickedType = 1
                // The tick size is looked up in ExchangeCache under the contract code followed by
                // "0".
                keyboardPopWindow.setContent(getString(R.string.tick_size_hint, ExchangeCache[tradeBean?.contractCode+"0"]?.tickSize))
                keyboardPopWindow.updateKeyboardLayout(2)
                if(!keyboardPopWindow.isShowing()){
                    keyboardPopWindow.showPopupWindow()
                }else{
                    bindingView.shoushuLayout.setBackgroundColor(getColor(R.color.bg_unselected))
                }
                bindingView.price.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.fdzs_tv ->{
                clickedType = 2
                keyboardPopWindow.setContent(getString(R.string.tick_size_hint, ExchangeCache[tradeBean?.contractCode+"0"]?.tickSize))
                keyboardPopWindow.updateKeyboardLayout(2)
                if(!keyboardPopWindow.isShowing()){
                    keyboardPopWindow.showPopupWindow()
                }else{
                    bindingView.shoushuLayout.setBackgroundColor(getColor(R.color.bg_unselected))
                    bindingView.price.setBackgroundColor(getColor(R.color.bg_unselected))
                }
                bindingView.fdzsTv.setBackgroundResource(R.drawable.bg_input_selected)
            }
            R.id.confirm_btn ->{
                // Checks run in order and stop at the first failure: volume non-empty and not 0,
                // price non-empty and numeric, price a multiple of the tick size, then float loss
                // present in stop-loss mode.
                if(bindingView.shoushu.text.isEmpty() || bindingView.shoushu.text.toString().toInt()==0 ){
                    QuoteFormatUtils.showMessage(getString(R.string.volume_empty_tip))
                    return
                }
                if(bindingView.price.text.isEmpty()){
                    QuoteFormatUtils.showMessage(getString(R.string.price_empty_tip))
                    return
                }

                // A price that is no number, such as a lone ".", is refused as an empty one.
                if (bindingView.price.text.toString().toBigDecimalOrNull() == null) {
                    QuoteFormatUtils.showMessage(getString(R.string.price_empty_tip))
                    return
                }
                val triggerPriceBd = BigDecimal(bindingView.price.text.toString())
                val tickSizeBd = BigDecimal(ExchangeCache[tradeBean?.contractCode + "0"]?.tickSize)
                // compareTo ignores scale, so "100.50" counts as a multiple. With a tick of 0.5, a
                // price of 100.5 leaves remainder 0 and passes; 100.3 leaves 0.3 and is refused.
                if (triggerPriceBd.remainder(tickSizeBd).compareTo(BigDecimal.ZERO) != 0) {
                    QuoteFormatUtils.showMessage(getString(R.string.price_tick_tip_prefix) + ExchangeCache[tradeBean?.contractCode + "0"]?.tickSize +getString(R.string.price_tick_tip_suffix) )
                    return
                }

                if (triggerType == 1 && floatLossEnabled && bindingView.fdzsTv.text.isEmpty()) {
                    QuoteFormatUtils.showMessage(getString(R.string.float_loss_empty_tip))
                    return
                }
                // Only reached after every check above has passed.
                submitOrder()
            }
        }

    }

}
