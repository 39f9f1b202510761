/*
 * Lets the user choose which header entries are selected in two lists: one is read from and saved
 * through getQuotaHeaderGain/setQuotaHeaderGain, the other through
 * getQuotaHeaderVol/setQuotaHeaderVol. Both lists follow the same rule. Tapping a row toggles its
 * select flag and saves the whole list again, except that the last selected entry cannot be
 * cleared. Each time the screen pauses, it posts a BackHandOrderEvent on the default EventBus.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.QuotaAdapter
import com.peltalix.www.app.getQuotaHeaderGain
import com.peltalix.www.app.getQuotaHeaderVol
import com.peltalix.www.app.setQuotaHeaderGain
import com.peltalix.www.app.setQuotaHeaderVol
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.databinding.QuoteLoopUpSettingBinding
import com.peltalix.www.event.BackHandOrderEvent
import com.peltalix.www.utils.QuoteFormatUtils
import org.greenrobot.eventbus.EventBus

/**
 * 行情列表两侧查看设置
 */
class QuoteLoopUpSettingActivity(
    private val layoutResId: Int = R.layout.H
) : BaseActivity<QuoteLoopUpSettingBinding>() {

    /**
     * Works on the gain header list; secondaryAdapter runs the same logic against the vol list.
     */
    private val primaryAdapter: QuotaAdapter by lazy {
        QuotaAdapter(null).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                val quoteHeaderBeans = getQuotaHeaderGain()
                val checkedList = quoteHeaderBeans?.filter { it.select }
                // A tap is refused only when exactly one entry is selected and it is the tapped
                // one. With only X selected, tapping X shows the message, while tapping an
                // unselected Y selects it.
                if (checkedList != null && checkedList.size == 1 && checkedList[0].name == item.name) {//只剩下一项 不可取消
                    QuoteFormatUtils.showMessage(getString(R.string.za))
                } else {
                    // The row's own item is flipped, and the same-named entry in the freshly read
                    // list gets the same value. This way the saved list and the displayed row
                    // agree.
                    item.select = !item.select
                    // 在列表中找到对应项进行更新
                    val targetItem = quoteHeaderBeans?.find {
                        it.name == item.name
                    }
                    targetItem?.select = item.select
                    // 重新保存更新后的列表
                    setQuotaHeaderGain(quoteHeaderBeans)
                    // Rebinds only the tapped row.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private val secondaryAdapter: QuotaAdapter by lazy {
        QuotaAdapter(null).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                val quoteHeaderBeans = getQuotaHeaderVol()
                val checkedList = quoteHeaderBeans?.filter { it.select }
                if (checkedList != null && checkedList.size == 1 && checkedList[0].name == item.name) {//只剩下一项 不可取消
                    QuoteFormatUtils.showMessage(getString(R.string.za))
                } else {
                    item.select = !item.select
                    // 在列表中找到对应项进行更新
                    val targetItem = quoteHeaderBeans?.find {
                        it.name == item.name
                    }
                    targetItem?.select = item.select
                    // 重新保存更新后的列表
                    setQuotaHeaderVol(quoteHeaderBeans)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun getLayoutRes() = layoutResId

    override fun initData() {
        primaryAdapter.setList(getQuotaHeaderGain())
        secondaryAdapter.setList(getQuotaHeaderVol())
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerPrimary.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerSecondary.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerPrimary.adapter = primaryAdapter
        bindingView.recyclerSecondary.adapter = secondaryAdapter
    }

    override fun network(status: Int) {
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, whether or not any selection changed.
        EventBus.getDefault().post(BackHandOrderEvent())
    }
}
