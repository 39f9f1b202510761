/*
 * Edits a profit or loss order for one position. The form state sits in public fields: the tab,
 * time condition, floating-stop switch, which field the keyboard edits, and three text buffers.
 * The fragment itself is passed to KeyboardEditHandler and DefaultPopWindowHandler, so those
 * handlers can reach this state. submit runs SubmitTradeCoroutine on the IO dispatcher, then runs
 * RefreshWithToast or Refresh on the main thread depending on errorCode.
 */
package com.peltalix.www.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.app.MarketDataCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.Trade3001Bean
import com.peltalix.www.databinding.FStopProfitLossBinding
import com.peltalix.www.popwindow.DefaultPopWindow
import com.peltalix.www.popwindow.FdzsPopWindow
import com.peltalix.www.popwindow.KeyboardEditPopWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：给一笔持仓（参数 "position"）设止盈或止损：触发价、手数，止损可开浮动止损（止损价随最优价移动），时间条件；
 * 提交后服务端推 3004，单子出现在止盈止损列表里
 */
class StopProfitLossFragment : BaseBindingFragment<FStopProfitLossBinding>() {
    var position: Trade3001Bean? = null

    /** 0 止盈，1 止损 */
    var tabIndex = 0

    /** 时间条件：0 当日有效，2 永久有效 */
    var orderType = "2"
    var fdzsEnabled = false

    /** 键盘正在编辑的框：0 手数，1 价格，2 浮动止损 */
    var actionType = 0
    val numChangeTv = StringBuilder()
    val priceChangeTv = StringBuilder()
    val fdzsChangeTv = StringBuilder()

    /**
     * Prefers the cached live price for the position's contract, then the position's own
     * latestPrice, then 0.0.
     */
    val lastPrice: Double
        get() = MarketDataCache.getMarketData(position?.contractCode ?: "")?.data?.lp ?: (position?.latestPrice ?: 0.0)

    private val keyboardPopWindow by lazy {
        KeyboardEditPopWindow(hostContext).apply { setListener(KeyboardEditHandler(this@StopProfitLossFragment)) }
    }
    private val fdzsPopWindow by lazy { FdzsPopWindow(hostContext) }
    private val defaultPopWindow by lazy {
        DefaultPopWindow(hostContext).apply {
            // Outside taps and back are disabled, so the box closes only through its buttons,
            // which DefaultPopWindowHandler handles.
            setOutSideDismiss(false)
            setBackPressEnable(false)
            setTitleAndContent(getString(R.string.float_loss_dialog_title), getString(R.string.float_loss_dialog_content))
            setButtonText(getString(R.string.cancel), getString(R.string.confirm))
            setOnButtonClickListener(DefaultPopWindowHandler(this, this@StopProfitLossFragment))
        }
    }

    override fun getLayoutId() = R.layout.j0

    override fun initData() {
        // A missing "position" argument leaves position null, and submit then does nothing.
        position = bundle.getSerializable("position") as Trade3001Bean?
    }

    override fun initView() {
        // Fills the form from the position before any listener is attached.
        refresh()
        bindView.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            tabIndex = if (checkedId == R.id.spl_tab_loss) 1 else 0
            // The floating-stop area is shown only on the loss tab.
            bindView.floatLayout.visibility = if (tabIndex == 1) View.VISIBLE else View.GONE
        }
        bindView.timeGroup.setOnCheckedChangeListener { _, checkedId ->
            orderType = if (checkedId == R.id.spl_time_today) "0" else "2"
        }
        bindView.actionGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.q5 && !fdzsEnabled) defaultPopWindow.showPopupWindow()
        }
        bindView.fdzsTip.setOnClickListener { fdzsPopWindow.showPopupWindow() }
        // Lots are edited with keyboard layout 1; price and floating value use layout 2.
        bindView.numTv.setOnClickListener { edit(0, 1) }
        bindView.price.setOnClickListener { edit(1, 2) }
        bindView.fdzsTv.setOnClickListener { edit(2, 2) }
        bindView.submitButton.setOnClickListener { submit() }
    }

    override fun onStatusChanged(status: Int) = Unit

    private fun edit(type: Int, keyboard: Int) {
        actionType = type
        keyboardPopWindow.updateKeyboardLayout(keyboard)
        // An open popup is not shown again; it only switches layout, and actionType switches the
        // target field.
        if (!keyboardPopWindow.isShowing) keyboardPopWindow.showPopupWindow()
    }

    private fun submit() {
        // With no position, neither the loading box nor a request happens.
        val bean = position ?: return
        showLoading()
        // The outer launch runs on Default; the request itself runs on IO and the result handling
        // on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO, SubmitTradeCoroutine(context, bean, this@StopProfitLossFragment))
            // errorCode 0 picks RefreshWithToast and anything else picks Refresh; both run on the
            // main thread.
            withContext(Dispatchers.Main, if (result.errorCode == 0) RefreshWithToast(this@StopProfitLossFragment) else Refresh(this@StopProfitLossFragment))
        }
    }

    /** 请求结束：关加载框，表单回到持仓的手数、空价格 */
    fun refresh() {
        (activity as? BaseActivity<*>)?.dismissProgressDialog()
        // Lots go back to the position volume, or empty when there is no position. The price
        // buffer is cleared while fdzsChangeTv is left unchanged.
        numChangeTv.setLength(0)
        numChangeTv.append(position?.volume ?: "")
        priceChangeTv.setLength(0)
        bindView.numTv.text = numChangeTv
        bindView.price.text = ""
    }
}
