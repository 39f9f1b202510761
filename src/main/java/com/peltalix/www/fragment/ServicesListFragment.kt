/*
 * Shows the open companies of one type in a list and lets the user pick one. The "index" argument
 * selects type "real" (0) or "simulate" (any other value). initView filters getOpenCompany() by
 * that type, sorts it by Chinese collation of the app name and gives it to the adapter. A letter
 * side view rebuilds the same filtered, sorted list on each change and scrolls to the first entry
 * whose name's pinyin initial matches. Tapping an entry stores its endpoints and links through the
 * app-level setters, returns its name to the hosting activity with result code 111, and closes
 * that activity.
 */
package com.peltalix.www.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import com.github.promeg.pinyinhelper.Pinyin
import com.peltalix.www.R
import com.peltalix.www.adapter.ServicesAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.getOpenCompany
import com.peltalix.www.app.setBaseAppUrl
import com.peltalix.www.app.setBaseDataUrl
import com.peltalix.www.app.setBaseFileUrl
import com.peltalix.www.app.setBaseQuoteWsUrl
import com.peltalix.www.app.setBaseTradeWsUrl
import com.peltalix.www.app.setLinksPayment
import com.peltalix.www.app.setLinksRegister
import com.peltalix.www.databinding.FragmentServicesBinding
import com.peltalix.www.view.SlidView
import java.text.Collator
import java.util.Locale

class ServicesListFragment(private val layoutRes: Int = R.layout.Z) :
    BaseBindingFragment<FragmentServicesBinding>() {

    /**
     * Stays 0 until initView reads the argument, and that happens before the slide listener is
     * attached, so the listener always sees the final value.
     */
    private var index = 0
    private val adapter by lazy {
        ServicesAdapter(null).apply {
            // All server settings are written before setResult and finish, so they are already set
            // when the activity closes.
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                val intent = Intent()
                intent.putExtra("name", bean.app.name)
                setBaseQuoteWsUrl(bean.quote.websocket)
                setBaseDataUrl(bean.quote.restful)
                setBaseAppUrl(bean.app.restful)
                UserSettings.loginAddress = bean.app.name
                setBaseTradeWsUrl(bean.app.websocket)
                setLinksRegister(bean.links.register)
                setLinksPayment(bean.links.payment)
                setBaseFileUrl(bean.log)
                activity?.setResult(111, intent)
                activity?.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initData() {

    }

    override fun initView() {
        index = requireArguments().getInt("index", 0)
        bindView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindView.recyclerView.adapter = adapter
        bindView.slidView.setSlideViewListener(object : SlidView.SlideViewListener {
            override fun onChange(s: String?) {
                // Must give the same order as the list built in initView, or the index found here
                // would not match the adapter position.
                val t = if (index == 0) "real" else "simulate"
                val list = getOpenCompany()?.filter {
                    it.type == t
                }?.toMutableList()
                val collator = Collator.getInstance(Locale.CHINA)
                if (index == 0) list?.sortWith(RealServiceNameComparator(collator)) else list?.sortWith(SimulateServiceNameComparator(collator))
                // first service whose name's pinyin initial matches the selected letter, -1 if none
                val s0 = list?.indexOfFirst { serviceInfo ->
                    val fc = Pinyin.toPinyin(serviceInfo.app.name[0])
                    // Only the first character's pinyin is used, and its first letter is compared
                    // with the selected letter ignoring case; for example, pinyin "BEI" gives "b",
                    // which matches "B" or "b".
                    val f = fc[0].toString().lowercase(Locale.ROOT)
                    val ss = s?.lowercase(Locale.ROOT)
                    f == ss
                }
                if (s0 != null) {
                    bindView.recyclerView.layoutManager?.scrollToPosition(s0)
                }
            }

        })
        val instance = Collator.getInstance(Locale.CHINA)
        val t = if (index == 0) "real" else "simulate"
        val list = getOpenCompany()?.filter {
            it.type == t
        }?.toMutableList()
        if (index == 0){
            list?.sortWith(RealServiceNameComparator(instance))
        }else{
            list?.sortWith(SimulateServiceNameComparator(instance))
        }

        adapter.setList(list)

    }

    override fun onStatusChanged(status: Int) {

    }
}
