/*
 * Makes one ViewPager2 page per title, each a new PositionFragment built by FragmentFactory and
 * told its position through an "index" argument.
 */
package com.peltalix.www.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltalix.www.base.FragmentFactory
import com.peltalix.www.fragment.PositionFragment

class TitledFragmentAdapter(
    fragment: FragmentActivity,
    var titles: List<String>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // 根据 position 返回对应的 Fragment
        val arg = Bundle()
        arg.putInt("index", position)
        // The !! throws if the factory returns null for this class.
        val fragment = FragmentFactory.newClassInstance(PositionFragment::class.java)
        fragment!!.arguments = arg
        return fragment
    }
}
