package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.DealRecordAdapter
import com.peltalix.www.adapter.OffsetDealAdapter
import com.peltalix.www.adapter.PositionCollectAdapter
import com.peltalix.www.adapter.PositionRecordAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ConditionDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 显示上一交易日的结算单，供用户确认。
 */
class ConfirmSettlementStatementActivity(private val layoutResId: Int = R.layout.s) :
    BaseActivity<ConditionDetailBinding>() {

    private val positionRecordAdapter by lazy { PositionRecordAdapter(null) }
    private val positionCollectAdapter by lazy { PositionCollectAdapter(null) }
    private val dealRecordAdapter by lazy { DealRecordAdapter(null) }
    private val offsetDealAdapter by lazy { OffsetDealAdapter(null) }

    private var tradeDate: String = ""

    override fun getLayoutRes(): Int = layoutResId

    override fun initData() {
        // The date is formatted with the device locale. Weekends are skipped but holidays are not.
        // For example, on a Monday it steps back to Sunday, then Saturday, and settles on the
        // previous Friday.
        tradeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getLastTradingDay().time)
        loadSettlement()
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.c3.setAdapter(positionRecordAdapter)
        bindingView.a3.setAdapter(positionCollectAdapter)
        bindingView.j3.setAdapter(dealRecordAdapter)
        bindingView.X2.setAdapter(offsetDealAdapter)

        bindingView.P2.setOnClickListener {
            // Only this button stores the confirmation. N2 closes the screen and leaves the flag
            // unchanged.
            UserSettings.setSettlementConfirmed(true)
            finish()
        }

        bindingView.N2.setOnClickListener { finish() }
    }

    override fun network(status: Int) = Unit

    /**
     * Starts at yesterday and keeps stepping back one day while the day is a Saturday or Sunday.
     * The result is never today.
     */
    private fun getLastTradingDay(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
            calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
        ) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return calendar
    }

    private fun loadSettlement() {
        // The dialog is dismissed on both the error path and the success path below.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            // The fetch runs on the IO dispatcher. The rest of the coroutine runs on Default until
            // it switches to Main to touch views.
            val positionResult = withContext(
                Dispatchers.IO,
                PositionDetailsFetcher(this@ConfirmSettlementStatementActivity, this@ConfirmSettlementStatementActivity)
            )
            // A non-zero errorCode only closes the dialog. Every view keeps its layout defaults
            // and no message is shown.
            if (positionResult.errorCode != 0) {
                withContext(Dispatchers.Main) { dismissProgressDialog() }
                return@launch
            }

            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // If data is null, the screen stays empty after the dialog closes.
                positionResult.data?.let { res ->
                    res.userFund?.let {
                        bindingView.R2.text = getString(R.string.w) + "：" + it.baseCurrency
                        bindingView.e3.text = it.yesterdayEquity
                        bindingView.Q2.text = "${it.todayOutMoney}/${it.todayInMoney}"
                        bindingView.Y2.text = it.offsetGainLoss
                        bindingView.O2.text = it.basePositionGainLoss
                        bindingView.T2.text = it.systemFee
                        bindingView.S2.text = it.dynamicEquity
                        bindingView.M2.text = it.systemMargin
                        bindingView.U2.text = it.availableFund
                        bindingView.d3.text = it.riskDegree
                        bindingView.K2.text = getString(R.string.Z9) + "：" + res.userLoginName
                        bindingView.g3.text = getString(R.string.E5) + "：" + res.createTime
                        bindingView.f3.visibility = View.VISIBLE
                    } ?: run { bindingView.f3.visibility = View.GONE }

                    // A null list leaves its count label and adapter untouched. An empty list
                    // shows a count of 0.
                    res.positionRecordList?.let {
                        bindingView.b3.text = getString(R.string.T1) + ":" + it.size
                        positionRecordAdapter.setList(it)
                    }
                    res.positionCollectList?.let {
                        bindingView.Z2.text = getString(R.string.T1) + ":" + it.size
                        positionCollectAdapter.setList(it)
                    }
                    res.dealRecordList?.let {
                        bindingView.i3.text = getString(R.string.T1) + ":" + it.size
                        dealRecordAdapter.setList(it)
                    }
                    res.offsetDealRecordList?.let {
                        bindingView.W2.text = getString(R.string.T1) + ":" + it.size
                        offsetDealAdapter.setList(it)
                    }
                }
            }
        }
    }
}
