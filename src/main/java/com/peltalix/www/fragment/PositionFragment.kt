/*
 * Lists stop-profit/stop-loss orders from AppDataHolder.getOrders() in an OrderRecordAdapter,
 * filtered by tab. An order with both a profit trigger and a loss trigger is shown as two rows
 * that share one orderId. Cancelling either row of such a pair sends both halves through
 * updateOrders, while a single row goes through cancelOrder. Both request paths call
 * showLoading(), run a suspend block on Dispatchers.IO inside lifecycleScope, then return to Main
 * for the follow-up step. Trade3004WsEvent posts rebuild the list on the main thread, and the
 * modify button opens ChangeStopProfitLossActivity with the row stored under "bean".
 */
package com.peltalix.www.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.peltalix.www.R
import com.peltalix.www.activity.ChangeStopProfitLossActivity
import com.peltalix.www.adapter.OrderRecordAdapter
import com.peltalix.www.app.AppDataHolder
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.Trade3004Bean
import com.peltalix.www.databinding.PositionRvBinding
import com.peltalix.www.event.Trade3004WsEvent
import com.peltalix.www.utils.QuoteFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：止盈止损委托列表
 */
class PositionFragment(private val layoutRes: Int = R.layout.i0) : BaseBindingFragment<PositionRvBinding>() {
    /**
     * 0 selects orders with state 0 and enables row selection. Any other value selects orders with
     * state 1 or 2.
     */
    internal var tabIndex = 0
    /**
     * Set on each cancel tap to 1 when the tapped row has no profit trigger (a loss-only half),
     * otherwise 0. This fragment passes itself to the request blocks but does not read this value
     * itself.
     */
    internal var selectedFlag = 0

    /**
     * 列表适配器
     */
    internal val adapter by lazy {
        OrderRecordAdapter(null).apply {
            // 设置子控件 ID，用于点击事件
            addChildClickViewIds(R.id.btn_modify, R.id.btn_cancel)

            // 行点击事件：第一个 Tab 下切换选中状态
            setOnItemClickListener { _, _, pos ->
                if (tabIndex == 0) {
                    // Toggles the tapped row and clears every other row, so at most one row is
                    // selected. Tapping a selected row again deselects it.
                    for (i in data.indices) {
                        if (i == pos) {
                            data[i].isSelect = !data[i].isSelect
                        } else {
                            data[i].isSelect = false
                        }
                    }
                    // Redraws the whole list, because any row may have lost its selection.
                    notifyDataSetChanged()
                }
            }

            // 行内按钮点击事件
            setOnItemChildClickListener { _, view, pos ->
                // 当前列表数据
                val openings = data
                val msg = openings[pos]

                when (view.id) {
                    // 点击修改止盈止损
                    R.id.btn_modify -> {
                        openActivity(
                            ChangeStopProfitLossActivity::class.java,
                            Bundle().apply { putSerializable("bean", msg) }
                        )
                    }
                    // 成对的委托一并处理，否则只处理当前委托
                    R.id.btn_cancel -> {
                        // Always finds an item, since msg itself is in openings, so order?.orderId
                        // is msg.orderId.
                        val order = openings.find { it.orderId == msg.orderId }
                        // Example: a split order with profit 1.5 and loss 1.2 yields a profit-only
                        // row (loss 0.0) and a loss-only row (profit 0.0). Tapping cancel on the
                        // loss-only row sets the flag to 1.
                        selectedFlag = if (msg.triggerProfitPrice == 0.0) 1 else 0

                        // 按 orderId 分组，取第一组至少两条的前两条
                        val orders = openings.groupBy { it.orderId }
                            .values.find { it.size >= 2 && it[0].orderId == order?.orderId }
                            ?.take(2) ?: emptyList()

                        // groupBy keeps list order, and splitLinkedOrders adds the profit-only
                        // copy first, so for a split pair orders[0] is that copy and orders[1] is
                        // the loss-only copy.
                        if (orders.size >= 2) {
                            updateOrders(orders[0], orders[1])
                        } else {
                            cancelOrder(msg)
                        }
                    }
                }
            }
        }
    }


