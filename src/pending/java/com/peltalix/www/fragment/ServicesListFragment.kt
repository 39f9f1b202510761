package com.peltalix.www.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import com.github.promeg.pinyinhelper.Pinyin
import com.peltalix.www.R
import com.peltalix.www.adapter.ServicesAdapter
import com.peltalix.www.app.UserSettings
import com.peltalix.www.app.openCompany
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

    private var index = 0
    private val adapter by lazy {
        ServicesAdapter(null).apply {
            // Every endpoint and link from the chosen entry is stored before finishing, so the
            // caller receiving result code 111 sees the new settings along with the "name" extra.
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                val intent = Intent()
                intent.putExtra("name", bean.app.name)
                bean.quote.websocket.setBaseQuoteWsUrl()
                bean.quote.restful.setBaseDataUrl()
                bean.app.restful.setBaseAppUrl()
                UserSettings.setLoginAddress(bean.app.name)
                bean.app.websocket.setBaseTradeWsUrl()
                bean.links.register.setLinksRegister()
                bean.links.payment.setLinksPayment()
                bean.log.setBaseFileUrl()
                activity?.setResult(111, intent)
                activity?.finish()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initListener() {

    }

    override fun initView() {
        index = requireArguments().getInt("index", 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.slidView.setSlideViewListener(object : SlidView.SlideViewListener {
            override fun onChange(s: String?) {
                // Tab index 0 shows "real" services and any other index shows "simulate"; initView
                // uses the same rule, which keeps the letter lookup aligned with the list order.
                val t = if (index == 0) "real" else "simulate"
                val list = openCompany?.filter {
                    it.type == t
                }
                // first service whose name's pinyin initial matches the selected letter, -1 if none
                val s0 = list?.indexOfFirst { serviceInfo ->
                    val fc = Pinyin.toPinyin(serviceInfo.app.name[0])
                    val f = fc[0].toString().lowercase(Locale.ROOT)
                    val ss = s?.lowercase(Locale.ROOT)
                    f == ss
                }
                // indexOfFirst yields -1 when no name matches, and that value is still passed to
                // scrollToPosition; only a null list skips the scroll.
                if (s0 != null) {
                    binding.recyclerView.layoutManager?.scrollToPosition(s0)
                }
            }

        })
        // Sorting by Chinese collation groups names in pinyin order, which the side letter bar's
        // first-match scrolling depends on.
        val instance = Collator.getInstance(Locale.CHINA)
        val t = if (index == 0) "real" else "simulate"
        val list = openCompany?.filter {
            it.type == t
        }?.toMutableList()
        if (index == 0){
            list?.sortWith(RealServiceNameComparator(instance))
        }else{
            list?.sortWith(SimulateServiceNameComparator(instance))
        }

        // A null openCompany gives a null list here.
        adapter.setNewData(list)

    }

    override fun onStatus(status: Int) {

    }
}
