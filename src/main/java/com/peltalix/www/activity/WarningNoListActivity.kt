/*
 * Lists the current user's warnings with state 1, most recent triggerTime first, reading
 * WarningCache directly in initData. Rows use the same single-selection toggle as the active list.
 * Tapping K1 removes the warning and rebuilds the list with the same filter and sort. initView
 * sets the title and hides both header images.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.peltalix.www.R
import com.peltalix.www.adapter.NoWarningAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.ConditionListBinding3

/**
 * 已触发的预警列表
 */
class WarningNoListActivity(private val layoutRes: Int = R.layout.T) :
    BaseActivity<ConditionListBinding3>() {

    private val adapter: NoWarningAdapter by lazy {
        NoWarningAdapter(null).apply {
            addChildClickViewIds(R.id.K1)
            setOnItemClickListener { _, _, position ->
                val items = adapter.data
                // At most one row stays selected, and tapping an already selected row clears it.
                items.indices.forEach { index ->
                    if (index == position) {
                        items[position].isSelect = !items[position].isSelect
                    } else {
                        items[index].isSelect = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
            setOnItemChildClickListener { _, view, position ->
                val info: WarningBean = adapter.data[position]
                if (view.id == R.id.K1) {
                    // Blank ids are skipped; otherwise the reload reuses initData's filter and
                    // sort, so the order stays the same after a deletion.
                    if (info.warnId.isNotBlank()) {
                        //删除预警
                        WarningCache.removeWarning(info.warnId)
                        Toast.makeText(
                            this@WarningNoListActivity,
                            getString(R.string.P5),
                            Toast.LENGTH_SHORT
                        ).show()
                        adapter.setList(WarningCache.findWarnings(UserSettings.userId)
                            .filter { it.state == 1 }.sortedWith(TriggerTimeComparator())
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Reads the cache on the calling thread, with no coroutine.
        adapter.setList(WarningCache.findWarnings(UserSettings.userId)
            .filter { it.state == 1 }.sortedWith(TriggerTimeComparator()))
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.textTitle.text = getString(R.string.f9)
        bindingView.imageLeft.visibility = View.GONE
        bindingView.imageRight.visibility = View.GONE
        bindingView.conditionList.setAdapter(adapter)
    }

    override fun network(status: Int) {}

}

private class TriggerTimeComparator : Comparator<WarningBean> {
    override fun compare(first: WarningBean, second: WarningBean): Int {
        // The arguments are swapped so the order is descending: triggerTime 200 sorts before 100.
        return compareValues(second.triggerTime, first.triggerTime)
    }
}
