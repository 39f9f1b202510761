/*
 * Shows the entries returned by getCommonIndex in two three-column grids, one for type 1 and one
 * for type 2, and lets the user toggle each entry's select flag. Each tap re-reads the full list,
 * checks that the tap would not clear the last selected entry of that type, then writes the whole
 * list back through setCommonIndex and redraws only the tapped cell.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalix.www.R
import com.peltalix.www.adapter.CommonIndexAdapter
import com.peltalix.www.app.getCommonIndex
import com.peltalix.www.app.setCommonIndex
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.databinding.BackViewRecyclerBinding
import com.peltalix.www.utils.QuoteFormatUtils

class CommonIndexActivity(contentLayout: Int = R.layout.p) : BaseActivity<BackViewRecyclerBinding>() {

    /**
     * Layout passed to the constructor and returned unchanged by getLayoutRes.
     */
    private val layoutResId = contentLayout

    /**
     * Click handling for type 2 entries, which are shown in recyclerView.
     */
    private val typeTwoAdapter by lazy {
        CommonIndexAdapter(null).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val index = adapter.getItem(position)
                val commonIndexList = getCommonIndex()
                val selectedIndexList = commonIndexList?.filter { it.type == 2 && it.select }
                // The last selected index of this type cannot be deselected
                if (selectedIndexList != null) {
                    // With only "A" of type 2 selected, tapping "A" shows the message and changes
                    // nothing, while tapping "B" goes on and selects it; with none selected the
                    // check is skipped.
                    if (selectedIndexList.size == 1) {
                        if (selectedIndexList[0].name == index.name) {
                            QuoteFormatUtils.showMessage(getString(R.string.at_least_one_selected))
                            return@setOnItemClickListener
                        }
                    }
                }
                // The toggled flag is copied onto the entry with the same name in the freshly read
                // list, so that list holds the change before it is passed to setCommonIndex.
                index.select = !index.select
                commonIndexList?.firstOrNull {
                    index.name == it.name
                }?.select = index.select
                setCommonIndex(commonIndexList)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Same rules as typeTwoAdapter, applied to type 1 entries in secondaryRecyclerView.
     */
    private val typeOneAdapter by lazy {
        CommonIndexAdapter(null).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val index = adapter.getItem(position)
                val commonIndexList = getCommonIndex()
                val selectedIndexList = commonIndexList?.filter { it.type == 1 && it.select }
                // The last selected index of this type cannot be deselected
                if (selectedIndexList != null) {
                    if (selectedIndexList.size == 1) {
                        if (selectedIndexList[0].name == index.name) {
                            QuoteFormatUtils.showMessage(getString(R.string.at_least_one_selected))
                            return@setOnItemClickListener
                        }
                    }
                }
                index.select = !index.select
                commonIndexList?.firstOrNull {
                    index.name == it.name
                }?.select = index.select
                setCommonIndex(commonIndexList)
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun getLayoutRes() = layoutResId

    override fun network(status: Int) {}

    override fun initData() {
        // The list is read once per adapter, and each adapter receives only entries of its own
        // type.
        typeOneAdapter.setList(getCommonIndex()?.filter { it.type == 1 })
        typeTwoAdapter.setList(getCommonIndex()?.filter { it.type == 2 })
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.secondaryRecyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.secondaryRecyclerView.adapter = typeOneAdapter
        bindingView.recyclerView.adapter = typeTwoAdapter
    }

}
