/*
 * Shows the recent market quotes of one contract, which are held in the shared QuoteHistory list
 * rather than in the fragment. Websocket items enter through addQuote, which filters them by
 * contract code and caps the history at 20. setExchange clears the history when the contract code
 * changes. The adapter is refreshed only while the fragment is visible and again in onResume, so
 * quotes that arrive while it is hidden build up in QuoteHistory and appear later.
 */
package com.peltalix.www.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import base.BaseBindingFragment

import com.peltalix.www.R
import com.peltalix.www.adapter.QuoteAdapter
import com.peltalix.www.app.QuoteHistory
import com.peltalix.www.bean.ExchangeBean
import com.peltalix.www.bean.MarketWsDataBean
import com.peltalix.www.databinding.NonScrollListBinding
import com.peltalix.www.utils.QuoteFormatUtils

class QuoteListFragment(private val layoutRes: Int = R.layout.k0) :
    BaseBindingFragment<NonScrollListBinding>() {
    private var exchange: ExchangeBean? = null
    /**
     * Created with no data, bound to the list in initView, and filled through setList.
     */
    private val adapter by lazy {
        QuoteAdapter(null)
    }

    private fun submitQuotes() {
        adapter.setList(QuoteHistory.getQuotes())
    }

    fun setExchange(newExchange: ExchangeBean?) {
        // Contract codes are compared rather than objects, so an exchange with the same code keeps
        // its history, and null followed by null changes nothing.
        if (exchange?.contractCode != newExchange?.contractCode) {
            QuoteHistory.getQuotes().clear()
            exchange = newExchange
            if (!isVisibleToUser) {
                // While hidden, resetting isLoaded defers the refresh until the fragment is shown
                // again.
                isLoaded = false
            } else {
                // Pushes the now empty history so that quotes of the previous contract disappear
                // at once.
                adapter.setList(QuoteHistory.getQuotes())
            }
        }
    }

    // Keeps the latest 20 quotes of the current contract, newest first.
    fun addQuote(item: MarketWsDataBean) {
        val data = item.data ?: return
        if (exchange == null) {
            // Takes the current exchange from the parent, which must be a FuturesNoFragment for
            // this cast to succeed.
            exchange = (parentFragment as FuturesNoFragment).getCurrentExchange()
        }
        if (data.cd != exchange?.contractCode) return
        // Items without mk are dropped.
        data.mk ?: return
        // With 20 entries, the oldest is removed and the new one is inserted at index 0, leaving
        // 20 again, so the list never grows past 20.
        if (QuoteHistory.getQuotes().size > 19) QuoteHistory.getQuotes().removeLast()
        QuoteHistory.getQuotes().add(0, data)
        if (isVisibleToUser) {
            submitQuotes()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        bindView.list.layoutManager = LinearLayoutManager(hostContext)
        bindView.list.adapter = adapter
        QuoteFormatUtils.setupRecyclerView(bindView.list)
    }

    override fun onStatusChanged(status: Int) {
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun onResume() {
        super.onResume()
        // Shows any quotes that were added while the fragment was not visible.
        submitQuotes()
    }
}
