/*
 * Shows a settlement statement for the most recent weekday before today and lets the user confirm
 * it. initData computes tradeDate and then calls loadSettlement, which fetches the statement data
 * on the IO dispatcher and fills the fund fields and four record lists on the main thread.
 * Confirming stores tradeDate in UserSettings and closes the screen, while cancelling only closes
 * it. The four lazy adapters are attached in initView and filled later by loadSettlement.
 */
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

    /**
     * Each adapter starts with null data and is created on first use, when initView attaches it;
     * loadSettlement later replaces its contents through setList.
     */
    private val positionRecordAdapter by lazy { PositionRecordAdapter(null) }
    private val positionCollectAdapter by lazy { PositionCollectAdapter(null) }
    private val dealRecordAdapter by lazy { DealRecordAdapter(null) }
    private val offsetDealAdapter by lazy { OffsetDealAdapter(null) }

    /**
     * Empty until initData sets it as yyyy-MM-dd in the default locale; the confirm button saves
     * whatever value it holds at click time.
     */
    internal var tradeDate: String = ""

    override fun getLayoutRes(): Int = layoutResId

    override fun initData() {
        // For example, when run on a Monday, getLastTradingDay returns the previous Friday, so
        // tradeDate becomes that Friday's date.
        tradeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(getLastTradingDay().time)
        loadSettlement()
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.rvPositionRecord.setAdapter(positionRecordAdapter)
        bindingView.rvPositionCollect.setAdapter(positionCollectAdapter)
        bindingView.rvDealRecord.setAdapter(dealRecordAdapter)
        bindingView.rvOffsetDealRecord.setAdapter(offsetDealAdapter)

        bindingView.tvConfirm.setOnClickListener {
            // Records the confirmation under tradeDate before closing, so the saved date is the
            // one computed in initData.
            UserSettings.setSettlementConfirmed(tradeDate)
            finish()
        }

        bindingView.tvCancel.setOnClickListener { finish() }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) = Unit

    /**
     * Steps back one day, then keeps stepping back while the day is a Saturday or Sunday; run on a
     * Sunday, it goes to Saturday and then to Friday.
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
        showProgressDialog()
        // Starts off the main thread; PositionDetailsFetcher runs as the withContext block on
        // Dispatchers.IO, and its result drives the UI update below.
        lifecycleScope.launch(Dispatchers.Default) {
            val positionResult = withContext(
                Dispatchers.IO,
                PositionDetailsFetcher(this@ConfirmSettlementStatementActivity, this@ConfirmSettlementStatementActivity)
            )
            // A non-zero errorCode closes the dialog and disables the confirm button; the fetcher
            // has shown its message. Every other view keeps its layout defaults.
            if (positionResult.errorCode != 0) {
                // Dismissing the dialog and changing views must happen on the main dispatcher, so
                // both branches switch to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    bindingView.tvConfirm.isEnabled = false
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // A null data object leaves every view at its layout default once the dialog
                // closes.
                positionResult.data?.let { res ->
                    res.userFund?.let {
                        bindingView.tvBaseCurrency.text = getString(R.string.w) + "：" + it.baseCurrency
                        bindingView.tvYdBalance.text = it.yesterdayEquity
                        bindingView.tvDcl.text = "${it.todayOutMoney}/${it.todayInMoney}"
                        bindingView.tvOffsetGainLoss.text = it.offsetGainLoss
                        bindingView.tvPositionGainLoss.text = it.basePositionGainLoss
                        bindingView.tvSxf.text = it.systemFee
                        bindingView.tvDtqy.text = it.dynamicEquity
                        bindingView.tvBzj.text = it.systemMargin
                        bindingView.tvKyzj.text = it.availableFund
                        bindingView.tvFxd.text = it.riskDegree
                        bindingView.tvUserId.text = getString(R.string.Z9) + "：" + res.userLoginName
                        bindingView.tvStatementDate.text = getString(R.string.E5) + "：" + res.createTime
                        bindingView.llFundStatement.visibility = View.VISIBLE
                    } ?: run { bindingView.llFundStatement.visibility = View.GONE }

                    // Each list is handled separately: a null list leaves its count label and
                    // adapter untouched, while an empty list shows a count of 0 and passes the
                    // empty list to setList.
                    res.positionRecordList?.let {
                        bindingView.tvPositionRecordCount.text = getString(R.string.T1) + ":" + it.size
                        positionRecordAdapter.setList(it)
                    }
                    res.positionCollectList?.let {
                        bindingView.tvPositionCollectCount.text = getString(R.string.T1) + ":" + it.size
                        positionCollectAdapter.setList(it)
                    }
                    res.dealRecordList?.let {
                        bindingView.tvDealRecordCount.text = getString(R.string.T1) + ":" + it.size
                        dealRecordAdapter.setList(it)
                    }
                    res.offsetDealRecordList?.let {
                        bindingView.tvOffsetDealRecordCount.text = getString(R.string.T1) + ":" + it.size
                        offsetDealAdapter.setList(it)
                    }
                }
            }
        }
    }
}
