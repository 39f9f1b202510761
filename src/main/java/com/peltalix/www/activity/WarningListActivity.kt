/*
 * Shows the current user's warnings with state 0, loaded from WarningCache off the main thread and
 * sorted by the numeric tail of warnId. Rows toggle a single selection, open AddWarningActivity
 * with the row's bean, or delete the warning and reload from the cache. The list is reloaded on
 * every resume, and on WarnedEvent while shown. Selection flags are cleared and saved when the
 * screen stops.
 */
package com.peltalix.www.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.peltalix.www.R
import com.peltalix.www.adapter.WarningAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.WarningCache
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.WarningBean
import com.peltalix.www.databinding.ConditionListBinding3
import com.peltalix.www.event.WarnedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 预警列表
 */
class WarningListActivity(private val layoutRes: Int = R.layout.T) :
    BaseActivity<ConditionListBinding3>(), View.OnClickListener {

    private val adapter: WarningAdapter by lazy {
        WarningAdapter(null).apply {
            addChildClickViewIds(R.id.g5, R.id.K1)
            setOnItemClickListener { _, _, position ->
                val items = adapter.data
                // At most one row stays selected: tapping flips that row and clears all others.
                // With row 1 selected, tapping row 2 selects 2 and clears 1; tapping 2 again
                // leaves none selected.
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
                if (view.id == R.id.g5) {
                    baseStartActivity(
                        AddWarningActivity::class.java,
                        Bundle().apply {
                            putInt("type", 1)
                            putSerializable("bean", info)
                        },
                        false
                    )
                } else if (view.id == R.id.K1) {
                    // Rows with a blank warnId are ignored, so nothing is removed and no toast is
                    // shown.
                    if (info.warnId.isNotBlank()) {
                        //删除预警
                        WarningCache.removeWarning(info.warnId)
                        Toast.makeText(
                            this@WarningListActivity, getString(R.string.P5), Toast.LENGTH_SHORT
                        ).show()
                        // The list is rebuilt from the cache without sorting, so rows keep
                        // findWarnings order here.
                        adapter.setList(WarningCache.findWarnings(UserSettings.userId)
                            .filter { it.state == 0 })
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // The cache read, filter and sort run on Dispatchers.Default; only setList switches back
        // to Main for the adapter update.
        lifecycleScope.launch(Dispatchers.Default) {
            val beans = WarningCache.findWarnings(UserSettings.userId)
                .filter { it.state == 0 }.sortedWith(WarnIdComparator())
            withContext(Dispatchers.Main) {
                adapter.setList(beans)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.imageLeft.setOnClickListener(this@WarningListActivity)
        bindingView.imageRight.setOnClickListener(this@WarningListActivity)
        bindingView.conditionList.setAdapter(adapter)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.d) {
            baseStartActivity(
                AddWarningActivity::class.java, Bundle().apply { putInt("type", 0) }, false
            )
        } else if (v.id == R.id.M8) {
            baseStartActivity(WarningNoListActivity::class.java, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventWarned(event: WarnedEvent) {
        // Events are skipped while isShow is false; onResume calls initData, which reloads the
        // list.
        if (isShow) {
            adapter.setList(WarningCache.findWarnings(UserSettings.userId)
                .filter { it.state == 0 })
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Clears isSelect on every cached warning of the user, in any state, and saves them on a
        // separate thread, so the next visit starts with nothing selected.
        Thread {
            //取消预选
            val warnings = WarningCache.findWarnings(UserSettings.userId)
            warnings.forEach { it.isSelect = false }
            WarningCache.saveWarnings()
        }.start()
    }

    override fun network(status: Int) {}

}

/** 按预警编号第 8 位之后的数字升序排列 */
private class WarnIdComparator : Comparator<WarningBean> {
    /**
     * Requires warnId to have at least 8 characters with a tail that parses as a Long, or
     * substring or toLong throws. A 12-character id ending in 0042 compares as 42, so the order is
     * numeric, not by string.
     */
    override fun compare(first: WarningBean, second: WarningBean): Int {
        return compareValues(
            first.warnId.substring(8, first.warnId.length).toLong(),
            second.warnId.substring(8, second.warnId.length).toLong()
        )
    }
}
