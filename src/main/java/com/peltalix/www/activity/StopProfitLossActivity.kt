/*
 * Shows a pager with two pages from TitledFragmentAdapter, titled by two string resources. The tab
 * strip is the only way to change pages. initView turns off swiping and the overscroll effect,
 * binds the adapter and the tabs to the same title list, and sends each tab selection back to the
 * pager.
 */
package com.peltalix.www.activity

import com.peltalix.www.R
import com.peltalix.www.adapter.TitledFragmentAdapter
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.TabPagerBinding2
import com.peltalix.www.utils.QuoteFormatUtils
import com.flyco.tablayout.listener.OnTabSelectListener

class StopProfitLossActivity(
    private val layoutRes: Int = R.layout.P
) : BaseActivity<TabPagerBinding2>() {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun network(networkStatus: Int) {
    }

    override fun initData() {

    }


    override fun initView(savedInstanceState: android.os.Bundle?) {
        // ViewPager2内部RecyclerView滚动效果：去除阴影背景色
        (bindingView.viewPager.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)?.overScrollMode =
            androidx.recyclerview.widget.RecyclerView.OVER_SCROLL_NEVER
        bindingView.viewPager.isUserInputEnabled = false  // 禁止手动滑动
        val tabTitles: MutableList<String> = ArrayList()
        tabTitles.add(QuoteFormatUtils.getStringOrEmpty(this, R.string.H7))
        tabTitles.add(QuoteFormatUtils.getStringOrEmpty(this, R.string.d9))


        // The adapter and the tab strip share tabTitles, so the number of tabs always equals the
        // number of pages, which is two here.
        val mProfitAdapter = TitledFragmentAdapter(this, tabTitles)
        bindingView.viewPager.adapter = mProfitAdapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager, tabTitles)
        bindingView.viewPager.currentItem = 0
        // Setting the limit to the page count (two) keeps both pages alive, so switching tabs does
        // not rebuild the other page.
        bindingView.viewPager.offscreenPageLimit = tabTitles.size
        bindingView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            // Swiping is turned off, so this callback is the only path by which the visible page
            // follows the selected tab.
            override fun onTabSelect(position: Int) {
                bindingView.viewPager.currentItem = position
            }
        })
    }
}
