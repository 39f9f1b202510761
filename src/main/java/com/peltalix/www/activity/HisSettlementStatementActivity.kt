/*
 * Shows a settlement statement for one date: a fund summary plus four record lists, each in its
 * own RecyclerView adapter. initView wires the date icon and search button to onClick and attaches
 * the adapters. initData sets selectedDate to today and loads once. The date picker only rewrites
 * selectedDate and its label, and the search button reloads. loadSettlement fetches off the main
 * thread, then switches to Main to dismiss the progress dialog and fill the views.
 */
package com.peltalix.www.activity

import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.DealRecordAdapter
import com.peltalix.www.adapter.OffsetDealAdapter
import com.peltalix.www.adapter.PositionCollectAdapter
import com.peltalix.www.adapter.PositionRecordAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.HttpResult
import com.peltalix.www.bean.PositionDetailsBean
import com.peltalix.www.databinding.ActivityHisSettlementStatementBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The layout id comes from the constructor argument, with a default, and getLayoutRes returns it.
 */
class HisSettlementStatementActivity(private val layoutResId: Int = R.layout.v): BaseActivity<ActivityHisSettlementStatementBinding>(), View.OnClickListener {

    /**
     * Adapters start with no items and are filled by setList once a statement arrives.
     */
    internal val positionRecordAdapter by lazy {
        PositionRecordAdapter(null)
    }
    internal val positionCollectAdapter by lazy {
        PositionCollectAdapter(null)
    }
    internal val dealRecordAdapter by lazy {
        DealRecordAdapter(null)
    }
    internal val offsetDealAdapter by lazy {
        OffsetDealAdapter(null)
    }
    /**
     * Holds the date as yyyy-MM-dd text; it stays empty until initData runs.
     */
    internal var selectedDate = ""

    override fun getLayoutRes(): Int = layoutResId

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.ivDateSelector.setOnClickListener(this)
        bindingView.btnSearch.setOnClickListener(this)
        bindingView.rvPositionRecord.setAdapter(positionRecordAdapter)
        bindingView.rvPositionCollect.setAdapter(positionCollectAdapter)
        bindingView.rvDealRecord.setAdapter(dealRecordAdapter)
        bindingView.rvOffsetDealRecord.setAdapter(offsetDealAdapter)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        // The default locale is used, so digits follow the device's settings.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        selectedDate = format.format(Calendar.getInstance().time)
        bindingView.tvDate.text = selectedDate
        loadSettlement()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_date_selector -> showDatePicker()
            R.id.btn_search -> loadSettlement()
        }
    }

    /**
     * The dialog always opens on today's date, not on the current selectedDate.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this, THEME_HOLO_LIGHT,
            DatePickerDialog.OnDateSetListener{ datePicker: DatePicker?, i: Int, i1: Int, i2: Int ->
                // month is zero-based; pad month and day to two digits
                val month = if (i1 <= 8) "0${i1 + 1}" else "${i1 + 1}"
                val day = if (i2 <= 9) "0${i2}" else "${i2}"
                // For example, i1 = 2 and i2 = 7 give month "03" and day "07", joined after the
                // year with dashes.
                selectedDate = "$i-$month-$day"
                // Picking a date changes only the label; the statement reloads only when search is
                // pressed.
                bindingView.tvDate.text = selectedDate
            }, year, month, day
        )
        datePickerDialog.show()
    }

    override fun network(status: Int) {

    }

    private fun loadSettlement() {
        // Every path below dismisses this dialog on the main thread, both on error and on success.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            // The SettlementRequestCoroutine object is the suspend block run on the IO dispatcher;
            // its HttpResult is returned here.
            val deffered: HttpResult<PositionDetailsBean> = withContext(
                Dispatchers.IO,
                SettlementRequestCoroutine(this@HisSettlementStatementActivity, this@HisSettlementStatementActivity)
            )
            // For any non-zero errorCode, loading stops after the dialog closes, and views from an
            // earlier load stay as they were.
            if (deffered.errorCode != 0) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
                return@launch
            }
            // View and adapter updates must run on the main thread.
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // If data is null, nothing on screen changes.
                deffered.data?.run {
                    // With no userFund, the fallback below shows the empty-statement text and
                    // hides the fund panel.
                    userFund?.run {
                        bindingView.tvBaseCurrency.text = getString(R.string.base_currency) + "：" + baseCurrency
                        bindingView.tvYdBalance.text = yesterdayEquity
                        // Shows outgoing and incoming money for today as "out/in".
                        bindingView.tvDcl.text = "$todayOutMoney/$todayInMoney"
                        bindingView.tvOffsetGainLoss.text = offsetGainLoss
                        bindingView.tvPositionGainLoss.text = basePositionGainLoss
                        bindingView.tvSxf.text = systemFee
                        bindingView.tvDtqy.text = dynamicEquity
                        bindingView.tvBzj.text = systemMargin
                        bindingView.tvKyzj.text = availableFund
                        bindingView.tvFxd.text = riskDegree
                        bindingView.tvUserId.text = getString(R.string.user_id) + "：" + userLoginName
                        bindingView.tvStatementDate.text = getString(R.string.statement_date) + "：" + createTime
                        bindingView.tvEmptyStatement.visibility = View.GONE
                        bindingView.llFundStatement.visibility = View.VISIBLE
                    } ?: let {
                        bindingView.tvEmptyStatement.visibility = View.VISIBLE
                        bindingView.llFundStatement.visibility = View.GONE
                    }

                    // A null list leaves this section's old count and rows in place, while an
                    // empty list shows a count of 0 and clears the rows. Three records make the
                    // label the total_count text followed by ":3". The other three lists follow
                    // the same rule.
                    positionRecordList?.let {
                        bindingView.tvPositionRecordCount.text = getString(R.string.total_count) + ":${it.size}"
                        positionRecordAdapter.setList(it)
                    }

                    positionCollectList?.let {
                        bindingView.tvPositionCollectCount.text = getString(R.string.total_count) + ":${it.size}"
                        positionCollectAdapter.setList(it)
                    }

                    dealRecordList?.let {
                        bindingView.tvDealRecordCount.text = getString(R.string.total_count) + ":${it.size}"
                        dealRecordAdapter.setList(it)
                    }

                    offsetDealRecordList?.let {
                        bindingView.tvOffsetDealRecordCount.text = getString(R.string.total_count) + ":${it.size}"
                        offsetDealAdapter.setList(it)
                    }
                }
            }
        }
    }
}
