/*
 * Shows two tabs of service lists in a ViewPager2. Each page is a new ServicesListFragment that
 * receives its page position as the "index" argument, and the tab strip is bound to the pager with
 * the same titles.
 */
package com.peltalix.www.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.R
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.databinding.BaseTabBinding
import com.peltalix.www.fragment.ServicesListFragment

/**
 * 选择期货公司：实盘 / 模拟两页服务列表（ServicesListFragment，参数 index 0 / 1）。
 * 点选一家后列表页存下它的各个地址，以结果码 111 和 extra "name" 返回登录页。
 */
class ChooseCompanyActivity(private val layoutRes: Int = R.layout.n) : BaseActivity<BaseTabBinding>() {

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        val titles = listOf(getString(R.string.s_company_real), getString(R.string.s_company_simulate))
        bindingView.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // The page position becomes the "index" argument, so page 0 gets 0 and page 1 gets 1,
            // matching the title order.
            override fun createFragment(position: Int): Fragment = ServicesListFragment().apply {
                arguments = Bundle().apply { putInt("index", position) }
            }
        }
        bindingView.tabLayout.setViewPager(bindingView.viewPager, titles)
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }
}
