/*
 * Lets the user choose which K-line periods appear in the period picker and add custom ones.
 * periods is loaded once from getAddKlinePeriod and is the same list the grid shows. Every change
 * mutates it and calls save, which writes the full list and then the shown subset. Tapping a cell
 * toggles show, unless it is the last shown period. The add popup cycles units with addType and
 * checks the typed count against that unit's range and against duplicates before appending.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.KlinePeriodAdapter
import com.peltalix.www.app.getAddKlinePeriod
import com.peltalix.www.app.setAddKlinePeriod
import com.peltalix.www.app.setKlinePeriod
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.databinding.SearchBarBinding
import com.peltalix.www.popwindow.AddKlinePeriodPopWindow
import com.peltalix.www.utils.QuoteFormatUtils

/**
 * 编辑周期：所有周期（内置的和自定义的，Hawk add_kline_period）排成格子，点选的（show）进入 K 线周期选择
 * （Hawk KLINE_PERIOD）；“添加”弹出 AddKlinePeriodPopWindow，按单位（1 秒 … 6 月）输入范围内的数目加一个自定义周期。
 */
class KlinePeriodActivity : BaseActivity<SearchBarBinding>() {

    /**
     * One mutable list backs the grid, the tap handler and save; nothing stored gives an empty
     * list.
     */
    private val periods: MutableList<KlinePeriodBean> by lazy { getAddKlinePeriod() ?: mutableListOf() }

    /** 添加弹窗当前的单位 */
    private var addType = 2

    private val adapter: KlinePeriodAdapter by lazy {
        KlinePeriodAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // 至少留一个周期在选择里
                if (item.show && periods.count { it.show } == 1) {
                    QuoteFormatUtils.showMessage(getString(R.string.s_period_at_least_one))
                    return@setOnItemClickListener
                }
                item.show = !item.show
                // isSelect follows show, so a cell is highlighted exactly when it is shown.
                item.isSelect = item.show
                save()
                // The payload lets the adapter refresh just the cell's state instead of rebinding
                // it.
                adapter.notifyItemChanged(position, R.id.Y7)
            }
        }
    }

    private val addPopWindow: AddKlinePeriodPopWindow by lazy {
        AddKlinePeriodPopWindow(this).also { pop ->
            pop.listener = object : AddKlinePeriodPopWindow.KlinePeriodCallback {
                override fun type() {
                    // Cycles 1 → 2 → … → 6 → 1; for example 6 % 6 + 1 = 1 and 2 % 6 + 1 = 3.
                    addType = addType % 6 + 1
                    pop.setPeriodType(addType)
                }

                override fun onConfirm() {
                    val count = pop.bindViewPop.inputText.text.toString().toIntOrNull()
                    // Allowed counts per unit: unit 1 is 5..900, 2 is 1..180, 3 is 1..24, 4 is
                    // 1..500, 5 and 6 are 1..100. Example: unit 1 with 3 is refused.
                    val range = when (addType) {
                        1 -> 5..900
                        2 -> 1..180
                        3 -> 1..24
                        4 -> 1..500
                        else -> 1..100
                    }
                    // Blank or non-numeric input gives null and is refused like an out-of-range
                    // count.
                    if (count == null || count !in range) {
                        QuoteFormatUtils.showMessage(getString(R.string.s_period_out_of_range))
                        return
                    }
                    // A period is a duplicate only when both count and unit match.
                    if (periods.any { it.period == count && it.type == addType }) {
                        QuoteFormatUtils.showMessage(getString(R.string.s_period_exists))
                        return
                    }
                    // A new period is added shown and selected, so it enters the picker at once.
                    periods.add(KlinePeriodBean(count, addType, true, true))
                    save()
                    adapter.setList(periods)
                    pop.dismiss()
                }

                override fun cancel() {
                    pop.dismiss()
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.x

    override fun network(status: Int) {}

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleText.setText(R.string.s_add_period)
        bindingView.titleText.setOnClickListener {
            addPopWindow.setPeriodType(addType)
            addPopWindow.bindViewPop.inputText.setText("")
            addPopWindow.showPopupWindow()
        }
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 5)
        bindingView.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Restores the highlight from show, since isSelect is not trusted from storage.
        periods.forEach { it.isSelect = it.show }
        adapter.setList(periods)
    }

    /** 全部周期存回 add_kline_period，显示的那些（未选中状态）存为 K 线周期 */
    private fun save() {
        setAddKlinePeriod(periods)
        // The picker gets copies with isSelect false, so the grid's own objects keep their
        // highlight.
        setKlinePeriod(periods.filter { it.show }.map { it.copy(isSelect = false) }.toMutableList())
    }
}
