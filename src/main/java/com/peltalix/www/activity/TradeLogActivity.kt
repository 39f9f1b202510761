/*
 * Shows the logged-in user's stored trade log. On start it loads the user's record from
 * TradeLogStore, fills the detail list with today's entries and the date list with every stored
 * date. The button opens a popup holding the date list; picking a date switches the detail list to
 * that date and closes the popup.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.TradeLogDateAdapter
import com.peltalix.www.adapter.TradeLogDetailAdapter
import com.peltalix.www.app.TradeLogStore
import com.peltalix.www.app.UserSettings
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.ActivityTradeLogBinding
import com.peltalix.www.popwindow.TradeLogPopWindow
import com.peltalix.www.utils.DateUtils

class TradeLogActivity(private val layoutRes:Int = R.layout.R):BaseActivity<ActivityTradeLogBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }
    override fun network(status: Int) {
    }
    private val popWindow:TradeLogPopWindow by lazy{
        TradeLogPopWindow(this)
    }
    private val detailAdapter:TradeLogDetailAdapter by lazy{
        TradeLogDetailAdapter(null).apply {
            addChildClickViewIds(R.id.c4)
            // Tapping the row's child view toggles its extra section between VISIBLE and GONE; an
            // INVISIBLE section becomes VISIBLE.
            setOnItemChildClickListener{adapter, view, position ->
                val data = getItem(position)
                // Items of type 0 have no expandable section
                if(data.type != 0){
                    // The ?. skips the toggle when no view is found for that row.
                    getViewByPosition(position, R.id.y1)?.apply {
                        visibility = if(visibility == View.VISIBLE)View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
    private val dateAdapter:TradeLogDateAdapter by lazy{
        TradeLogDateAdapter(null).apply {
            setOnItemClickListener{adapter, view, position ->
                val bean = TradeLogStore.load(UserSettings.loginName) ?: return@setOnItemClickListener
                // The label changes even if no stored date matches, and in that case the detail
                // list is unchanged and the popup stays open.
                bindingView.tvDate.text = getItem(position).date
                bean.dateList.firstOrNull{data->
                    data.date == getItem(position).date
                }?.let {
                    detailAdapter.setList(it.data)
                    popWindow.dismiss()
                }
            }
        }
    }
    override fun initData() {
        TradeLogStore.load(UserSettings.loginName)?.also {
            it.dateList.firstOrNull{data->
                data.date == DateUtils.currentDate()
            }?.let {
                detailAdapter.setList(it.data)
            }
            // Today's date is shown even when it has no entries, and then the detail list stays
            // empty.
            bindingView.tvDate.text = DateUtils.currentDate()
            dateAdapter.setList(it.dateList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.rvDetail.apply {
            layoutManager = LinearLayoutManager(this@TradeLogActivity)
            adapter = detailAdapter
        }
        popWindow.getBindView().recyclerView.adapter = dateAdapter
        bindingView.btnTradeLog.setOnClickListener {
            popWindow.showPopupWindow()
        }
    }
}