    /**
     * 按订单号提交请求，完成后刷新
     */
    internal fun cancelOrder(item: Trade3004Bean) {
        val orderId = item.orderId

        // A blank orderId does nothing, and no loading dialog is shown.
        if (orderId.isNotBlank()) {
            showLoading()

            // 协程中执行请求
            lifecycleScope.launch(Dispatchers.Default) {
                // hostContext is read on the Default thread before the block switches to IO.
                val context = hostContext
                val result = withContext(
                    Dispatchers.IO,
                    ApiCallerCoroutine(
                        context,
                        item,
                        this@PositionFragment
                    )
                )

                // Both outcomes reload on Main, because reload touches the adapter and dismisses
                // the progress dialog. Only errorCode 0 shows the success toast.
                if (result.errorCode == 0) {
                    withContext(Dispatchers.Main) {
                        reload()
                        QuoteFormatUtils.showMessage(getString(R.string.request_success))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        reload()
                    }
                }
            }
        }
    }

    /**
     * 拆分带执行条件的订单
     * 如果订单同时含有止盈价格和止损价格，拆分为两条分别显示
     */
    private fun splitLinkedOrders(dataList: List<Trade3004Bean>): List<Trade3004Bean> {
        val list = ArrayList<Trade3004Bean>()
        for (item in dataList) {
            // A zero trigger price means "not set". Only items with both triggers non-zero are
            // split.
            if (item.triggerLossPrice != 0.0 && item.triggerProfitPrice != 0.0) {
                // copy() keeps the orderId, so both halves group together when a cancel is tapped.
                list.add(item.copy(triggerLossPrice = 0.0))
                list.add(item.copy(triggerProfitPrice = 0.0))
            } else {
                list.add(item)
            }
        }
        return list
    }

    /**
     * 提交成对的止盈止损委托
     */
    internal fun updateOrders(first: Trade3004Bean, second: Trade3004Bean) {
        showLoading()
        lifecycleScope.launch(Dispatchers.Default) {
            val context = hostContext
            // The result's errorCode picks the Main-thread follow-up: ReloadAndToastAction on 0,
            // otherwise ReloadAction.
            val result = withContext(
                Dispatchers.IO,
                PlaceOrderWithRetry(context, first, this@PositionFragment, second, first)
            )
            if (result.errorCode == 0) {
                withContext(Dispatchers.Main, ReloadAndToastAction(this@PositionFragment))
            } else {
                withContext(Dispatchers.Main, ReloadAction(this@PositionFragment))
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionTrade3004(trade3004WsEvent: Trade3004WsEvent?) {
        // A null event, or an event without webSocketBean, leaves the list unchanged.
        if (trade3004WsEvent?.webSocketBean != null) { //实时刷新一下订单列表
            val dataList = AppDataHolder.getOrders()
            if (tabIndex == 0) {
                // Rebuilding resets selection to each item's isSelect flag, which initView clears
                // only once.
                adapter.setList(splitLinkedOrders(dataList.filter { it.state == 0 }))
            } else {
                // Uses the same filters as reload, but the progress dialog is not dismissed here.
                adapter.setList(splitLinkedOrders(dataList.filter { it.state == 1 || it.state == 2 }))
            }
        }

    }

    override fun getLayoutId() = layoutRes
    override fun initView() {

        //初始化适配器
        bindView.positionList.setAdapter(adapter)

        // Clears the selection flags on the cached orders before the first fill.
        AppDataHolder.getOrders().forEach { it.isSelect = false }
        reload()
    }

    /**
     * 请求结束后：关掉加载框，按当前 Tab 从缓存重填列表
     */
    fun reload() {
        (activity as? BaseActivity<*>)?.dismissProgressDialog()
        // Rebuilds from the cache each time, so the list is rebuilt from cached orders and any new
        // selection state set through the tap handler is lost.
        val dataList = AppDataHolder.getOrders()
        if (tabIndex == 0) {
            adapter.setList(splitLinkedOrders(dataList.filter {
                it.state == 0
            }))

        } else {
            adapter.setList(splitLinkedOrders(dataList.filter {
                it.state == 1 || it.state == 2
            }))
        }
    }

    override fun onStatusChanged(state: Int) = Unit
    override fun initData() {

        // requireArguments() throws when the fragment has no arguments. A missing "index" key
        // reads as 0.
        tabIndex = requireArguments().getInt("index")
        if (tabIndex == 0) {
            bindView.positionList.setStopProfitLossText(getString(R.string.s_cjsj1))
        } else {
            bindView.positionList.setStopProfitLossText(getString(R.string.s_cfsj))
        }
    }
}
